// Backend stand-in, endpoints of the account part (HttpLinks.LINK; JSON answers in the app's
// new-API shape {"U":success,"V":message,"W":{"errorCode","detail"},"X":data}):
//   SIGN_IN            POST /apiv2/auth/sign-in          json SignInRequest{emailOrMobile,password,otp,
//                      authClient,accessToken} -> {"U":true,"X":user token,"viaUserId"}; a wrong
//                      password or OTP is refused; Google/Facebook tokens cannot be checked here
//   GENERATE_LOGIN_OTP PUT  /apiv2/auth/authorize/login  json LoginRequest -> login OTP kept for the user
//   USER_REGISTER      POST /apiv2/auth/sign-up          json SignUpRequest -> new user (e-mail and
//                      mobile must be new)
//   FORGOT_PASSWORD    POST /apiv2/auth/password/forgot  json LoginRequest -> reset OTP kept for the user
//   RESET_PASSWORD     POST /apiv2/auth/password/reset   json OTPVerificationRequest -> new password
//   ACCOUNT_DETAILS    GET  /apiv2/dashboard/account     header Via-User-Token -> AccountResponse; a user
//                      whose account asks for device checks gets error 1030 from a device (header
//                      device-id) not verified yet (fraud prevention: the app then asks for an OTP)
//   REFRESH_USER       GET  /apiv2/dashboard/account/refresh-user-details -> {"U":true,"X":"true"} when the
//                      session must sign in again (the password changed since), else "false"
//   SEND_OTP           GET  /apiv2/dashboard/account/sendOTP  -> OTP to the signed-in user's mobile
//   VERIFY_OTP         POST /apiv2/dashboard/account/verifyOTP json StringRequest{value} -> the device is
//                      verified
//   EDIT_USER_NAME     POST /apiv2/dashboard/account     json Profile{name} -> AccountResponse
//   GET_REFER_DETAILS  POST /mobile/refer-rank           form referrer_email -> {"referRank","numberOfInstalls"}
//   SAVE_USER_INFO     POST /mobile/save-user-info       form data=<AES JSON SaveUserInfoRequest> -> kept
//   GET_PASSENGER      POST /mobile/mobile-user-data     form request_info_type=FETCH_INFO,
//                      data={"email_id"} -> {"user_data":"{\"passengerDetails\":[...]}"}
//   REFERRAL_COUNT_FOR_RECHARGE POST /mobile/referral-count_for_recharge -> remaining count (text)
//   traveller-name autocomplete GET /apiv2/dashboard/travellers/traveller-auto/<text>?filter=<1 first,
//                      2 last name, else full> -> {"coTravellers":[{"name"}]}: the signed-in user's
//                      saved travellers whose name starts with the text
//   USER_TRANSACTION_DETAIL POST /apiv2/payment/transaction/retrieve json TransactionRetrieveRequest{count,
//                      offset,referenceIds} -> {"paymentRecords":[PaymentInfo]}: the signed-in user's
//                      account transactions, newest first, a page or the ones with those references
//   complaint status   POST payments.example/api/complaint_status_mob json {ticket_number,user_info} (Basic
//                      auth) -> {"status_desc"}: the state of the ticket when it belongs to that user
//   GPR profile update POST merchant-api.example/api/update_personal_info_api/ json ProfileUpdateRequest
//                      (Basic auth) -> {"status_code":"S"|"F","status_desc"}: the prepaid card holder's
//                      details, kept by mobile number once occupation, income, marital status and a
//                      complete nominee (when one is added) are there
//   prepaid (GPR) card, merchant-api.example (Basic or Bearer auth; the app holds no bearer token
//                      and sends "Bearer" alone), json bodies:
//     /api/get_gpr_users {mobile} -> {"allowed"}: true when the card service holds a card for the mobile
//     /api/gprcard_image/ {crn,displayCardNumber} -> payload.data.url: the card's picture page
//     /api/gprcard_detail/ {crn} -> {"statusCode":"200",payload.data{crn,status,card_limit.domestic}}
//     /api/gpr_blockunblock/ {crn,status block|unblock,reason,mobile} -> payload.data.msg; the card's state
//     /api/managepin_virtual/ {crn} -> payload.data.url: the card's PIN page
//     /api/card_usage_control_virtual/ {crn,mobile,otp,<kind>_allowed,<kind>_limit} -> payload.data.message:
//                      the card's limits, with the card-usage OTP sent to that mobile
//     /v1/cards/replace/virtual {crn,product_type} (no auth) -> {"message":"Created",payload.data.crn}: a
//                      new virtual card replaces the holder's card
//   prepaid card, payments.example (wallet server):
//     /api/gpr_apply_physical_card/ {crn,product_type} -> payload.data.docketNumber: a plastic card is
//                      sent (once per card; a blocked card gets none)
//     /api/gpr_physical_card_status/ {username=mobile} -> {"status_desc","show_msg"}
//     /api/send_otp_card_usage/ {mobile} -> an OTP to the card holder's mobile (cardOtpFor), checked by
//                      /api/_checkOTP_mobile/ (form mobile, otp) when it comes with a Bearer header
//                      (the Basic-auth wallet OTPs stay with the wallet part's route)
//   URL shortener      POST www.googleapis.com/urlshortener/v1/url json {"longUrl"} -> {"id":short URL}
//   USER_EARNING_DETAILS POST /mobile/get-user-points-details -> {"totalAmount","list":[{amount,date,
//                      expiryDate,misc,type}]} of the signed-in user
//   GENERATE_OTP_GSON  POST /mobile/generate-otp-gson     form data=<AES {"A":mobile}> -> OTP kept for the
//                      mobile (read by the phone as an SMS: smsFor)
//   DO_REFERRAL_CONVERSION POST /mobile/referral-handler form referrer_email (the referrer's code),
//                      referee_email, otp, mobile_number -> the referrer earns REFERRAL_POINTS once per
//                      referee -> {"success","message","failure_type"}
//   GET_MIN_FARE_CALENDAR(_BUS) POST /apiv2/flight/fare-calendar, /apiv2/bus/bus-fare-calendar
//                      json FareCalendarRequest{source,destination,timeOfDay,startDate,endDate}
//                      -> {"calendarData":[{"date":"yyyy-MM-dd","price"}]}: the lowest fare of each
//                      day from the route's base fare (FARES), dearer at weekends and nearer dates
// OTPs are made at random and kept per user (tests read them with lastOtp, as a phone reads the SMS).
package backend;

