// Backend stand-in: the bill-payment part's endpoints (BBPS "BbpouApi" XML servlet). A small
// in-memory set of categories and billers; each answer is computed from the request.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillsEndpoints implements Endpoints {

    /** A biller: id, name, category, fetch requirement, accepts ad-hoc payment. */
    static final class Biller {
        final String id, name, category, fetchRequirement;
        final boolean adhoc;

        Biller(String id, String name, String category, String fetchRequirement, boolean adhoc) {
            this.id = id; this.name = name; this.category = category;
            this.fetchRequirement = fetchRequirement; this.adhoc = adhoc;
        }
    }

    public final List<String> categories = new ArrayList<>(Arrays.asList(
            "Electricity", "Water", "Gas", "Broadband Postpaid", "Mobile Prepaid", "DTH", "Insurance"));

    public final List<Biller> billers = new ArrayList<>(Arrays.asList(
            new Biller("ELEC00000CITY1", "City Power Ltd", "Electricity", "MANDATORY", false),
            new Biller("ELEC00000STATE", "State Electricity Board", "Electricity", "MANDATORY", false),
            new Biller("WATR00000MUNI1", "Municipal Water Board", "Water", "MANDATORY", true),
            new Biller("GAS000000PIPE1", "Piped Gas Co", "Gas", "NOT_SUPPORTED", true),
            new Biller("BROA00000NET01", "FastNet Broadband", "Broadband Postpaid", "MANDATORY", false)));

    @Override
    public void register(Routes routes) {
        routes.on(null, null, "/easypp/servlet/BbpouApi", this::bbpou);
    }

    Response bbpou(Request r) {
        String type = r.param("requestType");
        if ("CATEGORYLIST".equals(type)) return categoryList();
        if ("BILLERLISTBYCAT".equals(type)) return billersOf(r.param("category"));
        return Response.text(400, "text/xml", "<error>unknown requestType " + esc(type) + "</error>");
    }

    Response categoryList() {
        StringBuilder x = new StringBuilder("<BillerCatagory>");
        synchronized (categories) {
            for (String c : categories) x.append("<catagory>").append(esc(c)).append("</catagory>");
        }
        return Response.text(200, "text/xml", x.append("</BillerCatagory>").toString());
    }

    Response billersOf(String category) {
        StringBuilder x = new StringBuilder("<billerList>");
        synchronized (billers) {
            for (Biller b : billers) {
                if (category == null || !b.category.equalsIgnoreCase(category)) continue;
                x.append("<biller><id>").append(esc(b.id)).append("</id><name>").append(esc(b.name))
                        .append("</name><categoryName>").append(esc(b.category))
                        .append("</categoryName><fetchRequirement>").append(b.fetchRequirement)
                        .append("</fetchRequirement><acceptsAdhoc>").append(b.adhoc)
                        .append("</acceptsAdhoc><blrSupportBillValidation>NOT_SUPPORTED</blrSupportBillValidation>")
                        .append("<isParent>false</isParent><mode>ONLINE</mode></biller>");
            }
        }
        return Response.text(200, "text/xml", x.append("</billerList>").toString());
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
