// Backend stand-in, the wallet's account endpoints (com.bravano.itzswipe: SIM binding, login, registration,
// password, wallet upgrade, profile and balance, KYC, video KYC, info screens, profile edit,
// agents, account closure, contact):
//   wallet.example /easy/servlet/MWalletAppServlet  form inputXML=<xml> (root element + requestType)
//       or about=<lookup>; XML answers <xRequest> -> <xResponse><responseCode>Y|N|SEC_OTP</..>...;
//       loginRequest 100 (password RSA-wrapped, see below), 111 (OTP of a login), 101 (balance
//       refresh, password = PasswordEncrypt of the stored "pwd"), updateProfileRequest 400,
//       profilePicRequest 104, referenceRequest 401, feedbackRequest 402, pricingPolicyRequest 403,
//       faqRequest 404, notificationRequest 405; about=state|prepaidOperator|postpaidOperator|
//       dataCardOperator|dthOperator|SunDirectAmounts. Other parts add their request types and
//       lookups to SERVLET_XML / SERVLET_ABOUT (their Endpoints register after this one).
//   raw XML + Basic auth: checkuser (wallet-api.example/api/checkuser/),
//       signup send/verify OTP ({api|wallet-api}.example/{b2c|api}/signup/{sendotp|verifyotp}/),
//       forgot password send/verify OTP, change password, wallet upgrade send/verify OTP.
//   (The Basic credential is redacted in the app in several spellings; any user:password counts.)
//   JSON: bind-mobile (webs.service.example), vKYC status/link/submit, KYC document upload
//       (multipart), OTP send/check, profile data and KYC-link status (merchant-api.example), PAN /
//       voter / DL name lookups, find-our-agents, account closure, contact.
// Data: the wallet users it keeps (one seeded: 9876543210 / Wallet@123), the OTPs it "sent"
// (lastOtp), SIM bindings, KYC uploads, closures. Encrypted fields are read with the app's own
// classes (Utils.Encryption, encryption.PasswordEncrypt, by reflection so this compiles while they
// are staged). The login password (requestType 100) is RSA-encrypted with the app's public key; the
// stand-in has no private key, so it checks only that a well-formed 2048-bit ciphertext came (a
// wrong password passes sign-in) and checks the password itself on the balance refresh (101),
// whose password it can read.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.StringReader;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class WalletAccountEndpoints implements Endpoints {

    /** XML servlet handlers by "rootElement:requestType" (or "rootElement" for any type). */
    public static final Map<String, XmlHandler> SERVLET_XML = Collections.synchronizedMap(new LinkedHashMap<>());
    /** about= lookups by their value. */
    public static final Map<String, Endpoints.Handler> SERVLET_ABOUT = Collections.synchronizedMap(new LinkedHashMap<>());

    public interface XmlHandler {
        String handle(Element request, Request raw) throws Exception;
    }

    /**
     * The wallet API's Basic credential: the app's sources carry it redacted, in several spellings
     * (YOUR_API_PASSWORD, &lt;API_PASSWORD&gt;, ...), so any "user:password" Basic header counts.
     */
    static boolean basicAuth(Request r) {
        String h = r.header("Authorization");
        if (h == null || !h.startsWith("Basic ")) return false;
        try {
            String up = new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = up.indexOf(':');
            return colon > 0 && colon < up.length() - 1;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
    static final String SIM_KEY = "ENCRYPTION_KEY_PLACEHOLDER";

    public static final class Wallet {
        public String serialId, family, familyDesc;
        public BigDecimal balance;

        public Wallet(String serialId, String family, String familyDesc, String balance) {
            this.serialId = serialId;
            this.family = family;
            this.familyDesc = familyDesc;
            this.balance = new BigDecimal(balance);
        }
    }

    public static final class User {
        public String mobile, firstName = "", middleName = "", lastName = "", email = "", gender = "", password;
        public String userType = "B2C User", idProof = "", idProofNo = "", sysUsername;
        public String address1 = "", address2 = "", city = "", state = "", pincode = "", dateOfBirth = "", aadhar = "",
                motherMaidenName = "", smsNotification = "1", imageName = "", imageUrl = "";
        /** The profile picture as uploaded (served back at imageUrl by WebEndpoints). */
        public byte[] image;
        /** KYC level: "M" minimum, "I" inactive, "F" full, "P" documents in review, "" none yet. */
        public String kycStatus = "";
        public final List<String> kycDocuments = new ArrayList<>();
        public String vkycStatus = "", vkycLink = "", vkycLinkExpiry = "", occupation, annualIncome;
        public final Set<String> devices = new HashSet<>();
        public JsonObject bankDetails;
        public String closure;
        public final List<Wallet> wallets = new ArrayList<>();
    }

    /** Wallet users by 10-digit mobile number. */
    public final Map<String, User> users = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The device id each number is bound to (SIM binding). */
    public final Map<String, String> simBindings = Collections.synchronizedMap(new LinkedHashMap<>());
    /** OTPs sent, by purpose + ":" + mobile. */
    private final Map<String, String> otps = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Registrations waiting for their OTPs, by mobile. */
    private final Map<String, Element> pendingSignups = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Logins waiting for their OTP: session id -> mobile. */
    private final Map<String, String> pendingLogins = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Feedback and referrals received. */
    public final List<Map<String, String>> feedbacks = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, String>> referrals = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> contacts = Collections.synchronizedList(new ArrayList<>());
    /**
     * The Random is seeded with 7, so a freshly built instance hands out the same sequence of
     * OTPs, vKYC link numbers and KYC tokens on every run. No SMS or e-mail ever leaves this
     * process: a "sent" code exists only in the otps map, and a test reads it back through
     * lastOtp. A real OTP service delivers the code to the phone and does not expose it to the
     * caller.
     */
    private final Random random = new Random(7);
    private int nextSerial = 1001;

    public WalletAccountEndpoints() {
        seed();
    }

    /**
     * (Re)creates the seeded wallet users as they start, all with the password Wallet@123:
     * 9876543210 Asha Rao (minimum KYC), 9876543211 (KYC inactive), 9876543212 (full KYC).
     */
    public void seed() {
        User u = seedUser("9876543210", "Asha", "Rao", "M", "5001", "1500.00");
        u.gender = "F";
        u.idProof = "I";
        u.idProofNo = "ABCDE1234F";
        u.city = "Pune";
        u.state = "Maharashtra";
        u.pincode = "411001";
        seedUser("9876543211", "Ravi", "Kumar", "I", "5002", "500.00");
        seedUser("9876543212", "Kavya", "Nair", "F", "5003", "800.00");
    }

    private User seedUser(String mobile, String firstName, String lastName, String kycStatus, String serialId, String balance) {
        User u = new User();
        u.mobile = mobile;
        u.firstName = firstName;
        u.lastName = lastName;
        u.email = firstName.toLowerCase() + "." + lastName.toLowerCase() + "@mail.example";
        u.password = "Wallet@123";
        u.userType = "Wallet User";
        u.kycStatus = kycStatus;
        u.sysUsername = "SYS" + u.mobile;
        u.wallets.add(new Wallet(serialId, "ASC", "EbixCash Wallet", balance));
        users.put(u.mobile, u);
        return u;
    }

    /** The last OTP the stand-in "sent" for purpose (login, signup, signup-email, forgot, upgrade, otp) and mobile. */
    public String lastOtp(String purpose, String mobile) {
        return otps.get(purpose + ":" + mobile);
    }

    private String sendOtp(String purpose, String mobile) {
        // Each code is six digits, zero-padded by %06d, so a draw of 42 becomes 000042. A second
        // send for the same purpose and mobile overwrites the first code, and checkOtp removes a
        // code once it matches, so each code passes only once.
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(purpose + ":" + mobile, otp);
        return otp;
    }

    private boolean checkOtp(String purpose, String mobile, String otp) {
        String sent = otps.get(purpose + ":" + mobile);
        if (sent != null && sent.equals(otp)) {
            otps.remove(purpose + ":" + mobile);
            return true;
        }
        return false;
    }

    @Override
    public void register(Routes routes) {
        routes.on("POST", "wallet.example", "/easy/servlet/MWalletAppServlet", this::servlet);
        SERVLET_XML.put("loginRequest:100", this::login);
        SERVLET_XML.put("loginRequest:111", this::loginOtp);
        SERVLET_XML.put("loginRequest:101", this::refreshWallet);
        SERVLET_XML.put("updateProfileRequest:400", this::updateProfile);
        SERVLET_XML.put("profilePicRequest:104", this::profilePicture);
        SERVLET_XML.put("referenceRequest:401", this::referFriend);
        SERVLET_XML.put("feedbackRequest:402", this::feedback);
        SERVLET_XML.put("pricingPolicyRequest:403", this::pricingPolicy);
        SERVLET_XML.put("faqRequest:404", this::faq);
        SERVLET_XML.put("notificationRequest:405", this::notifications);
        SERVLET_ABOUT.put("state", r -> Response.json("[{\"name\":\"Karnataka\",\"stateId\":\"12\"},{\"name\":\"Maharashtra\",\"stateId\":\"15\"},{\"name\":\"Tamil Nadu\",\"stateId\":\"23\"}]"));
        SERVLET_ABOUT.put("prepaidOperator", r -> Response.json(OPERATORS_PREPAID));
        SERVLET_ABOUT.put("postpaidOperator", r -> Response.json(OPERATORS_POSTPAID));
        SERVLET_ABOUT.put("dataCardOperator", r -> Response.json(OPERATORS_DATACARD));
        SERVLET_ABOUT.put("dthOperator", r -> Response.json("[{\"operator\":\"Tata Play\",\"imageURL\":\"/img/tataplay.png\"},{\"operator\":\"sundirect\",\"imageURL\":\"/img/sundirect.png\"},{\"operator\":\"Dish TV\",\"imageURL\":\"/img/dishtv.png\"}]"));
        SERVLET_ABOUT.put("SunDirectAmounts", r -> Response.json("[{\"amount\":\"99\"},{\"amount\":\"199\"},{\"amount\":\"299\"}]"));

        routes.on("POST", "wallet-api.example", "/api/checkuser/", xmlBasic(this::checkUser));
        for (String host : new String[]{"api.example", "wallet-api.example"}) {
            routes.on("POST", host, "/b2c/signup/sendotp/", xmlBasic(x -> signupSendOtp(x, false)));
            routes.on("POST", host, "/api/signup/sendotp/", xmlBasic(x -> signupSendOtp(x, true)));
        }
        routes.on("POST", "wallet-api.example", "/b2c/signup/verifyotp/", xmlBasic(x -> signupVerifyOtp(x, false)));
        routes.on("POST", "wallet-api.example", "/api/signup/verifyotp/", xmlBasic(x -> signupVerifyOtp(x, true)));
        for (String host : new String[]{"payments.example", "wallet.example"}) {
            routes.on("POST", host, "/b2c/forgot_password/send_otp/", xmlBasic(this::forgotSendOtp));
        }
        routes.on("POST", "payments.example", "/b2c/forgot_password/verify_otp/", xmlBasic(this::forgotVerifyOtp));
        routes.on("POST", "payments.example", "/forgot_password/verify_otp/", xmlBasic(this::forgotVerifyOtp));
        routes.on("POST", "payments.example", "/b2c/change_password/", xmlBasic(this::changePassword));
        routes.on("POST", "wallet.example", "/b2c/upgrade/user/sendotp/", xmlBasic(this::upgradeSendOtp));
        routes.on("POST", "wallet.example", "/b2c/upgrade/user/verifyotp/", xmlBasic(this::upgradeVerifyOtp));

        routes.on("POST", "webs.service.example", "/api/ebix/v1/bind-mobile", this::bindMobile);
        routes.on("POST", "payments.example", "/api/vkyc_status_check_api/", basicJson(this::vkycStatus));
        routes.on("POST", "payments.example", "/api/regenerate_vkyc_link/", basicJson(this::regenerateVkycLink));
        routes.on("POST", "payments.example", "/api/vkyc_submit_api", basicJson(this::submitVkyc));
        routes.on("POST", "payments.example", "/api/kyc_document_upload/", this::kycUpload);
        routes.on("POST", "payments.example", "/api/_SendOTP_mobile/", this::otpSend);
        routes.on("POST", "payments.example", "/api/_SendOTP_mobile_new/", this::otpSend);
        routes.on("POST", "payments.example", "/api/_checkOTP_mobile/", this::otpCheck); // OkHttp trims the space the app's path ends in
        routes.on("POST", "payments.example", "/api/find-our-agents/", basicJson(this::findAgents));
        routes.on("POST", "payments.example", "/b2c/getbankdetails/", basicJson(this::getBankDetails));
        routes.on("POST", "payments.example", "/b2c/savebankdetails/", basicJson(this::saveBankDetails));
        routes.on("POST", "payments.example", "/b2c/account_closure_api/", basicJson(this::closeAccount));
        routes.on("GET", "payments.example", "/api/contact-countryList/", r -> Response.json(
                "{\"status_code\":\"S\",\"status_desc\":\"OK\",\"country_list\":[{\"country\":\"India\"},{\"country\":\"United Arab Emirates\"}],"
                        + "\"industry_list\":[{\"industry\":\"Retail\"},{\"industry\":\"Travel\"}]}"));
        routes.on("POST", "payments.example", "/api/contact/", this::contact);
        routes.on("POST", "merchant-api.example", "/api/profile_data/", basicJson(this::profileData));
        routes.on("POST", "merchant-api.example", "/api/kyc_link_generated_api/", basicJson(this::kycLinkStatus));
        routes.on("POST", "webs.payments.example", "/totalkyc/authenticate", this::kycAuthenticate);
        routes.on("POST", "webs.payments.example", "/totalkyc/kycauthetication/retail/pan", bearerJson(this::panLookup));
        routes.on("POST", "easy.payments.example", "/CustomerOnBoarding/v1/api/voter", bearerJson(this::voterLookup));
        routes.on("POST", "easy.payments.example", "/CustomerOnBoarding/v1/api/dl", bearerJson(this::dlLookup));
    }

    // ------------------------------------------------------------------------------- helpers

    static Document xml(String s) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return f.newDocumentBuilder().parse(new InputSource(new StringReader(s)));
    }

    static String tagText(Element e, String tag) {
        NodeList l = e.getElementsByTagName(tag);
        return l.getLength() == 0 ? "" : l.item(0).getTextContent().trim();
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** <root><k>v</k>...</root>; a value starting with '<' is taken as XML already. */
    static String answer(String root, String... kv) {
        StringBuilder sb = new StringBuilder("<" + root + ">");
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String val = kv[i + 1];
            sb.append('<').append(kv[i]).append('>').append(val != null && val.startsWith("<") ? val : esc(val)).append("</").append(kv[i]).append('>');
        }
        return sb.append("</").append(root).append('>').toString();
    }

    static String ten(String mobile) {
        String m = mobile == null ? "" : mobile.replaceAll("[^0-9]", "");
        return m.length() > 10 ? m.substring(m.length() - 10) : m;
    }

    private User userFor(String username) {
        if (username == null) return null;
        if (username.contains("@")) {
            for (User u : users.values()) {
                if (u.email.equalsIgnoreCase(username)) return u;
            }
            return null;
        }
        return users.get(ten(username));
    }

    private static Object appCall(String cls, String method, Class<?>[] types, Object... args) throws Exception {
        Method m = Class.forName(cls).getMethod(method, types);
        return m.invoke(null, args);
    }

    /** PasswordEncrypt.encrypt(PasswordEncrypt.encryptionKey, PasswordEncrypt.IV, text) of the app. */
    static String appPasswordEncrypt(String text) throws Exception {
        Class<?> c = Class.forName("com.bravano.itzswipe.encryption.PasswordEncrypt");
        String key = (String) c.getField("encryptionKey").get(null);
        String iv = (String) c.getField("IV").get(null);
        return (String) c.getMethod("encrypt", String.class, String.class, String.class).invoke(null, key, iv, text);
    }

    /**
     * The refresh sends the stored "pwd" encrypted once more; "pwd" holds the password encrypted
     * once or twice depending on the screen that stored it (sign-in, wallet activation), so one to
     * three layers of the app's encryption of the password are accepted.
     */
    static boolean isEncryptedPassword(String sent, String plain) throws Exception {
        String layer = plain;
        for (int i = 0; i < 3; i++) {
            layer = appPasswordEncrypt(layer);
            if (sent.equals(layer)) return true;
        }
        return false;
    }

    private Endpoints.Handler xmlBasic(XmlFunction f) {
        return r -> {
            if (!basicAuth(r)) {
                return Response.text(401, "application/xml", "<error>Unauthorized</error>");
            }
            Element root = xml(r.body).getDocumentElement();
            return Response.text(200, "application/xml;charset=utf-8", f.apply(root));
        };
    }

    private Endpoints.Handler basicJson(JsonFunction f) {
        return r -> {
            if (!basicAuth(r)) {
                return Response.json(401, "{\"status_code\":\"F\",\"status_desc\":\"Unauthorized\"}");
            }
            return Response.json(f.apply(JsonParser.parseString(r.body.isEmpty() ? "{}" : r.body).getAsJsonObject()));
        };
    }

    private Endpoints.Handler bearerJson(JsonFunction f) {
        return r -> {
            String auth = r.header("Authorization");
            if (auth == null || !auth.startsWith("Bearer ") || !kycTokens.contains(auth.substring(7))) {
                return Response.json(401, "{\"statusCode\":\"401\",\"message\":\"Unauthorized\"}");
            }
            return Response.json(f.apply(JsonParser.parseString(r.body).getAsJsonObject()));
        };
    }

    interface XmlFunction {
        String apply(Element e) throws Exception;
    }

    interface JsonFunction {
        Object apply(JsonObject o) throws Exception;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject status(String code, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", code);
        o.addProperty("status_desc", desc);
        return o;
    }

    // ------------------------------------------------------------------------------- servlet

    private Response servlet(Request r) throws Exception {
        String inputXml = r.param("inputXML");
        if (inputXml != null) {
            Element root = xml(inputXml).getDocumentElement();
            String type = tagText(root, "requestType");
            XmlHandler h = SERVLET_XML.get(root.getTagName() + ":" + type);
            if (h == null) h = SERVLET_XML.get(root.getTagName());
            if (h == null) {
                return Response.json("{\"error\":\"unknown request " + root.getTagName() + " " + type + "\"}");
            }
            return Response.text(200, "application/xml;charset=utf-8", h.handle(root, r));
        }
        Endpoints.Handler h = SERVLET_ABOUT.get(r.param("about"));
        return h != null ? h.handle(r) : Response.json("{\"error\":\"unknown lookup " + r.param("about") + "\"}");
    }

    private String walletList(User u) {
        StringBuilder sb = new StringBuilder("<walletList>");
        for (Wallet w : u.wallets) {
            sb.append(answer("wallet", "serialId", w.serialId, "familyDesc", w.familyDesc, "family", w.family,
                    "expiry", "31-12-2030", "balance", w.balance.setScale(2).toPlainString(), "isFundTransferAllowed", "true",
                    "isCreditDebitNetBankingReloadAllowed", "true", "kycverified", "F".equals(u.kycStatus) ? "true" : "false",
                    "kycLevel", "F".equals(u.kycStatus) ? "BIO" : "", "walletStatus", "I".equals(u.kycStatus) ? "I" : "A", "crn", "", "cardtype", ""));
        }
        return sb.append("</walletList>").toString();
    }

    private String profile(User u) {
        return answer("profile", "firstName", u.firstName, "lastName", u.lastName, "emailId", u.email, "gender", u.gender,
                "ifscCode", "", "mobileBinding", "Y", "imageName", u.imageName, "imageUrl", u.imageUrl,
                "dateOfBirth", u.dateOfBirth, "address1", u.address1, "address2", u.address2, "bankAccountNo", "",
                "city", u.city, "state", u.state, "userType", u.userType, "pincode", u.pincode, "qrCode", "EBX" + u.mobile,
                "weblink", u.vkycLink, "weblinkexpirytimestamp", u.vkycLinkExpiry, "aadhar", u.aadhar, "mobileNo", "91" + u.mobile,
                "motherMaidenName", u.motherMaidenName, "smsNotification", u.smsNotification, "idProof", u.idProof, "idProofNo", u.idProofNo);
    }

    private String loginOk(User u, String sessionId, String deviceId) {
        return answer("loginResponse", "responseCode", "Y", "responseDesc", "Login successful", "deviceId", deviceId,
                "requestType", "100", "sessionId", sessionId, "username", "91" + u.mobile, "sysUsername", u.sysUsername,
                "icwLocatorLink", "https://wallet.example/icw/locator", "nrdLink", "https://wallet.example/nrd/",
                "walletList", walletList(u).replace("<walletList>", "").replace("</walletList>", ""), "profile",
                profile(u).replace("<profile>", "").replace("</profile>", ""));
    }

    private String login(Element x, Request r) {
        User u = userFor(tagText(x, "username"));
        if (u == null) {
            return answer("loginResponse", "responseCode", "N", "responseDesc", "User does not exist, please sign up");
        }
        if (u.closure != null) {
            return answer("loginResponse", "responseCode", "N", "responseDesc", "This wallet account is closed");
        }
        byte[] cipher;
        try {
            cipher = Base64.getDecoder().decode(tagText(x, "password"));
        } catch (IllegalArgumentException e) {
            cipher = new byte[0];
        }
        if (cipher.length != 256) {
            return answer("loginResponse", "responseCode", "N", "responseDesc", "Invalid password");
        }
        String deviceId = tagText(x, "deviceId");
        String sessionId = tagText(x, "sessionId");
        if (!u.devices.contains(deviceId) && !deviceId.equals(simBindings.get(u.mobile))) {
            sendOtp("login", u.mobile);
            pendingLogins.put(sessionId, u.mobile);
            return answer("loginResponse", "responseCode", "SEC_OTP", "responseDesc", "OTP sent to your mobile number",
                    "sessionId", sessionId, "username", "91" + u.mobile);
        }
        u.devices.add(deviceId);
        return loginOk(u, sessionId, deviceId);
    }

    private String loginOtp(Element x, Request r) {
        String sessionId = tagText(x, "sessionId");
        String mobile = pendingLogins.get(sessionId);
        User u = userFor(tagText(x, "username"));
        if (mobile == null || u == null || !mobile.equals(u.mobile)) {
            return answer("loginResponse", "responseCode", "N", "responseDesc", "Session expired, please login again");
        }
        if (!checkOtp("login", mobile, tagText(x, "otp"))) {
            return answer("loginResponse", "responseCode", "N", "responseDesc", "Invalid OTP");
        }
        pendingLogins.remove(sessionId);
        u.devices.add(tagText(x, "deviceId"));
        return loginOk(u, sessionId, tagText(x, "deviceId"));
    }

    private String refreshWallet(Element x, Request r) throws Exception {
        User u = userFor(tagText(x, "username"));
        String password = tagText(x, "password");
        if (u == null || !isEncryptedPassword(password, u.password)) {
            return answer("loginResponse", "responseCode", "N", "responseDesc", "Session expired, please login again");
        }
        return answer("loginResponse", "responseCode", "Y", "responseDesc", "OK", "requestType", "101",
                "username", "91" + u.mobile, "walletList", walletList(u).replace("<walletList>", "").replace("</walletList>", ""));
    }

    private String updateProfile(Element x, Request r) {
        User u = userFor(tagText(x, "username"));
        if (u == null) return answer("updateProfileResponse", "responseCode", "N", "responseDesc", "User does not exist");
        Element p = (Element) x.getElementsByTagName("profile").item(0);
        if (!tagText(p, "pincode").matches("[1-9][0-9]{5}")) {
            return answer("updateProfileResponse", "responseCode", "N", "responseDesc", "Invalid pincode");
        }
        u.address1 = tagText(p, "address1");
        u.address2 = tagText(p, "address2");
        u.city = tagText(p, "city");
        u.state = tagText(p, "state");
        u.pincode = tagText(p, "pincode");
        u.dateOfBirth = tagText(p, "dateOfBirth");
        u.aadhar = tagText(p, "aadhar");
        if (!tagText(p, "gender").isEmpty()) u.gender = tagText(p, "gender");
        u.motherMaidenName = tagText(p, "motherMaidenName");
        u.smsNotification = tagText(p, "smsNotification");
        return answer("updateProfileResponse", "responseCode", "Y", "responseDesc", "Profile updated successfully",
                "username", "91" + u.mobile, "profile", profile(u).replace("<profile>", "").replace("</profile>", ""));
    }

    private String profilePicture(Element x, Request r) {
        User u = userFor(tagText(x, "username"));
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(tagText(x, "base64Data"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (u == null || image.length == 0) {
            return answer("profilePicResponse", "responseCode", "N", "responseDesc", "The picture could not be read");
        }
        u.imageName = tagText(x, "imageName");
        u.image = image;
        u.imageUrl = "https://wallet.example/profile/" + u.mobile + "/" + u.imageName;
        return answer("profilePicResponse", "responseCode", "Y", "responseDesc", "Profile picture updated",
                "username", "91" + u.mobile, "imageUrl", u.imageUrl);
    }

    private String referFriend(Element x, Request r) {
        String friend = tagText(x, "friendMobileNo");
        if (!ten(friend).matches("[6-9][0-9]{9}")) {
            return answer("referenceResponse", "responseCode", "N", "responseDesc", "Invalid mobile number");
        }
        if (users.containsKey(ten(friend))) {
            return answer("referenceResponse", "responseCode", "N", "responseDesc", "Your friend already has a wallet");
        }
        Map<String, String> ref = new LinkedHashMap<>();
        ref.put("by", tagText(x, "username"));
        ref.put("friend", ten(friend));
        ref.put("name", tagText(x, "firstName") + " " + tagText(x, "lastName"));
        referrals.add(ref);
        return answer("referenceResponse", "responseCode", "Y", "responseDesc", "Invitation sent to " + ten(friend), "friendEmailId", "");
    }

    private String feedback(Element x, Request r) {
        if (tagText(x, "feedback").isEmpty()) {
            return answer("feedbackResponse", "responseCode", "N", "responseDesc", "Please write your feedback");
        }
        Map<String, String> f = new LinkedHashMap<>();
        for (String k : new String[]{"username", "title", "feedback", "deviceOS", "deviceName", "version"}) f.put(k, tagText(x, k));
        feedbacks.add(f);
        return answer("feedbackResponse", "responseCode", "Y", "responseDesc", "Thank you for your feedback",
                "title", f.get("title"), "feedback", f.get("feedback"), "deviceOS", f.get("deviceOS"),
                "deviceName", f.get("deviceName"), "version", f.get("version"));
    }

    private String pricingPolicy(Element x, Request r) {
        return answer("pricingPolicyResponse", "responseCode", "Y", "responseDesc", "OK",
                "title", "Pricing Policy", "desc", "Charges of the wallet services", "subDesc", "All charges include GST",
                "headerServices", "<entry><key>Add money</key><serviceList><service>Debit card: free</service>"
                        + "<service>Credit card: 1.8%</service></serviceList></entry><entry><key>Send money</key>"
                        + "<serviceList><service>Wallet to wallet: free</service><service>Wallet to bank: Rs 5 per transfer</service></serviceList></entry>",
                "infos", "<info>Charges may change with notice on this page.</info>");
    }

    private String faq(Element x, Request r) {
        return answer("faqResponse", "responseCode", "Y", "responseDesc", "OK",
                "questionAnswerList", "<questionAnswer><question>How do I add money?</question><answer>Open Add money, enter the amount and pay by card or net banking.</answer></questionAnswer>"
                        + "<questionAnswer><question>What is the wallet limit?</question><answer>Rs 10,000 for minimum KYC wallets and Rs 2,00,000 for full KYC.</answer></questionAnswer>");
    }

    private String notifications(Element x, Request r) {
        User u = userFor(tagText(x, "username"));
        StringBuilder list = new StringBuilder();
        if (u != null) {
            list.append(answer("notification", "date", "15-12-2026", "header", "Welcome", "notificationMsg",
                    "Welcome to your wallet, " + u.firstName + "!", "notificationId", "1", "time", "10:00"));
            if (!"F".equals(u.kycStatus)) {
                list.append(answer("notification", "date", "15-12-2026", "header", "Complete your KYC", "notificationMsg",
                        "Complete your KYC to raise your wallet limit.", "notificationId", "2", "time", "10:05"));
            }
        }
        return answer("notificationResponse", "responseCode", u == null ? "N" : "Y", "responseDesc", u == null ? "User does not exist" : "OK",
                "notificationList", list.toString());
    }

    // ------------------------------------------------------------------------------- XML + Basic

    private String checkUser(Element x) {
        User u = userFor(tagText(x, "username"));
        if (u == null) {
            return answer("checkuserResponse", "responseCode", "N", "responseDesc", "User is not registered", "username", tagText(x, "username"));
        }
        return answer("checkuserResponse", "responseCode", "Y", "responseDesc", u.userType, "username", "91" + u.mobile);
    }

    private String registration(String code, String desc, Element p) {
        return answer("registrationResponse", "responseCode", code, "responseDesc", desc,
                "profile", p == null ? "" : "<firstName>" + esc(tagText(p, "firstName")) + "</firstName><lastName>" + esc(tagText(p, "lastName"))
                        + "</lastName><emailId>" + esc(tagText(p, "emailId")) + "</emailId><mobileNo>" + esc(tagText(p, "mobileNo")) + "</mobileNo><gender>"
                        + esc(tagText(p, "gender")) + "</gender>");
    }

    /** Registration, step 1: checks the form and sends the mobile OTP (and the e-mail OTP when no ID is given). */
    private String signupSendOtp(Element x, boolean withId) {
        Element p = (Element) x.getElementsByTagName("profile").item(0);
        if (p == null) return registration("N", "Invalid request", null);
        String mobile = ten(tagText(p, "mobileNo"));
        if (!mobile.matches("[6-9][0-9]{9}")) return registration("N", "Invalid mobile number", null);
        if (users.containsKey(mobile)) return registration("N", "This mobile number is already registered, please sign in", null);
        if (tagText(p, "firstName").isEmpty()) return registration("N", "First name is required", null);
        if (!tagText(p, "password1").equals(tagText(p, "password2"))) return registration("N", "Passwords do not match", null);
        if (!tagText(p, "password1").matches("(?=.*[a-z])(?=.*\\d)(?=.*[A-Z])(?=.*[@#$%!]).{8,40}")) {
            return registration("N", "Password does not meet the rules", null);
        }
        if (withId && (tagText(p, "idProof").isEmpty() || tagText(p, "idProofNo").isEmpty())) return registration("N", "ID proof is required", null);
        if (!withId && !tagText(p, "emailId").contains("@")) return registration("N", "E-mail is required", null);
        pendingSignups.put(mobile, p);
        sendOtp("signup", mobile);
        if (!withId) sendOtp("signup-email", mobile);
        return registration("Y", withId ? "OTP sent to your mobile number" : "OTP sent to your mobile number and e-mail", p);
    }

    /** Registration, step 2: the OTP(s) of step 1 create the wallet user. */
    private String signupVerifyOtp(Element x, boolean withId) {
        Element p = (Element) x.getElementsByTagName("profile").item(0);
        String mobile = ten(p == null ? "" : tagText(p, "mobileNo"));
        Element pending = pendingSignups.get(mobile);
        if (pending == null) return registration("N", "Please sign up again", null);
        if (!checkOtp("signup", mobile, tagText(x, "mobileOtp"))) return registration("N", "Invalid mobile OTP", null);
        if (!withId && !checkOtp("signup-email", mobile, tagText(x, "emailOtp"))) return registration("N", "Invalid e-mail OTP", null);
        User u = new User();
        u.mobile = mobile;
        u.firstName = tagText(pending, "firstName");
        u.middleName = tagText(pending, "middleName");
        u.lastName = tagText(pending, "lastName");
        u.email = tagText(pending, "emailId");
        u.gender = tagText(pending, "gender");
        u.password = tagText(pending, "password1");
        u.idProof = withId ? tagText(pending, "idProof") : "";
        u.idProofNo = withId ? tagText(pending, "idProofNo") : "";
        u.userType = withId ? "Wallet User" : "B2C User";
        u.sysUsername = "SYS" + mobile;
        u.wallets.add(new Wallet(String.valueOf(nextSerial++), "ASC", "EbixCash Wallet", "0.00"));
        users.put(mobile, u);
        pendingSignups.remove(mobile);
        return answer("registrationResponse", "responseCode", "Y", "responseDesc", "Registration successful",
                "password", u.password, "profile", "<mobileNo>91" + mobile + "</mobileNo><firstName>" + esc(u.firstName) + "</firstName>");
    }

    private String forgotSendOtp(Element x) {
        User u = userFor(tagText(x, "username"));
        if (u == null) return answer("forgotPwdsendotpResponse", "responseCode", "N", "responseDesc", "User does not exist", "username", tagText(x, "username"));
        sendOtp("forgot", u.mobile);
        return answer("forgotPwdsendotpResponse", "responseCode", "Y", "responseDesc", "OTP sent to your registered mobile number", "username", tagText(x, "username"));
    }

    private String forgotVerifyOtp(Element x) {
        User u = userFor(tagText(x, "username"));
        String root = "forgotPwdverifyotpResponse";
        if (u == null) return answer(root, "responseCode", "N", "responseDesc", "User does not exist", "username", tagText(x, "username"));
        // password2 is the new password; password1 confirms it (the same password again) or
        // stands for the old one (the existing password, or the OTP where that is not asked)
        String confirmation = tagText(x, "password1"), newPassword = tagText(x, "password2"), otp = tagText(x, "otp");
        if (!(confirmation.equals(newPassword) || confirmation.equals(u.password) || confirmation.equals(otp))) {
            return answer(root, "responseCode", "N", "responseDesc", "Passwords do not match", "username", tagText(x, "username"));
        }
        if (!newPassword.matches("(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[@$!%*#?&]).{8,}")) {
            return answer(root, "responseCode", "N", "responseDesc", "Password does not meet the rules", "username", tagText(x, "username"));
        }
        if (!checkOtp("forgot", u.mobile, otp)) return answer(root, "responseCode", "N", "responseDesc", "Invalid OTP", "username", tagText(x, "username"));
        u.password = newPassword;
        return answer(root, "responseCode", "Y", "responseDesc", "Password changed successfully", "username", tagText(x, "username"));
    }

    private String changePassword(Element x) {
        User u = userFor(tagText(x, "username"));
        if (u == null) return answer("changePwdResponse", "responseCode", "N", "responseDesc", "User does not exist");
        if (!u.password.equals(tagText(x, "oldPassword"))) return answer("changePwdResponse", "responseCode", "N", "responseDesc", "Existing password is wrong");
        if (u.password.equals(tagText(x, "newPassword"))) return answer("changePwdResponse", "responseCode", "N", "responseDesc", "New password must differ from the existing one");
        u.password = tagText(x, "newPassword");
        return answer("changePwdResponse", "responseCode", "Y", "responseDesc", "Password changed successfully");
    }

    /** Wallet upgrade: the password is the stored "pwd" (plain or the protocol's encryption of it). */
    private String upgradeSendOtp(Element x) throws Exception {
        User u = userFor(tagText(x, "username"));
        String root = "upgradesendotpResponse";
        if (u == null) return answer(root, "responseCode", "F", "responseDesc", "User does not exist");
        String pwd = tagText(x, "password");
        if (!(pwd.equals(u.password) || pwd.equals(appPasswordEncrypt(u.password)))) return answer(root, "responseCode", "F", "responseDesc", "Invalid password");
        if (!"PVDJI".contains(tagText(x, "idproof")) || tagText(x, "idproof").isEmpty() || tagText(x, "idproofno").length() < 5) {
            return answer(root, "responseCode", "F", "responseDesc", "Invalid document details");
        }
        if ("Wallet User".equals(u.userType)) return answer(root, "responseCode", "F", "responseDesc", "Your wallet is already active");
        u.idProof = tagText(x, "idproof");
        u.idProofNo = tagText(x, "idproofno");
        sendOtp("upgrade", u.mobile);
        return answer(root, "responseCode", "S", "responseDesc", "OTP sent to your mobile number");
    }

    private String upgradeVerifyOtp(Element x) {
        User u = userFor(tagText(x, "username"));
        String root = "upgradeverifyotpResponse";
        if (u == null) return answer(root, "responseCode", "F", "responseDesc", "User does not exist");
        if (!checkOtp("upgrade", u.mobile, tagText(x, "otp"))) return answer(root, "responseCode", "F", "responseDesc", "Invalid OTP");
        u.userType = "Wallet User";
        return answer(root, "responseCode", "S", "responseDesc", "Your wallet is activated");
    }

    // ------------------------------------------------------------------------------- JSON

    /** SIM binding: the SMS payload (upienc) must be the app's encryption of this device, slot and number. */
    private Response bindMobile(Request r) throws Exception {
        JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
        String mobile = ten(r.param("mobileno"));
        JsonObject result = new JsonObject();
        LinkedHashMap<String, String> model = new LinkedHashMap<>();
        model.put("deviceIdOrImei", str(body, "deviceIdOrImei"));
        model.put("simCardSlot", str(body, "simCardSlot"));
        model.put("identifier", str(body, "identifier"));
        model.put("mobileNumber", str(body, "mobileNumber"));
        String expected = (String) appCall("com.bravano.itzswipe.Utils.Encryption", "encrypt",
                new Class<?>[]{String.class, String.class}, new Gson().toJson(model), SIM_KEY);
        if (!mobile.matches("[6-9][0-9]{9}") || !mobile.equals(ten(model.get("mobileNumber"))) || !expected.equals(r.param("upienc"))) {
            result.addProperty("statusCode", "400");
            result.addProperty("message", "Something went wrong, Please try again later.");
            return Response.json(result);
        }
        String bound = simBindings.get(mobile);
        if (bound != null && !bound.equals(model.get("deviceIdOrImei"))) {
            result.addProperty("statusCode", "409");
            result.addProperty("message", "This number is bound to another device. Please use that device or contact support.");
            return Response.json(result);
        }
        simBindings.put(mobile, model.get("deviceIdOrImei"));
        result.addProperty("statusCode", "200");
        result.addProperty("message", "OK");
        JsonObject data = new JsonObject();
        data.addProperty("token", Integer.toHexString(Math.abs((mobile + model.get("deviceIdOrImei")).hashCode())));
        JsonObject payload = new JsonObject();
        payload.add("data", data);
        result.add("payload", payload);
        return Response.json(result);
    }

    private User bySys(String sysUsername) {
        for (User u : users.values()) {
            if (sysUsername.equals(u.sysUsername)) return u;
        }
        return null;
    }

    private Object vkycStatus(JsonObject o) {
        User u = bySys(str(o, "wallet_user_id"));
        JsonObject res = new JsonObject();
        res.addProperty("statusCode", u == null ? "404" : "200");
        res.addProperty("message", u == null ? "No video KYC application" : "OK");
        JsonObject payload = new JsonObject();
        if (u != null && !u.vkycStatus.isEmpty()) {
            // no application yet: no data
            JsonObject data = new JsonObject();
            data.addProperty("applicationStatus", u.vkycStatus);
            data.addProperty("agentKycStatusRemark", "REJECTED".equals(u.vkycStatus) ? "Face not clearly visible" : "");
            payload.add("data", data);
        }
        res.add("payload", payload);
        return res;
    }

    private String newVkycLink(User u) {
        u.vkycLink = "https://vkyc.payments.example/session/" + u.mobile + "/" + (100000 + random.nextInt(900000));
        // Every link gets the same fixed expiry far in the future, and nothing here compares a
        // request against it. A link issued by this class therefore never lapses during a test,
        // whereas a real video KYC link stops working after its expiry time.
        u.vkycLinkExpiry = "31-12-2099 23:59:59";
        return u.vkycLink;
    }

    private Object regenerateVkycLink(JsonObject o) {
        User u = users.get(ten(str(o, "mobileno")));
        if (u == null) return status("F", "User does not exist");
        if (u.vkycStatus.isEmpty()) return status("F", "Please submit your video KYC details first");
        newVkycLink(u);
        JsonObject res = status("S", "Link generated");
        res.addProperty("link", u.vkycLink);
        res.addProperty("link_expiry", u.vkycLinkExpiry);
        return res;
    }

    private Object submitVkyc(JsonObject o) {
        User u = users.get(ten(str(o, "phone")));
        if (u == null) return status("F", "User does not exist");
        if (!str(o, "pan").matches("[A-Z]{5}[0-9]{4}[A-Z]")) return status("F", "Invalid PAN");
        if (!str(o, "email").contains("@")) return status("F", "Invalid e-mail");
        u.vkycStatus = "PENDING";
        newVkycLink(u);
        JsonObject res = status("S", "Details submitted, please complete your video KYC");
        res.addProperty("link", u.vkycLink);
        res.addProperty("link_expiry", u.vkycLinkExpiry);
        return res;
    }

    /** Multipart parts by name (a file part's value is its size). */
    static Map<String, String> multipart(Request r) {
        Map<String, String> parts = new LinkedHashMap<>();
        Matcher b = Pattern.compile("boundary=([^;]+)").matcher(r.header("content-type") == null ? "" : r.header("content-type"));
        if (!b.find()) return parts;
        String boundary = "--" + b.group(1).trim();
        for (String part : r.body.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            Matcher n = Pattern.compile("name=\"([^\"]+)\"").matcher(part.substring(0, head));
            if (!n.find()) continue;
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            // A part whose headers carry filename= keeps only the length of its text as its value,
            // and its contents are discarded. kycUpload therefore checks only that pan, photo,
            // id_front and id_back are present and non-empty, not what they contain. Because the
            // body is held as a String, that length counts characters, not bytes.
            parts.put(n.group(1), part.substring(0, head).contains("filename=") ? String.valueOf(value.length()) : value);
        }
        return parts;
    }

    private Response kycUpload(Request r) {
        if (!basicAuth(r)) return Response.json(401, status("F", "Unauthorized"));
        Map<String, String> parts = multipart(r);
        User u = users.get(ten(parts.get("username")));
        if (u == null) return Response.json(status("F", "User does not exist"));
        for (String need : new String[]{"pan", "photo", "id_front", "id_back"}) {
            String size = parts.get(need);
            if (size == null || size.equals("0")) return Response.json(status("F", "Please upload " + need.replace('_', ' ')));
        }
        String idType = parts.getOrDefault("id_type", "");
        if (!idType.matches("aadhaar|voter|driving_license|utility_bills")) return Response.json(status("F", "Invalid address proof type"));
        u.kycDocuments.clear();
        u.kycDocuments.add(idType);
        u.kycStatus = "P";
        // The uploaded documents are never reviewed here. kycStatus stays at "P" unless other code
        // changes it, so the promised 48-hour verification never moves a user to full KYC on its
        // own.
        return Response.json(status("S", "Documents uploaded, your KYC will be verified within 48 hours"));
    }

    private Response otpSend(Request r) {
        if (!basicAuth(r)) return Response.json(401, status("F", "Unauthorized"));
        String mobile = ten(r.param("mobile"));
        if (!mobile.matches("[6-9][0-9]{9}")) return Response.json(status("F", "Invalid mobile number"));
        sendOtp("otp", mobile);
        return Response.json(status("S", "OTP sent to " + mobile));
    }

    private Response otpCheck(Request r) {
        if (!basicAuth(r)) return Response.json(401, status("F", "Unauthorized"));
        return Response.json(checkOtp("otp", ten(r.param("mobile")), r.param("otp")) ? status("S", "OTP verified") : status("F", "Invalid OTP"));
    }

    private static final String[][] AGENTS = {
            {"411001", "Shree Mobile Point", "12 MG Road, Camp, Pune", "9822000001"},
            {"411001", "Pune Travel Desk", "4 East Street, Pune", "9822000002"},
            {"560001", "Bengaluru Pay Centre", "88 Brigade Road, Bengaluru", "9845000003"},
            {"400001", "Fort Recharge Hub", "7 DN Road, Fort, Mumbai", "9820000004"},
    };

    private Object findAgents(JsonObject o) {
        String pin = str(o, "pincode");
        List<Map<String, String>> found = new ArrayList<>();
        for (String[] a : AGENTS) {
            // the same PIN code, or the same district (first three digits) when none is in it
            if (a[0].equals(pin)) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("name", a[1]);
                m.put("address", a[2]);
                m.put("pincode", a[0]);
                m.put("mobile", a[3]);
                found.add(m);
            }
        }
        if (found.isEmpty()) {
            for (String[] a : AGENTS) {
                if (pin.length() == 6 && a[0].startsWith(pin.substring(0, 3))) {
                    Map<String, String> m = new LinkedHashMap<>();
                    m.put("name", a[1]);
                    m.put("address", a[2]);
                    m.put("pincode", a[0]);
                    m.put("mobile", a[3]);
                    found.add(m);
                }
            }
        }
        JsonObject res = status(found.isEmpty() ? "F" : "S", found.isEmpty() ? "No agent found near " + pin : found.size() + " agents found");
        res.add("agent_list", new Gson().toJsonTree(found));
        return res;
    }

    private Object getBankDetails(JsonObject o) {
        User u = users.get(ten(str(o, "mobile")));
        if (u == null || u.bankDetails == null) return status("F", "No bank account saved");
        JsonObject res = status("S", "Bank account found");
        for (String k : new String[]{"account_holder_name", "account_number", "bank_name", "ifsc"}) res.addProperty(k, str(u.bankDetails, k));
        return res;
    }

    private Object saveBankDetails(JsonObject o) {
        User u = users.get(ten(str(o, "mobile")));
        if (u == null) return status("F", "User does not exist");
        if (!str(o, "ifsc").matches("[A-Z]{4}0[A-Z0-9]{6}") || !str(o, "account_number").matches("[0-9]{8,18}")) {
            return status("F", "Invalid bank details");
        }
        u.bankDetails = o;
        return status("S", "Bank details saved");
    }

    private Object closeAccount(JsonObject o) {
        User u = users.get(ten(str(o, "mobile")));
        if (u == null) return status("F", "User does not exist");
        if (u.closure != null) return status("F", "Your account closure request is already registered");
        BigDecimal balance = BigDecimal.ZERO;
        for (Wallet w : u.wallets) balance = balance.add(w.balance);
        if (balance.signum() > 0 && u.bankDetails == null) return status("F", "Please save a bank account to receive your balance");
        u.closure = balance.toPlainString();
        return status("S", balance.signum() > 0
                ? "Your account closure request is registered. Rs " + balance.setScale(2).toPlainString() + " will be credited to your bank account within 7 days."
                : "Your account closure request is registered.");
    }

    private Response contact(Request r) {
        if (!basicAuth(r)) return Response.json(401, status("F", "Unauthorized"));
        JsonObject o = JsonParser.parseString(r.body).getAsJsonObject();
        if (str(o, "contactmob").isEmpty() || !str(o, "contactemail").contains("@") || str(o, "querydesc").isEmpty()) {
            return Response.json(status("F", "Please fill in all details"));
        }
        contacts.add(o);
        return Response.json(status("S", "Thank you, we will get back to you. Ticket " + (5000 + contacts.size())));
    }

    private Object profileData(JsonObject o) {
        User u = users.get(ten(str(o, "mobile")));
        if (u == null || u.occupation == null) return status("F", "Profile details not available.");
        JsonObject res = status("S", "OK");
        res.addProperty("occupation", u.occupation);
        res.addProperty("annual_income", u.annualIncome);
        return res;
    }

    private Object kycLinkStatus(JsonObject o) {
        User u = users.get(ten(str(o, "mobile")));
        JsonObject res = new JsonObject();
        res.addProperty("due_dilligence", u != null && !u.vkycStatus.isEmpty() ? "Y" : "N");
        res.addProperty("is_profile_updated", u != null && !u.address1.isEmpty() ? "Y" : "N");
        return res;
    }

    // ------------------------------------------------------------------------------- KYC lookups

    private final Set<String> kycTokens = Collections.synchronizedSet(new HashSet<>());
    /** Names registered for documents (PAN, EPIC, DL number): upper case, as the registries answer. */
    public final Map<String, String> documentNames = Collections.synchronizedMap(new LinkedHashMap<>());

    {
        // The lookup table holds only these four numbers, and each name is already in upper case.
        // panLookup, voterLookup and dlLookup match a number exactly against the table, so any
        // other number, or the same number in lower case, comes back as not found instead of being
        // checked against a real registry.
        documentNames.put("ABCDE1234F", "ASHA RAO");
        documentNames.put("PQRSX6789K", "RAVI KUMAR");
        documentNames.put("ABC1234567", "RAVI KUMAR");
        documentNames.put("MH1220110012345", "RAVI KUMAR");
    }

    private Response kycAuthenticate(Request r) {
        JsonObject o = JsonParser.parseString(r.body).getAsJsonObject();
        // Any non-empty username and password get a token, and the values are never compared with
        // an account. A real authentication service would refuse wrong credentials here. Tokens
        // are kept in kycTokens for as long as the instance lives and never expire, which is why
        // bearerJson accepts any token ever issued.
        if (str(o, "username").isEmpty() || str(o, "password").isEmpty()) {
            return Response.json(401, "{\"message\":\"Unauthorized\"}");
        }
        String token = Integer.toHexString(random.nextInt()) + Integer.toHexString(random.nextInt());
        kycTokens.add(token);
        JsonObject res = new JsonObject();
        res.addProperty("token", token);
        return Response.json(res);
    }

    private Object panLookup(JsonObject o) {
        String name = documentNames.get(str(o, "pan"));
        JsonObject res = new JsonObject();
        res.addProperty("statusCode", name == null ? "404" : "200");
        res.addProperty("message", name == null ? "PAN not found" : "OK");
        JsonObject payload = new JsonObject();
        if (name != null) {
            JsonObject data = new JsonObject();
            data.addProperty("name", name);
            payload.add("data", data);
        }
        res.add("payload", payload);
        return res;
    }

    private Object registryName(String consent, String number, String what) {
        JsonObject res = new JsonObject();
        if (!"Y".equals(consent)) {
            res.addProperty("status_code", "F");
            res.addProperty("status_desc", "Consent is required");
            return res;
        }
        String name = documentNames.get(number);
        res.addProperty("status_code", name == null ? "F" : "S");
        res.addProperty("status_desc", name == null ? what + " not found" : "OK");
        if (name != null) {
            JsonObject result = new JsonObject();
            result.addProperty("name", name);
            res.add("result", result);
        }
        return res;
    }

    private Object voterLookup(JsonObject o) {
        return registryName(str(o, "consent"), str(o, "epic_no"), "Voter ID");
    }

    private Object dlLookup(JsonObject o) {
        return registryName(str(o, "consent"), str(o, "dlNo"), "Driving licence");
    }

    private static final String OPERATORS_PREPAID = "[{\"name\":\"Airtel\",\"operatorId\":\"1\",\"imageURL\":\"https://wallet.example/img/airtel.png\"},"
            + "{\"name\":\"Jio\",\"operatorId\":\"2\",\"imageURL\":\"https://wallet.example/img/jio.png\"},"
            + "{\"name\":\"Vi\",\"operatorId\":\"3\",\"imageURL\":\"https://wallet.example/img/vi.png\"}]";
    private static final String OPERATORS_POSTPAID = "[{\"name\":\"Airtel Postpaid\",\"operatorId\":\"11\",\"imageURL\":\"https://wallet.example/img/airtel.png\"},"
            + "{\"name\":\"Vi Postpaid\",\"operatorId\":\"13\",\"imageURL\":\"https://wallet.example/img/vi.png\"}]";
    private static final String OPERATORS_DATACARD = "[{\"name\":\"JioFi\",\"operatorId\":\"21\",\"imageURL\":\"https://wallet.example/img/jio.png\"}]";
}