import app.util.EncryptDecryptUtil;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountEndpoints implements Endpoints {

    /** One account of the server. */
    public static final class User {
        public String title;
        public String name;
        public String email;
        public String mobile;
        public String password;
        public String viaUserId;
        public String referralCode;
        public int referralRechargesUsed;
        /** Account (deposit) transactions, oldest first: PaymentInfo JSON. */
        public final List<Map<String, Object>> transactions = new ArrayList<>();
        /** Fraud prevention: every new device must be verified with an OTP. */
        public boolean checkDevices;
        public final List<String> verifiedDevices = new ArrayList<>();
        /** Referral earnings: {"id","amount","day","expiry" (LocalDate),"misc","type"}. */
        public final List<Map<String, Object>> earnings = new ArrayList<>();
        public final List<JsonObject> passengers = new ArrayList<>();
    }

    private static final int REFERRAL_RECHARGES = 5;

    private final SecureRandom random = new SecureRandom();
    private int nextId = 1001;

    /** Users by e-mail (lower case). */
    public final Map<String, User> users = Collections.synchronizedMap(new LinkedHashMap<String, User>());
    /** Tokens of sessions that ended when their user's password changed. */
    public final List<String> revokedTokens = Collections.synchronizedList(new ArrayList<String>());
    /** User e-mail by user token (the X of a sign-in). */
    public final Map<String, String> tokens = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /** Points a referrer earns when a referee claims the referral. */
    public static final int REFERRAL_POINTS = 100;
    /** Referral OTP sent, by mobile number. */
    private final Map<String, String> mobileOtps = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /** E-mails of the users who claimed a referral. */
    public final List<String> referralClaims = Collections.synchronizedList(new ArrayList<String>());
    /** Last OTP sent, by user e-mail and purpose ("login", "reset"). */
    private final Map<String, String> otps = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /** Saved user info (SAVE_USER_INFO) as received, in order. */
    public final List<JsonObject> savedUserInfo = Collections.synchronizedList(new ArrayList<JsonObject>());
    /** Complaint tickets: number -> {e-mail of the user, state}. */
    public final Map<String, String[]> complaints = Collections.synchronizedMap(new LinkedHashMap<String, String[]>());
    /** Prepaid card holders' details (UpdateProfileActivity) by mobile number. */
    public final Map<String, JsonObject> cardHolderProfiles = Collections.synchronizedMap(new LinkedHashMap<String, JsonObject>());
    /** One prepaid (GPR) card of the card service. */
    public static final class Card {
        public String crn;
        public String mobile;
        public String status = "Active";
        public String docket;
        public final Map<String, String> limits = new LinkedHashMap<>();
    }

    /** Prepaid cards by CRN. */
    public final Map<String, Card> cards = Collections.synchronizedMap(new LinkedHashMap<String, Card>());
    private int nextDocket = 880101;
    /** Long URL by short id (URL shortener). */
    public final Map<String, String> shortUrls = Collections.synchronizedMap(new LinkedHashMap<String, String>());

    public AccountEndpoints() {
        User asha = add("Ms.", "Asha Rao", "asha.rao@mail.test", "9876543210", "asha@2468");
        JsonObject traveller = new JsonObject();
        traveller.addProperty("title", "1");
        traveller.addProperty("firstName", "Ravi");
        traveller.addProperty("lastName", "Rao");
        traveller.addProperty("age", "34");
        traveller.addProperty("type", "A");
        asha.passengers.add(traveller);
        earn(asha, 150, java.time.LocalDate.now().minusDays(20), "Referral: Ravi Rao signed up");
        book(asha);
        complaints.put("CMP20418", new String[]{asha.email, "Your refund of Rs 2,100 was sent to your bank; it shows in 5-7 working days."});
        complaints.put("CMP20433", new String[]{asha.email, "Our team is checking the failed recharge with the operator."});
        Card card = new Card();
        card.crn = "CRN5004417";
        card.mobile = asha.mobile;
        for (String kind : new String[]{"ecom", "pos", "atm", "contactless"}) {
            card.limits.put(kind + "_allowed", "ecom".equals(kind) ? "1" : "0");
            card.limits.put(kind + "_limit", "ecom".equals(kind) ? "50000" : "0");
        }
        cards.put(card.crn, card);
        add("Mr.", "Vikram Nair", "vikram.nair@mail.test", "9988776655", "vikram#1357");
        add("Ms.", "Meera Shah", "meera.shah@mail.test", "9811122233", "meera$8642").checkDevices = true;
    }

    private static long nextEarningId = 1;

    /** Points credited to a user on the given day, valid for a year. */
    static void earn(User u, int amount, java.time.LocalDate day, String misc) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", nextEarningId++);
        e.put("amount", amount);
        e.put("day", day);
        e.put("expiry", day.plusYears(1));
        e.put("misc", misc);
        e.put("type", "REFERRAL");
        synchronized (u.earnings) {
            u.earnings.add(e);
        }
    }

    /**
     * Sixty account transactions over the last months: deposits, bookings paid from the deposit,
     * their commission and fee, and a refund now and then; the balance follows them.
     */
    private static void book(User u) {
        String[] products = {"FLIGHT", "BUS", "HOTEL"};
        double balance = 0;
        java.time.LocalDateTime at = java.time.LocalDateTime.now().minusDays(90).withHour(9).withMinute(0).withSecond(0).withNano(0);
        int fmn = 40210;
        for (int i = 0; i < 60; i++) {
            at = at.plusHours(33);
            String desc;
            String reference;
            String mode;
            double total;
            Map<String, Double> parts = new LinkedHashMap<>();
            switch (i % 6) {
                case 0:
                    desc = "Deposit";
                    reference = "DEP" + (7000 + i);
                    mode = "netbanking";
                    total = 20000;
                    break;
                case 3:
                    desc = "Comm Cr";
                    reference = "FMN" + fmn;
                    mode = "deposit";
                    total = 150;
                    break;
                case 5:
                    desc = "Refund";
                    reference = "FMN" + (fmn - 1);
                    mode = "deposit";
                    total = 2100;
                    break;
                default:
                    fmn++;
                    String product = products[i % 3];
                    desc = product.charAt(0) + product.substring(1).toLowerCase() + " Booking";
                    reference = "FMN" + fmn;
                    mode = "deposit";
                    total = -(1800 + (i * 137) % 4200);
                    parts.put("FEE", 120.0);
            }
            balance += total;
            parts.put("TOTAL", total);
            parts.put("BALANCE", balance);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("transactionId", "TXN" + (100000 + i));
            t.put("referenceId", reference);
            t.put("desc", desc);
            t.put("mode", mode);
            t.put("status", "SUCCESS");
            t.put("amount", Math.abs(total));
            t.put("amountDetails", parts);
            t.put("transactionTime", at.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")));
            u.transactions.add(t);
        }
    }

    private User add(String title, String name, String email, String mobile, String password) {
        User u = new User();
        u.title = title;
        u.name = name;
        u.email = email.toLowerCase();
        u.mobile = mobile;
        u.password = password;
        u.viaUserId = String.valueOf(nextId++);
        u.referralCode = "VIA" + u.viaUserId;
        users.put(u.email, u);
        return u;
    }

    @Override
    public void register(Routes routes) {
        routes.post("/apiv2/auth/sign-in", this::signIn);
        routes.on("PUT", null, "/apiv2/auth/authorize/login", this::loginOtp);
        routes.post("/apiv2/auth/sign-up", this::signUp);
        routes.post("/apiv2/auth/password/forgot", this::forgotPassword);
        routes.post("/apiv2/auth/password/reset", this::resetPassword);
        routes.get("/apiv2/dashboard/account/refresh-user-details", this::refreshUser);
        routes.get("/apiv2/dashboard/account/sendOTP", this::sendDeviceOtp);
        routes.post("/apiv2/dashboard/account/verifyOTP", this::verifyDeviceOtp);
        routes.get("/apiv2/dashboard/account", this::account);
        routes.post("/apiv2/dashboard/account", this::editName);
        routes.get("/apiv2/auth/sign-out", this::signOut);
        routes.post("/mobile/get-user-points-details", this::pointsDetails);
        routes.post("/mobile/refer-rank", this::referRank);
        routes.post("/mobile/generate-otp-gson", this::referralOtp);
        routes.post("/mobile/referral-handler", this::referralConversion);
        routes.post("/mobile/save-user-info", this::saveUserInfo);
        routes.post("/mobile/mobile-user-data", this::userData);
        routes.get("/apiv2/dashboard/travellers/traveller-auto/*", this::travellerAuto);
        routes.post("/apiv2/payment/transaction/retrieve", this::transactions);
        routes.post("/mobile/referral-count_for_recharge", this::referralCountForRecharge);
        routes.on("POST", "www.googleapis.com", "/urlshortener/v1/url", this::shortenUrl);
        routes.on("POST", "payments.example", "/api/complaint_status_mob", this::complaintStatus);
        routes.on("POST", "merchant-api.example", "/api/update_personal_info_api/", this::updateCardHolder);
        routes.on("POST", "merchant-api.example", "/api/get_gpr_users", authorised(this::gprUsers));
        routes.on("POST", "merchant-api.example", "/api/gprcard_image/", authorised(r -> cardPage(r, "card")));
        routes.on("POST", "merchant-api.example", "/api/managepin_virtual/", authorised(r -> cardPage(r, "pin")));
        routes.on("POST", "merchant-api.example", "/api/gprcard_detail/", authorised(this::cardDetail));
        routes.on("POST", "merchant-api.example", "/api/gpr_blockunblock/", authorised(this::cardBlockUnblock));
        routes.on("POST", "merchant-api.example", "/api/card_usage_control_virtual/", authorised(this::cardUsage));
        routes.on("POST", "merchant-api.example", "/v1/cards/replace/virtual", this::replaceCard);
        routes.on("POST", "payments.example", "/api/gpr_apply_physical_card/", authorised(this::physicalCard));
        routes.on("POST", "payments.example", "/api/gpr_physical_card_status/", authorised(this::physicalCardStatus));
        routes.on("POST", "payments.example", "/api/send_otp_card_usage/", authorised(this::cardOtp));
        // Retrofit sends the app's "/api/_checkOTP_mobile/ " without its trailing space
        routes.on("POST", "payments.example", "/api/_checkOTP_mobile/", this::checkCardOtp);
        routes.post("/apiv2/flight/fare-calendar", r -> fareCalendar(r, FLIGHT_FARES, 180));
        routes.post("/apiv2/bus/bus-fare-calendar", r -> fareCalendar(r, BUS_FARES, 90));
    }

    // ------------------------------------------------------------------ helpers

    /** The user an e-mail or mobile number names, or null. */
    public User find(String emailOrMobile) {
        if (emailOrMobile == null) return null;
        String key = emailOrMobile.trim().toLowerCase();
        synchronized (users) {
            for (User u : users.values()) {
                if (u.email.equals(key) || u.mobile.equals(key)) return u;
            }
        }
        return null;
    }

    /** The user of the request's Via-User-Token, or null. */
    public User signedIn(Request r) {
        String email = tokens.get(r.header("Via-User-Token"));
        return email == null ? null : users.get(email);
    }

    /** The last OTP sent to a user for a purpose ("login" or "reset"), or null. */
    public String lastOtp(String emailOrMobile, String purpose) {
        User u = find(emailOrMobile);
        return u == null ? null : otps.get(u.email + "/" + purpose);
    }

    private String newOtp(User u, String purpose) {
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(u.email + "/" + purpose, otp);
        return otp;
    }

    private static JsonObject json(Request r) {
        try {
            JsonElement e = JsonParser.parseString(r.body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static Response ok(String message, String data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("U", true);
        if (message != null) body.put("V", message);
        if (data != null) body.put("X", data);
        return Response.json(body);
    }

    static Response error(int code, String detail) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("errorCode", code);
        error.put("detail", detail);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("U", false);
        body.put("W", error);
        return Response.json(body);
    }

    private Map<String, Object> accountOf(User u) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("name", u.name);
        profile.put("emailId", u.email);
        profile.put("contactNumber", u.mobile);
        profile.put("referralCode", u.referralCode);
        profile.put("profilePicUrl", "");
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("profile", profile);
        account.put("expressCheckoutCardDetails", new ArrayList<>());
        return account;
    }

    // ------------------------------------------------------------------ sign-in, sign-up, passwords

    private Response signIn(Request r) {
        JsonObject in = json(r);
        String client = str(in, "authClient");
        if ("GOOGLE".equals(client) || "FACEBOOK".equals(client)) {
            return error(1002, "A " + client.toLowerCase() + " sign-in cannot be verified, please sign in with e-mail or mobile");
        }
        User u = find(str(in, "emailOrMobile"));
        String otp = str(in, "otp");
        if (u == null) {
            return error(1001, "No account with this e-mail or mobile number");
        }
        if (!otp.isEmpty()) {
            if (!otp.equals(otps.get(u.email + "/login"))) return error(1003, "Wrong OTP");
            otps.remove(u.email + "/login");
        } else if (!u.password.equals(str(in, "password"))) {
            return error(1001, "Wrong e-mail/mobile or password");
        }
        String token = "ut-" + Long.toHexString(random.nextLong());
        tokens.put(token, u.email);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("U", true);
        body.put("X", token);
        body.put("viaUserId", u.viaUserId);
        body.put("email", u.email);
        return Response.json(body);
    }

    private Response loginOtp(Request r) {
        User u = find(str(json(r), "emailOrMobile"));
        if (u == null) return error(1001, "No account with this e-mail or mobile number");
        newOtp(u, "login");
        return ok("OTP sent to your registered mobile number and e-mail", null);
    }

    private Response signUp(Request r) {
        JsonObject in = json(r);
        String email = str(in, "email").trim().toLowerCase();
        String mobile = str(in, "mobile").trim();
        if (email.isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(1010, "Please enter a valid e-mail");
        if (!mobile.matches("\\d{6,15}")) return error(1011, "Please enter a valid mobile number");
        if (str(in, "password").length() < 8) return error(1012, "The password must have at least 8 characters");
        if (find(email) != null) return error(1013, "An account with this e-mail already exists");
        if (find(mobile) != null) return error(1014, "An account with this mobile number already exists");
        add(str(in, "title"), str(in, "name").trim(), email, mobile, str(in, "password"));
        return ok("Registration successful", null);
    }

    private Response forgotPassword(Request r) {
        User u = find(str(json(r), "emailOrMobile"));
        if (u == null) return error(1001, "No account with this e-mail or mobile number");
        newOtp(u, "reset");
        return ok("OTP sent to your registered mobile number and e-mail", null);
    }

    private Response resetPassword(Request r) {
        JsonObject in = json(r);
        User u = find(str(in, "emailOrMobile"));
        if (u == null) return error(1001, "No account with this e-mail or mobile number");
        String otp = otps.get(u.email + "/reset");
        if (otp == null || !otp.equals(str(in, "otp"))) return error(1003, "Wrong OTP");
        if (str(in, "password").length() < 8) return error(1012, "The password must have at least 8 characters");
        passwordChanged(u, str(in, "password"));
        otps.remove(u.email + "/reset");
        return ok("Your password has been reset", null);
    }

    /** A new password ends every session of the user (their tokens are revoked). */
    public void passwordChanged(User u, String password) {
        u.password = password;
        synchronized (tokens) {
            java.util.Iterator<Map.Entry<String, String>> it = tokens.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> e = it.next();
                if (e.getValue().equals(u.email)) {
                    revokedTokens.add(e.getKey());
                    it.remove();
                }
            }
        }
    }

    // ------------------------------------------------------------------ account

    private Response refreshUser(Request r) {
        String token = r.header("Via-User-Token");
        if (token != null && revokedTokens.contains(token)) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("U", true);
            body.put("V", "Your password was changed, please sign in again");
            body.put("X", "true");
            return Response.json(body);
        }
        if (signedIn(r) == null) return error(1020, "Not signed in");
        return ok(null, "false");
    }

    private Response account(Request r) {
        User u = signedIn(r);
        if (u == null) return error(1020, "Your session has expired, please sign in again");
        if (u.checkDevices && !u.verifiedDevices.contains(r.header("device-id"))) {
            return error(1030, "Please verify this device with the OTP sent to your mobile");
        }
        return Response.json(accountOf(u));
    }

    private Response sendDeviceOtp(Request r) {
        User u = signedIn(r);
        if (u == null) return error(1020, "Your session has expired, please sign in again");
        newOtp(u, "device");
        return ok("OTP sent to your mobile number " + u.mobile.substring(0, 2) + "******" + u.mobile.substring(8), null);
    }

    private Response verifyDeviceOtp(Request r) {
        User u = signedIn(r);
        if (u == null) return error(1020, "Your session has expired, please sign in again");
        String otp = otps.get(u.email + "/device");
        if (otp == null || !otp.equals(str(json(r), "value"))) return error(1003, "Wrong OTP");
        otps.remove(u.email + "/device");
        u.verifiedDevices.add(r.header("device-id"));
        return ok("This device is verified, please sign in again", null);
    }

    private Response editName(Request r) {
        User u = signedIn(r);
        if (u == null) return error(1020, "Your session has expired, please sign in again");
        String name = str(json(r), "name").trim();
        if (name.isEmpty()) return error(1021, "Please enter your name");
        u.name = name;
        return Response.json(accountOf(u));
    }

    private Response signOut(Request r) {
        String email = tokens.remove(r.header("Via-User-Token"));
        return email == null ? error(1020, "Not signed in") : ok("Signed out", null);
    }

    /**
     * The user's referral earnings and their total (points not yet expired); dates as the app
     * reads them: date like Date.toString(), expiryDate "dd MMM yyyy".
     */
    private Response pointsDetails(Request r) {
        User u = signedIn(r);
        if (u == null) return error(1020, "Your session has expired, please sign in again");
        List<Map<String, Object>> earnings;
        synchronized (u.earnings) {
            earnings = new ArrayList<>(u.earnings);
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.format.DateTimeFormatter date = java.time.format.DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyyy", java.util.Locale.ENGLISH);
        java.time.format.DateTimeFormatter expiry = java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH);
        int total = 0;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> e : earnings) {
            java.time.LocalDate expires = (java.time.LocalDate) e.get("expiry");
            if (!expires.isBefore(today)) total += (Integer) e.get("amount");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", e.get("id"));
            row.put("amount", e.get("amount"));
            row.put("date", ((java.time.LocalDate) e.get("day")).atTime(10, 30).atZone(java.time.ZoneId.systemDefault()).format(date));
            row.put("expiryDate", expires.format(expiry));
            row.put("misc", e.get("misc"));
            row.put("type", e.get("type"));
            list.add(row);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("totalAmount", total);
        body.put("list", list);
        return Response.json(body);
    }

    /** The text of the SMS the server sent to a mobile number (the referral OTP), or null. */
    public String smsFor(String mobile) {
        String otp = mobileOtps.get(mobile);
        return otp == null ? null : otp + " is your Via OTP to claim your referral points. Do not share it with anyone.";
    }

    private Response referralOtp(Request r) {
        String mobile;
        try {
            mobile = str(JsonParser.parseString(EncryptDecryptUtil.decrypt(r.param("data"))).getAsJsonObject(), "A");
        } catch (RuntimeException e) {
            return Response.json(Collections.singletonMap("success", false));
        }
        if (!mobile.matches("\\d{10}")) return Response.json(Collections.singletonMap("success", false));
        mobileOtps.put(mobile, String.format("%06d", random.nextInt(1000000)));
        return Response.json(Collections.singletonMap("success", true));
    }

    private Response referralConversion(Request r) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", false);
        String code = r.param("referrer_email");
        User referrer = null;
        synchronized (users) {
            for (User u : users.values()) {
                if (u.referralCode.equalsIgnoreCase(code == null ? "" : code.trim())) referrer = u;
            }
        }
        User referee = find(r.param("referee_email"));
        String mobile = r.param("mobile_number");
        String otp = mobile == null ? null : mobileOtps.get(mobile);
        if (referrer == null) {
            body.put("message", "This invitee code is not valid");
            body.put("failure_type", "INVALID_REFERRER");
        } else if (otp == null || !otp.equals(r.param("otp"))) {
            body.put("message", "The OTP does not match the mobile number");
            body.put("failure_type", "WRONG_OTP");
        } else if (referee == null || referee == referrer) {
            body.put("message", "You cannot claim your own referral");
            body.put("failure_type", "SELF_REFERRAL");
        } else if (referralClaims.contains(referee.email)) {
            body.put("message", "You have already claimed a referral");
            body.put("failure_type", "ALREADY_CLAIMED");
        } else {
            referralClaims.add(referee.email);
            mobileOtps.remove(mobile);
            earn(referrer, REFERRAL_POINTS, java.time.LocalDate.now(), "Referral: " + referee.name + " joined");
            body.put("success", true);
            body.put("message", referrer.name + " thanks you: the referral is claimed");
        }
        return Response.json(body);
    }

    private Response referRank(Request r) {
        User u = find(r.param("referrer_email"));
        int installs = 0;
        int rank = 0;
        if (u != null) {
            synchronized (users) {
                List<User> all = new ArrayList<>(users.values());
                rank = all.indexOf(u) + 1;
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("referRank", rank);
        body.put("numberOfInstalls", installs);
        return Response.json(body);
    }

    private Response saveUserInfo(Request r) {
        String data = r.param("data");
        try {
            JsonObject info = JsonParser.parseString(EncryptDecryptUtil.decrypt(data)).getAsJsonObject();
            savedUserInfo.add(info);
            return ok("saved", null);
        } catch (RuntimeException e) {
            return error(1042, "data is not readable");
        }
    }

    private Response userData(Request r) {
        JsonObject data;
        try {
            data = JsonParser.parseString(r.param("data")).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(1040, "data is not a JSON object");
        }
        User u = find(str(data, "email_id"));
        if (u == null) u = find(str(data, "via_user_id"));
        if (u == null) return error(1001, "No account with this e-mail or mobile number");
        if ("FETCH_INFO".equals(r.param("request_info_type"))) {
            JsonObject list = new JsonObject();
            com.google.gson.JsonArray passengers = new com.google.gson.JsonArray();
            synchronized (u.passengers) {
                for (JsonObject p : u.passengers) passengers.add(p);
            }
            list.add("passengerDetails", passengers);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("U", true);
            body.put("user_data", list.toString());
            return Response.json(body);
        }
        return error(1041, "unknown request_info_type");
    }

    private Response transactions(Request r) {
        User u = signedIn(r);
        if (u == null) return error(1020, "Your session has expired, please sign in again");
        JsonObject in = json(r);
        List<Map<String, Object>> newestFirst = new ArrayList<>(u.transactions);
        Collections.reverse(newestFirst);
        List<Map<String, Object>> page = new ArrayList<>();
        if (in.has("referenceIds") && in.get("referenceIds").isJsonArray()) {
            List<String> ids = new ArrayList<>();
            in.getAsJsonArray("referenceIds").forEach(e -> ids.add(e.getAsString()));
            for (Map<String, Object> t : newestFirst) {
                if (ids.contains(t.get("referenceId"))) page.add(t);
            }
        } else {
            int offset = in.has("offset") ? in.get("offset").getAsInt() : 0;
            int count = in.has("count") ? in.get("count").getAsInt() : 50;
            for (int i = offset; i < Math.min(newestFirst.size(), offset + count); i++) page.add(newestFirst.get(i));
        }
        return Response.json(Collections.singletonMap("paymentRecords", page));
    }

    private Response travellerAuto(Request r) {
        User u = signedIn(r);
        String typed = r.path.substring(r.path.lastIndexOf('/') + 1).trim().toLowerCase();
        List<Map<String, String>> names = new ArrayList<>();
        if (u != null && !typed.isEmpty()) {
            String filter = r.param("filter") == null ? "" : r.param("filter");
            synchronized (u.passengers) {
                for (JsonObject p : u.passengers) {
                    String name = "1".equals(filter) ? str(p, "firstName")
                            : "2".equals(filter) ? str(p, "lastName")
                            : (str(p, "firstName") + " " + str(p, "lastName")).trim();
                    if (name.toLowerCase().startsWith(typed)) names.add(Collections.singletonMap("name", name));
                }
            }
        }
        return Response.json(Collections.singletonMap("coTravellers", names));
    }

    private Response referralCountForRecharge(Request r) {
        // a signed-in user may make REFERRAL_RECHARGES recharges on referral points
        User u = signedIn(r);
        return Response.text(200, "text/plain;charset=utf-8", String.valueOf(u == null ? 0 : REFERRAL_RECHARGES - u.referralRechargesUsed));
    }

    /** Base one-way fares (rupees) by route "FROM-TO", either direction. */
    private static final Map<String, Integer> FLIGHT_FARES = new LinkedHashMap<>();
    private static final Map<String, Integer> BUS_FARES = new LinkedHashMap<>();

    static {
        FLIGHT_FARES.put("DEL-BOM", 4200);
        FLIGHT_FARES.put("DEL-BLR", 5100);
        FLIGHT_FARES.put("BOM-BLR", 3300);
        FLIGHT_FARES.put("DEL-CCU", 4600);
        FLIGHT_FARES.put("BOM-GOI", 2800);
        FLIGHT_FARES.put("BLR-MAA", 2500);
        BUS_FARES.put("Bangalore-Chennai", 650);
        BUS_FARES.put("Mumbai-Pune", 400);
        BUS_FARES.put("Delhi-Jaipur", 550);
        BUS_FARES.put("Bangalore-Hyderabad", 900);
    }

    private static Integer baseFare(Map<String, Integer> fares, String from, String to) {
        Integer fare = fares.get(from + "-" + to);
        return fare != null ? fare : fares.get(to + "-" + from);
    }

    /**
     * One entry per day from startDate to endDate (at most the given number of days) on a route
     * the server knows; time of day 2-5 (a part of the day) has fewer flights, so it costs 8% more.
     */
    private Response fareCalendar(Request r, Map<String, Integer> fares, int maxDays) {
        JsonObject in = json(r);
        Integer base = baseFare(fares, str(in, "source"), str(in, "destination"));
        List<Map<String, Object>> days = new ArrayList<>();
        if (base != null) {
            java.time.LocalDate today = java.time.LocalDate.now();
            java.time.LocalDate start = str(in, "startDate").isEmpty() ? today : java.time.LocalDate.parse(str(in, "startDate"));
            java.time.LocalDate end = str(in, "endDate").isEmpty() ? start.plusDays(maxDays) : java.time.LocalDate.parse(str(in, "endDate"));
            int timeOfDay = in.has("timeOfDay") && !in.get("timeOfDay").isJsonNull() ? in.get("timeOfDay").getAsInt() : 1;
            for (java.time.LocalDate d = start; !d.isAfter(end) && days.size() < maxDays; d = d.plusDays(1)) {
                long ahead = java.time.temporal.ChronoUnit.DAYS.between(today, d);
                double fare = base;
                if (ahead < 7) fare *= 1.35;
                else if (ahead < 21) fare *= 1.15;
                java.time.DayOfWeek w = d.getDayOfWeek();
                if (w == java.time.DayOfWeek.FRIDAY || w == java.time.DayOfWeek.SUNDAY) fare *= 1.10;
                if (timeOfDay > 1) fare *= 1.08;
                Map<String, Object> day = new LinkedHashMap<>();
                day.put("date", d.toString());
                day.put("price", (int) Math.round(fare));
                days.add(day);
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("calendarData", days);
        return Response.json(body);
    }

    private Response complaintStatus(Request r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) return Response.json(401, Collections.singletonMap("status_desc", "Not authorised"));
        JsonObject in = json(r);
        String[] ticket = complaints.get(str(in, "ticket_number").trim().toUpperCase());
        User owner = ticket == null ? null : users.get(ticket[0]);
        User asked = find(str(in, "user_info"));
        String state = ticket == null || owner != asked ? "No complaint with this number for this e-mail or mobile number" : ticket[1];
        return Response.json(Collections.singletonMap("status_desc", state));
    }

    private Response updateCardHolder(Request r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) return Response.json(401, Collections.singletonMap("status_desc", "Not authorised"));
        JsonObject in = json(r);
        Map<String, Object> body = new LinkedHashMap<>();
        String missing = null;
        for (String field : new String[]{"mobile_number", "occupation", "annualIncome", "maritalStatus"}) {
            if (str(in, field).isEmpty()) missing = field;
        }
        boolean nominee = in.has("isNomineeAdded") && !in.get("isNomineeAdded").isJsonNull() && in.get("isNomineeAdded").getAsBoolean();
        if (missing == null && nominee) {
            for (String field : new String[]{"nomineeName", "nomineeRelationship", "nomineeDob"}) {
                if (str(in, field).isEmpty()) missing = field;
            }
        }
        if (missing != null) {
            body.put("status_code", "F");
            body.put("status_desc", "Please fill in " + missing);
        } else {
            cardHolderProfiles.put(str(in, "mobile_number"), in);
            body.put("status_code", "S");
            body.put("status_desc", "Your details are updated");
        }
        return Response.json(body);
    }

    private Response shortenUrl(Request r) {
        String longUrl = str(json(r), "longUrl");
        if (longUrl.isEmpty()) return Response.json(400, "{\"error\":{\"code\":400,\"message\":\"Required parameter: longUrl\"}}");
        String id = Integer.toString(Math.abs(longUrl.hashCode()), 36);
        shortUrls.put(id, longUrl);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("kind", "urlshortener#url");
        body.put("id", "https://goo.gl/" + id);
        body.put("longUrl", longUrl);
        return Response.json(body);
    }

    // ------------------------------------------------------------------ prepaid (GPR) card

    private static Endpoints.Handler authorised(Endpoints.Handler h) {
        return r -> {
            String auth = r.header("Authorization");
            if (auth == null || !(auth.startsWith("Basic ") || auth.startsWith("Bearer"))) {
                return Response.json(401, Collections.singletonMap("status_desc", "Not authorised"));
            }
            return h.handle(r);
        };
    }

    private static Map<String, Object> payload(String statusCode, String message, Map<String, Object> data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statusCode", statusCode);
        body.put("message", message);
        if (data != null) body.put("payload", Collections.singletonMap("data", data));
        return body;
    }

    private Card cardOfMobile(String mobile) {
        synchronized (cards) {
            for (Card c : cards.values()) {
                if (c.mobile.equals(mobile) && !"Replaced".equals(c.status)) return c;
            }
        }
        return null;
    }

    private Response gprUsers(Request r) {
        Map<String, Object> body = new LinkedHashMap<>();
        boolean allowed = cardOfMobile(str(json(r), "mobile")) != null;
        body.put("allowed", allowed);
        body.put("status_code", allowed ? "S" : "F");
        body.put("status_desc", allowed ? "Prepaid card available" : "The prepaid card is not offered for this mobile number");
        return Response.json(body);
    }

    private Response cardPage(Request r, String page) {
        JsonObject in = json(r);
        Card card = cards.get(str(in, "crn"));
        if (card == null) return Response.json(404, payload("404", "No card with this CRN", null));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", "https://merchant-api.example/gpr/" + page + "/" + card.crn
                + ("card".equals(page) ? "?displayCardNumber=" + str(in, "displayCardNumber") : ""));
        return Response.json(payload("200", "OK", data));
    }

    private Response cardDetail(Request r) {
        Card card = cards.get(str(json(r), "crn"));
        if (card == null) return Response.json(payload("404", "No card with this CRN", null));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("crn", card.crn);
        data.put("status", card.status);
        data.put("card_limit", Collections.singletonMap("domestic", card.limits));
        return Response.json(payload("200", "OK", data));
    }

    private Response cardBlockUnblock(Request r) {
        JsonObject in = json(r);
        Card card = cards.get(str(in, "crn"));
        String status = str(in, "status");
        Map<String, Object> data = new LinkedHashMap<>();
        if (card == null || !("block".equals(status) || "unblock".equals(status))) {
            data.put("status", "F");
            data.put("msg", card == null ? "No card with this CRN" : "Unknown card status " + status);
            return Response.json(payload("400", "Not changed", data));
        }
        card.status = "block".equals(status) ? "Blocked" : "Active";
        data.put("status", "S");
        data.put("msg", "block".equals(status) ? "Your card is blocked" : "Your card is unblocked");
        return Response.json(payload("200", "OK", data));
    }

    private Response cardUsage(Request r) {
        JsonObject in = json(r);
        Card card = cards.get(str(in, "crn"));
        String mobile = str(in, "mobile");
        String otp = cardOtps.get(mobile);
        Map<String, Object> data = new LinkedHashMap<>();
        if (card == null || !card.mobile.equals(mobile) || otp == null || !otp.equals(str(in, "otp"))) {
            data.put("status", "F");
            data.put("message", card == null ? "No card with this CRN" : "Invalid OTP");
            return Response.json(payload("400", "Not changed", data));
        }
        cardOtps.remove(mobile);
        for (String kind : new String[]{"ecom", "pos", "atm", "contactless"}) {
            boolean allowed = in.has(kind + "_allowed") && !in.get(kind + "_allowed").isJsonNull() && in.get(kind + "_allowed").getAsBoolean();
            card.limits.put(kind + "_allowed", allowed ? "1" : "0");
            card.limits.put(kind + "_limit", allowed ? str(in, kind + "_limit") : "0");
        }
        data.put("status", "S");
        data.put("message", "Your card usage limits are updated");
        return Response.json(payload("200", "OK", data));
    }

    private int nextCrn = 5004418;

    private Response replaceCard(Request r) {
        Card old = cards.get(str(json(r), "crn"));
        Map<String, Object> body = new LinkedHashMap<>();
        if (old == null || "Blocked".equals(old.status) || "Replaced".equals(old.status)) {
            body.put("statusCode", "400");
            body.put("message", old == null ? "No card with this CRN" : "This card cannot be replaced");
            return Response.json(body);
        }
        Card card = new Card();
        card.crn = "CRN" + nextCrn++;
        card.mobile = old.mobile;
        card.limits.putAll(old.limits);
        old.status = "Replaced";
        cards.put(card.crn, card);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("crn", card.crn);
        data.put("status", card.status);
        body.put("statusCode", "201");
        body.put("message", "Created");
        body.put("payload", Collections.singletonMap("data", data));
        return Response.json(body);
    }

    private Response physicalCard(Request r) {
        Card card = cards.get(str(json(r), "crn"));
        Map<String, Object> body = new LinkedHashMap<>();
        if (card == null || "Blocked".equals(card.status)) {
            body.put("statusCode", 400);
            body.put("message", card == null ? "No card with this CRN" : "Your card is blocked");
            return Response.json(body);
        }
        boolean again = card.docket != null;
        if (!again) card.docket = "DKT" + nextDocket++;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("crn", card.crn);
        data.put("docketNumber", card.docket);
        body.put("statusCode", 200);
        body.put("message", (again ? "Your physical card was already sent, docket number " : "Your physical card is on its way, docket number ") + card.docket);
        body.put("payload", Collections.singletonMap("data", data));
        return Response.json(body);
    }

    private Response physicalCardStatus(Request r) {
        Card card = cardOfMobile(str(json(r), "username"));
        Map<String, Object> body = new LinkedHashMap<>();
        boolean sent = card != null && card.docket != null;
        body.put("show_msg", sent);
        body.put("status_desc", sent ? "Your physical card is dispatched, docket number " + card.docket : "No request with this username");
        return Response.json(body);
    }

    /** Card-usage OTPs sent, by mobile number. */
    private final Map<String, String> cardOtps = Collections.synchronizedMap(new LinkedHashMap<String, String>());

    private Response cardOtp(Request r) {
        String mobile = str(json(r), "mobile");
        Card card = cardOfMobile(mobile);
        if (card == null) return Response.json(status("F", "No card for this mobile number"));
        String otp = String.format("%06d", random.nextInt(1000000));
        cardOtps.put(mobile, otp);
        return Response.json(status("S", "OTP sent to " + mobile));
    }

    /** The card-usage OTP last sent to a mobile number (as the phone reads it), or null. */
    public String cardOtpFor(String mobile) {
        return cardOtps.get(mobile);
    }

    private Response checkCardOtp(Request r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer")) return null;
        String mobile = r.param("mobile");
        String otp = cardOtps.get(mobile);
        boolean ok = otp != null && otp.equals(r.param("otp"));
        if (ok) cardOtps.remove(mobile);
        return Response.json(ok ? status("S", "OTP verified") : status("F", "Invalid OTP"));
    }

    private static Map<String, String> status(String code, String desc) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("status_code", code);
        body.put("status_desc", desc);
        return body;
    }
}
