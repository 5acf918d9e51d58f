// Backend stand-in: the web pages and images the app opens in its web views and image views (the
// sites' own pages can't be had here). Registered after the other parts (found by name, in order),
// so it answers only a GET that no other part answers:
//   pages   the host and path prefixes in PAGES (WebActivity's cabs, contact, gift card, forex and
//           insurance pages, the wallet's about/privacy/FAQ/terms pages, the products' mobile-site
//           pages the home's coming-soon dialog opens, holiday package pages, policy wordings, the
//           links other stand-ins hand out) -> a plain HTML page: the page's title, the address asked
//           for and its query parameters
//   images  wallet.example /profile/{mobile}/{name}: the wallet user's uploaded profile picture, as
//           uploaded (WalletAccountEndpoints keeps it); any other path ending in .png/.jpg/.jpeg/.gif/.webp
//           (holiday and hotel images, operator logos, merchant QR) -> a plain image of one colour
//           taken from the path
package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLConnection;
import java.util.Map;

import javax.imageio.ImageIO;

public class WebEndpoints implements Endpoints {

    /** Page title by host (a leading "." matches any host ending so) and path prefix, longest first. */
    private static final String[][] PAGES = {
            {"www.citycabs.example", "/", "City Cabs"},
            {"demob2c.portal.example", "/contact-us-mob/", "Contact Us"},
            {"portal.example", "/consumer/prepaid-card/", "Prepaid & Gift Cards"},
            {"currency.example", "/", "Forex"},
            {"www.cover.example", "/", "Insurance"},
            {"wallet.example", "/about-us/", "About Us"},
            {"wallet.example", "/privacy-policy/", "Privacy Policy"},
            {"wallet.example", "/nrd/", "NRD"},
            {"wallet.example", "/icw/locator", "ICW Locator"},
            {"walletly.example", "/faqs/", "FAQs"},
            {"www.acmepay.example", "/user/jsp/terms.jsp", "Terms and Conditions"},
            {"terms.example", "/terms/", "Terms and Conditions"},
            {"freedomcard.example", "/freedomcard/", "Freedom Card"},
            {"travelcard.example", "/customer/", "Travel Card"},
            {"vkyc.payments.example", "/session/", "Video KYC"},
            {"merchant-api.example", "/gpr/", "Prepaid Card"},
            {"docs.google.com", "/gview", "Document"},
            {".travel.example", "/terms-and-conditions", "Terms and Conditions"},
            {".travel.example", "/insurance/", "Insurance Policy"},
            {".travel.example", "/holidays/package/", "Holiday Package"},
            {".travel.example", "/mobileholidaysflow/", "Holiday Package"},
            {".travel.example", "/b2b/", "Agent Page"},
            {".travel.example", "/flights", "Flights"},
            {".travel.example", "/hotels", "Hotels"},
            {".travel.example", "/bus-tickets", "Bus Tickets"},
            {".travel.example", "/holidays", "Holidays"},
            {".travel.example", "/cabs", "Cabs"},
            {".travel.example", "/my-trips", "My Trips"},
            {".travel.example", "/recharge", "Mobile Recharge"},
            {".travel.example", "/dth-recharge", "DTH Recharge"},
            {".travel.example", "/bill-payment", "Bill Payments"},
            {".travel.example", "/erecharge", "E-Recharge"},
            {".travel.example", "/money-transfer", "Money Transfer"},
    };

    @Override
    public void register(Routes routes) {
        routes.on("GET", "wallet.example", "/profile/*", this::profilePicture);
        routes.on("GET", null, "/*", this::image);
        routes.on("GET", null, "/*", this::page);
    }

    private Response profilePicture(Request r) throws java.io.IOException {
        String[] part = r.path.substring("/profile/".length()).split("/", 2);
        WalletAccountEndpoints.User u = Backend.part(WalletAccountEndpoints.class).users.get(part[0]);
        if (u == null || u.image == null || part.length < 2 || !part[1].equals(u.imageName)) {
            return Response.text(404, "text/plain", "no such picture");
        }
        String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(u.image));
        return Response.bytes(type == null ? "application/octet-stream" : type, u.image);
    }

    private Response image(Request r) throws Exception {
        String path = r.path.toLowerCase();
        if (!path.matches(".*\\.(png|jpg|jpeg|gif|webp)")) return null;
        String format = path.endsWith(".jpg") || path.endsWith(".jpeg") ? "jpeg" : path.endsWith(".gif") ? "gif" : "png";
        BufferedImage image = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(Math.floorMod((r.host + r.path).hashCode(), 360) / 360f, 0.45f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return Response.bytes("image/" + format, out.toByteArray());
    }

    private Response page(Request r) {
        for (String[] p : PAGES) {
            boolean host = p[0].startsWith(".") ? r.host.endsWith(p[0]) : r.host.equalsIgnoreCase(p[0]);
            if (!host || !r.path.startsWith(p[1])) continue;
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(p[2]) + "</title></head><body><h1>"
                    + esc(p[2]) + "</h1><p>" + esc(r.host + r.path) + "</p><ul>");
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                html.append("<li>").append(esc(e.getKey())).append(": ").append(esc(e.getValue())).append("</li>");
            }
            return Response.text(200, "text/html;charset=utf-8", html.append("</ul></body></html>").toString());
        }
        return null;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
