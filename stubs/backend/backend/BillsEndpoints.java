// Backend stand-in: the bill-payment part's endpoints.
//   BBPS "BbpouApi" XML servlet (any host; the app spells several), by requestType:
//     CATEGORYLIST -> <BillerCatagory><catagory>..; BILLERLISTBYCAT&category=C -> <billerList><biller>..;
//     BILLERLFORM&billerId=B -> <BillFetchCustomParams><customParams>..<customerInfo>..;
//     FETCHREQUEST=<ns2:FetchRequest> -> <FetchResponse> (the bill of the customer number entered;
//       "0" due once paid; errorMessages for an unknown number);
//     BILLPAY&billpayrequest=<ns2:PaymentRequest> -> <ns2:PaymentReceipt> (marks the bill paid and
//       debits the payer's wallet in WalletAccountEndpoints; errorMessages when short or amount differs).
//   Prepaid top-up: operators (POST myaccount.itzcash.com /easy/servlet/MWalletAppServlet about=prepaidOperator),
//     states (GET /mobile/TOP_UP_STATES), operator and circle of a number (GET
//     /mobile/operator-and-circle-from-number data=enc{mobileNumber}: by its number series), plans
//     (POST /mobile/get-top-up-offer data=enc{apiProvider,circleId,operatorId}), the wallet's prepaid
//     recharge (myaccount.wallet.example /easy/servlet/MWalletAppServlet inputXML=<prepaidRechargeRequest>,
//     requestType 300: debits the wallet, keeps the recharge; answers its bill number and time).
//   Control panel pull (GET /apiv2/b2b/ctpull data=JSON{formId,isDetailedDataRequired,valuePairList[{first,second}]}):
//     DTH_GET_OPERATORS -> one row per DTH operator leading to FETCH_DTH_FIELDS with its operator;
//     formControlPanel -> one row per agent page; with a page pair -> its webViewUrl on the agent site.
//   Control panel push (POSTBODY /apiv2/b2b/ctpush, the same JSON as body): MONEY_TRANSFER_LOGIN
//     {mobileNo} -> the remitter's MONEY_TRANSFER_HOME (name, limit left, beneficiaries) or an error.
//     GST_REGISTRATION {gstNumber, companyName, companyEmail} -> kept in gstRegistrations when the GSTIN
//     is well formed (state code, PAN, entity, Z, check character), else an error.
//   Deposit update (POSTBODY /apiv2/payment/update-deposit, flat JSON of strings with its type): kept
//     in deposits; -> {U, V message with its reference}.
//   Payment of a booked top-up (POST /bdo action1=gateway_redirect_data_action referenceID=TU...): the
//     EbixCash wallet sub-type debits the wallet of paymentDetail's username and marks it paid; another
//     medium (net banking) and other references pass on to the payment stand-in (null), which answers
//     with its bank page and marks the top-up paid on the bank's return; its order details (GET
//     /api/topup/order_details data=JSON{referenceId}).
//   Payment attributes of its own flows (POST /mobile/get-payment-attributes, productFlow TOPUP_FLOW,
//     DTH_FLOW or RECHARGE_FLOW; the payment part answers the other flows and lists these in its
//     all-products answer).
//   Account recharge (POSTBODY /apiv2/payment/wallet/recharge, PaymentRequest JSON): a RECHARGE order
//     the payment stand-in holds and pays on its bank page (its complete-payment answer).
//   Top-up action (POST /mobile/top-up-action data=enc TopUpRequestObject): a free recharge on referral
//     points (coupon of a RECHARGE gift) uses one of the signed-in user's referral recharges
//     (AccountEndpoints); a paid top-up (product_flow set) is booked for payment. -> {code, msg,
//     reference_id, amount, supplierResponse}.
// Data: a few categories, billers, their forms and customers' bills; the payments made; operators,
// circles, number series, plans; the recharges made.
package backend;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class BillsEndpoints implements Endpoints {

    /** A biller: id, name, category, fetch requirement, accepts ad-hoc payment, its one customer param. */
    static final class Biller {
        final String id, name, category, fetchRequirement, param;
        final boolean adhoc;
        final int minLength, maxLength;

        Biller(String id, String name, String category, String fetchRequirement, boolean adhoc, String param, int minLength, int maxLength) {
            this.id = id; this.name = name; this.category = category;
            this.fetchRequirement = fetchRequirement; this.adhoc = adhoc;
            this.param = param; this.minLength = minLength; this.maxLength = maxLength;
        }
    }

    /** A customer's bill at a biller. amountPaise 0 once paid. */
    public static final class Bill {
        public final String billerId, customerNumber, customerName, billNumber, billDate, dueDate, billPeriod;
        public long amountPaise;
        public String refId, paidTxn;

        Bill(String billerId, String customerNumber, String customerName, String billNumber, long amountPaise) {
            this.billerId = billerId; this.customerNumber = customerNumber; this.customerName = customerName;
            this.billNumber = billNumber; this.amountPaise = amountPaise;
            // Every bill gets the same fixed bill date, due date and billing period here, whatever
            // the biller or customer, whereas a real biller reports each bill's own dates and
            // period.
            this.billDate = "2026-12-01"; this.dueDate = "2026-12-20"; this.billPeriod = "NOVEMBER";
        }
    }

    /** A payment the servlet accepted. */
    public static final class Payment {
        public final String txnRefId, billerId, customerMobile;
        public final long amountPaise;
        public final Map<String, String> params;

        Payment(String txnRefId, String billerId, String customerMobile, long amountPaise, Map<String, String> params) {
            this.txnRefId = txnRefId; this.billerId = billerId; this.customerMobile = customerMobile;
            this.amountPaise = amountPaise; this.params = params;
        }
    }

    public final List<String> categories = new ArrayList<>(Arrays.asList(
            "Electricity", "Water", "Gas", "Broadband Postpaid", "Mobile Prepaid", "DTH", "Insurance"));

    public final List<Biller> billers = new ArrayList<>(Arrays.asList(
            new Biller("ELEC00000CITY1", "City Power Ltd", "Electricity", "MANDATORY", false, "Consumer Number", 6, 10),
            new Biller("ELEC00000STATE", "State Electricity Board", "Electricity", "MANDATORY", false, "Account Number", 8, 12),
            new Biller("WATR00000MUNI1", "Municipal Water Board", "Water", "MANDATORY", true, "Connection ID", 4, 8),
            new Biller("GAS000000PIPE1", "Piped Gas Co", "Gas", "NOT_SUPPORTED", true, "BP Number", 6, 10),
            new Biller("BROA00000NET01", "FastNet Broadband", "Broadband Postpaid", "MANDATORY", false, "Account Number", 6, 10)));

    /** Operators: name, operatorId, apiProviderId. */
    static final String[][] OPERATORS = {{"Airtel", "1", "AT"}, {"Jio", "2", "RJ"}, {"Vi", "3", "VF"}, {"BSNL", "4", "BS"}};
    /** Circles: code, name. */
    static final String[][] CIRCLES = {{"MH", "Maharashtra"}, {"KA", "Karnataka"}, {"DL", "Delhi"}, {"TN", "Tamil Nadu"}};
    /** Number series (first four digits): operatorId, circle code. */
    static final String[][] SERIES = {{"9812", "1", "MH"}, {"9876", "1", "MH"}, {"7012", "2", "KA"}, {"9900", "3", "DL"}, {"9444", "4", "TN"}};
    /** Plans: operatorId, circle, amount, validity, details, offer type. */
    static final String[][] PLANS = {
            {"1", "MH", "199", "28 days", "1.5 GB/day, unlimited calls", "Unlimited"},
            {"1", "MH", "479", "56 days", "1.5 GB/day, unlimited calls", "Unlimited"},
            {"1", "MH", "98", "Existing", "5 GB data", "Data"},
            {"2", "KA", "239", "28 days", "1.5 GB/day", "Unlimited"},
            {"3", "DL", "299", "28 days", "1.5 GB/day", "Unlimited"}};

    /** A prepaid recharge the wallet paid. */
    public static final class Recharge {
        public final String transactionId, payer, mobileNo, operatorId;
        public final int amount;

        Recharge(String transactionId, String payer, String mobileNo, String operatorId, int amount) {
            this.transactionId = transactionId; this.payer = payer; this.mobileNo = mobileNo;
            this.operatorId = operatorId; this.amount = amount;
        }
    }

    /** A top-up booked through the top-up action: reference, mobile, operator, circle, amount, free or paid. */
    public static final class TopUp {
        public final String reference, mobileNo, operatorId, circle, flow;
        public final int amount;
        public boolean paid;
        public final String created = new java.text.SimpleDateFormat("dd MMM yyyy, HH:mm", java.util.Locale.ENGLISH).format(new java.util.Date());

        TopUp(String reference, String mobileNo, String operatorId, String circle, int amount, String flow) {
            this.reference = reference; this.mobileNo = mobileNo; this.operatorId = operatorId;
            this.circle = circle; this.amount = amount; this.flow = flow;
        }
    }

    public final List<TopUp> topUps = Collections.synchronizedList(new ArrayList<TopUp>());

    public final List<Recharge> recharges = Collections.synchronizedList(new ArrayList<Recharge>());

    public final List<Bill> bills = Collections.synchronizedList(new ArrayList<Bill>());
    public final List<Payment> payments = Collections.synchronizedList(new ArrayList<Payment>());
    private int nextRef = 7001;

    public BillsEndpoints() {
        seed();
    }

    /** (Re)creates the customers' bills. */
    public void seed() {
        bills.clear();
        payments.clear();
        recharges.clear();
        topUps.clear();
        deposits.clear();
        bills.add(new Bill("ELEC00000CITY1", "1234567", "Ravi Kumar", "CP-2026-11-1234567", 84250));
        bills.add(new Bill("ELEC00000CITY1", "7654321", "Meena Iyer", "CP-2026-11-7654321", 0));
        bills.add(new Bill("ELEC00000STATE", "90001234", "Ravi Kumar", "SEB-90001234-11", 212000));
        bills.add(new Bill("WATR00000MUNI1", "4411", "Ravi Kumar", "MWB-4411-11", 31500));
        bills.add(new Bill("BROA00000NET01", "556677", "Ravi Kumar", "FN-556677-11", 99900));
    }

    @Override
    public void register(Routes routes) {
        routes.on(null, null, "/easypp/servlet/BbpouApi", this::bbpou);
        routes.on(null, "myaccount.itzcash.com", "/easy/servlet/MWalletAppServlet", this::operators);
        routes.post("/mobile/top-up-action", this::topUpAction);
        routes.get("/apiv2/b2b/ctpull", this::controlPanelPull);
        routes.post("/apiv2/b2b/ctpush", this::controlPanelPush);
        routes.post("/apiv2/payment/update-deposit", this::updateDeposit);
        routes.post("/apiv2/payment/wallet/recharge", this::accountRecharge);
        routes.post("/bdo", this::payTopUp);
        routes.get("/api/topup/order_details", this::topUpOrder);
        routes.post("/mobile/get-payment-attributes", r -> {
            com.google.gson.JsonObject q = r.param("data") == null ? new com.google.gson.JsonObject()
                    : com.google.gson.JsonParser.parseString(r.param("data")).getAsJsonObject();
            Map<String, Object> options = paymentOptions(str(q, "productFlow"));
            return options == null ? null : Response.json(options);
        });
        routes.on(null, "myaccount.wallet.example", "/easy/servlet/MWalletAppServlet", this::prepaidRecharge);
        routes.get("/mobile/TOP_UP_STATES", r -> {
            List<Map<String, String>> states = new ArrayList<>();
            for (String[] c : CIRCLES) states.add(map("stateCode", c[0], "stateName", c[1]));
            return Response.json(states);
        });
        routes.get("/mobile/operator-and-circle-from-number", this::operatorAndCircle);
        routes.post("/mobile/get-top-up-offer", this::plans);
    }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    static String[] operator(String operatorIdOrProvider) {
        for (String[] o : OPERATORS) if (o[1].equals(operatorIdOrProvider) || o[2].equals(operatorIdOrProvider)) return o;
        for (String[] o : DTH_OPERATORS) if (o[1].equals(operatorIdOrProvider) || o[2].equals(operatorIdOrProvider)) return o;
        return null;
    }

    static String circleName(String code) {
        for (String[] c : CIRCLES) if (c[0].equals(code)) return c[1];
        return null;
    }

    /** The "data" parameter: JSON encrypted with the app's key. */
    static com.google.gson.JsonObject data(Request r) {
        return com.google.gson.JsonParser.parseString(app.util.EncryptDecryptUtil.decrypt(r.param("data"))).getAsJsonObject();
    }

    static String str(com.google.gson.JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    Response operators(Request r) {
        // the recharge screens ask with about=prepaidOperator; the rewards page GETs the bare URL
        if (r.param("about") != null && !"prepaidOperator".equals(r.param("about"))) return null;
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] o : OPERATORS) {
            list.add(map("name", o[0], "imageURL", "https://myaccount.itzcash.com/img/" + o[2] + ".png", "operatorId", o[1],
                    "apiProviderId", o[2], "m_isActive", "true", "m_provideEnabled", "true"));
        }
        return Response.json(list);
    }

    Response operatorAndCircle(Request r) {
        String mobile = str(data(r), "mobileNumber");
        Map<String, String> answer = new LinkedHashMap<>();
        for (String[] s : SERIES) {
            if (mobile != null && mobile.startsWith(s[0])) {
                String[] o = operator(s[1]);
                answer = map("apiProviderId", o[2], "circleId", s[2], "circleName", circleName(s[2]), "operatorId", o[1], "operatorName", o[0]);
            }
        }
        return Response.json(answer);
    }

    Response plans(Request r) {
        com.google.gson.JsonObject q = data(r);
        String[] o = operator(str(q, "operatorId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] p : PLANS) {
            if (o != null && p[0].equals(o[1]) && p[1].equals(str(q, "circleId"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("amount", p[2]); m.put("validity", p[3]); m.put("details", p[4]); m.put("offerType", p[5]); m.put("isEnable", true);
                list.add(m);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("elviTiaList", list);
        return Response.json(answer);
    }

    /** DTH operators: name, operatorId, apiProviderId. */
    static final String[][] DTH_OPERATORS = {{"Tata Play", "21", "TP"}, {"Dish TV", "22", "DT"}, {"Sun Direct", "23", "SD"}};

    /**
     * The payment options of a flow this part serves, null for another flow: net banking (the
     * payment stand-in's HDFC Bank); the wallet (ITZ) for the top-up flow only, whose booked
     * top-up the wallet pays at once when it holds enough (ItzInstantPaymentHandler takes the
     * wallet's sub-type from it). The DTH payment screen, which opens when the wallet holds too
     * little, is not offered the wallet.
     */
    static Map<String, Object> paymentOptions(String flow) {
        if (!Arrays.asList("TOPUP_FLOW", "DTH_FLOW", "RECHARGE_FLOW").contains(flow)) return null;
        List<Map<String, Object>> subTypes = new ArrayList<>();
        if ("TOPUP_FLOW".equals(flow)) subTypes.add(subType("ITZWALLET", "EbixCash Wallet", 45));
        subTypes.add(subType("NB", "HDFC Bank", 21));
        Map<String, Object> options = new LinkedHashMap<>();
        options.put("payment_sub_types", subTypes);
        return options;
    }

    static Map<String, Object> subType(String type, String name, int id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("medium", type); m.put("type", type); m.put("name", name); m.put("id", id);
        return m;
    }

    static Map<String, Object> pair(String name, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("first", name);
        m.put("second", value);
        return m;
    }

    /** Control panel pages: title, formId, note, page of the agent site. */
    static final String[][] AGENT_PAGES = {
            {"Agent Profile", "AGENT_PROFILE", "Your details and credit limit", "agent-profile"},
            {"Account Statement", "ACCOUNT_STATEMENT", "Bookings and deposits", "account-statement"}};

    /** The "page" the request's value pairs name, or null. */
    static String pageOf(com.google.gson.JsonObject request) {
        if (!request.has("valuePairList") || !request.get("valuePairList").isJsonArray()) return null;
        for (com.google.gson.JsonElement e : request.getAsJsonArray("valuePairList")) {
            if ("page".equals(str(e.getAsJsonObject(), "first"))) return str(e.getAsJsonObject(), "second");
        }
        return null;
    }

    static String[] agentPage(String formId) {
        for (String[] page : AGENT_PAGES) if (page[1].equals(formId)) return page;
        return null;
    }

    Response controlPanelPull(Request r) {
        com.google.gson.JsonObject q = com.google.gson.JsonParser.parseString(r.param("data")).getAsJsonObject();
        String formId = str(q, "formId");
        Map<String, Object> answer = new LinkedHashMap<>();
        List<Map<String, Object>> fields = new ArrayList<>();
        if ("DTH_GET_OPERATORS".equals(formId)) {
            for (String[] o : DTH_OPERATORS) {
                List<Map<String, Object>> next = new ArrayList<>();
                next.add(pair("formId", "FETCH_DTH_FIELDS"));
                next.add(pair("isDetailedDataRequired", true));
                next.add(pair("name", o[0]));
                next.add(pair("operatorId", o[1]));
                next.add(pair("apiProviderId", o[2]));
                fields.add(pair(o[0], next));
            }
        } else if ("formControlPanel".equals(formId) && pageOf(q) != null) {
            // an agent page is shown on the agent site
            fields.add(pair("webViewUrl", "https://mobi.travel.example/b2b/" + agentPage(pageOf(q))[3]));
        } else if ("formControlPanel".equals(formId)) {
            // the agent's control panel: one row per page (pulled again with the page it names)
            for (String[] page : AGENT_PAGES) {
                List<Map<String, Object>> next = new ArrayList<>();
                next.add(pair("isDetailedDataRequired", false));
                next.add(pair("msg", page[2]));
                next.add(pair("page", page[1]));
                fields.add(pair(page[0], next));
            }
        } else {
            return null;
        }
        answer.put("U", true);
        answer.put("formId", formId);
        answer.put("isDetailDataVisible", false);
        answer.put("fields", fields);
        return Response.json(answer);
    }

    Response accountRecharge(Request r) throws Exception {
        com.google.gson.JsonObject payment = com.google.gson.JsonParser.parseString(r.body).getAsJsonObject();
        if (!payment.has("amountToCharge") || payment.get("amountToCharge").getAsDouble() <= 0) {
            return Response.json(map("U", "false", "V", "Invalid amount"));
        }
        // the payment stand-in books the order and its bank transaction, as for complete-payment
        com.google.gson.JsonObject booking = new com.google.gson.JsonObject();
        booking.addProperty("productType", "RECHARGE");
        booking.add("payment", payment);
        PaymentEndpoints payments = Backend.part(PaymentEndpoints.class);
        java.lang.reflect.Method book = PaymentEndpoints.class.getDeclaredMethod("bookWithGateway", Request.class);
        book.setAccessible(true);
        Response booked = (Response) book.invoke(payments, new Request(r.method, r.host, r.path, r.params, r.headers, booking.toString()));
        // the recharge answer also says the gateway accepted it ("success" among the gateway data)
        com.google.gson.JsonObject answer = com.google.gson.JsonParser.parseString(booked.body).getAsJsonObject();
        if (answer.has("A")) {
            com.google.gson.JsonObject success = new com.google.gson.JsonObject();
            success.addProperty("A", "success");
            success.addProperty("B", "true");
            answer.getAsJsonArray("A").add(success);
        }
        return Response.json(answer.toString());
    }

    /** Money-transfer remitters: mobile, name, monthly limit left, beneficiaries. */
    public final Map<String, String[]> remitters = new LinkedHashMap<>();

    {
        remitters.put("9812345678", new String[]{"Ravi Kumar", "25000", "2"});
    }

    static Map<String, Object> pairs(List<Map<String, Object>> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map<String, Object> p : list) m.put(String.valueOf(p.get("first")), p.get("second"));
        return m;
    }

    /** GST registrations pushed: the form's values. */
    public final List<Map<String, Object>> gstRegistrations = Collections.synchronizedList(new ArrayList<Map<String, Object>>());

    Response controlPanelPush(Request r) {
        com.google.gson.JsonObject q = com.google.gson.JsonParser.parseString(r.body).getAsJsonObject();
        String formId = str(q, "formId");
        Map<String, Object> values = new LinkedHashMap<>();
        if (q.has("valuePairList") && q.get("valuePairList").isJsonArray()) {
            for (com.google.gson.JsonElement e : q.getAsJsonArray("valuePairList")) {
                com.google.gson.JsonObject p = e.getAsJsonObject();
                values.put(str(p, "first"), p.has("second") && p.get("second").isJsonPrimitive() ? p.get("second").getAsString() : p.get("second"));
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        List<Map<String, Object>> fields = new ArrayList<>();
        if ("MONEY_TRANSFER_LOGIN".equals(formId)) {
            String[] remitter = remitters.get(String.valueOf(values.get("mobileNo")));
            if (remitter == null) {
                answer.put("U", false);
                answer.put("V", "No remitter is registered with this mobile number");
                answer.put("W", Collections.singletonMap("detail", "No remitter is registered with this mobile number"));
                return Response.json(answer);
            }
            fields.add(pair("formId", "MONEY_TRANSFER_HOME"));
            fields.add(pair("mobileNo", values.get("mobileNo")));
            fields.add(pair("remitterName", remitter[0]));
            fields.add(pair("availableLimit", remitter[1]));
            fields.add(pair("beneficiaries", remitter[2]));
        } else if ("GST_REGISTRATION".equals(formId)) {
            if (!String.valueOf(values.get("gstNumber")).matches("\\d{2}[A-Z]{5}\\d{4}[A-Z][1-9A-Z]Z[0-9A-Z]")) {
                answer.put("U", false);
                answer.put("V", "Enter a valid 15-character GST number");
                return Response.json(answer);
            }
            gstRegistrations.add(values);
        } else {
            return null;
        }
        answer.put("U", true);
        answer.put("formId", formId);
        answer.put("fields", fields);
        return Response.json(answer);
    }

    /** Deposits an agent reported: their fields, with "reference" added. */
    public final List<Map<String, String>> deposits = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    Response updateDeposit(Request r) {
        Map<String, String> deposit = new LinkedHashMap<>();
        com.google.gson.JsonObject q = com.google.gson.JsonParser.parseString(r.body).getAsJsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> e : q.entrySet()) deposit.put(e.getKey(), e.getValue().getAsString());
        Map<String, Object> answer = new LinkedHashMap<>();
        String amount = deposit.get("amount");
        if (deposit.get("type") == null || amount == null || !amount.matches("[1-9][0-9]*")) {
            answer.put("U", false);
            answer.put("V", "Please give the deposit's type and amount");
            return Response.json(answer);
        }
        String reference;
        synchronized (this) {
            reference = "DP" + (nextRef++);
        }
        deposit.put("reference", reference);
        deposits.add(deposit);
        answer.put("U", true);
        answer.put("V", deposit.get("type") + " deposit of Rs. " + amount + " recorded, reference " + reference);
        return Response.json(answer);
    }

    TopUp topUp(String reference) {
        synchronized (topUps) {
            for (TopUp t : topUps) if (t.reference.equals(reference)) return t;
        }
        return null;
    }

    Response payTopUp(Request r) {
        TopUp t = topUp(r.param("referenceID"));
        if (!"gateway_redirect_data_action".equals(r.param("action1")) || t == null) return null;
        Map<String, String> answer = new LinkedHashMap<>();
        String error;
        if (t.paid) {
            answer.put("success", "false");
            answer.put("message", "Top-up " + t.reference + " is already paid");
        } else if (!"ITZWALLET".equalsIgnoreCase(r.param("paymentMode"))) {
            // paid on the bank's page: the payment stand-in takes the top-up over
            return null;
        } else if ((error = debitWallet(r.param("paymentDetail"), BigDecimal.valueOf(t.amount))) != null) {
            answer.put("success", "false");
            answer.put("message", error);
        } else {
            t.paid = true;
            answer.put("success", "true");
            answer.put("referenceID", t.reference);
            answer.put("amount", String.valueOf(t.amount));
        }
        return Response.json(answer);
    }

    /** Debits the EbixCash wallet of the payment detail's user (JSON, its username): the error, or null when paid. */
    static String debitWallet(String paymentDetail, BigDecimal amount) {
        String payer = paymentDetail == null ? null : str(com.google.gson.JsonParser.parseString(paymentDetail).getAsJsonObject(), "username");
        WalletAccountEndpoints wallet = Backend.part(WalletAccountEndpoints.class);
        WalletAccountEndpoints.User user = wallet == null ? null : wallet.users.get(WalletAccountEndpoints.ten(payer));
        if (user == null || user.wallets.isEmpty()) return "Wallet not found";
        WalletAccountEndpoints.Wallet w = user.wallets.get(0);
        synchronized (w) {
            if (w.balance.compareTo(amount) < 0) return "Insufficient wallet balance";
            w.balance = w.balance.subtract(amount);
        }
        return null;
    }

    Response topUpOrder(Request r) {
        com.google.gson.JsonObject q = com.google.gson.JsonParser.parseString(r.param("data")).getAsJsonObject();
        TopUp t = topUp(str(q, "referenceId"));
        if (t == null) return null;
        String[] o = operator(t.operatorId);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("referenceId", t.reference);
        order.put("rechargeAmount", t.amount);
        order.put("mobileNumber", t.mobileNo);
        order.put("operator", o == null ? "" : o[0]);
        order.put("billNumber", "BN" + t.reference.replaceAll("\\D", ""));
        order.put("generationDate", t.created);
        order.put("status", t.paid ? "Success" : "New");
        return Response.json(order);
    }

    Response topUpAction(Request r) {
        com.google.gson.JsonObject q = data(r);
        String mobile = str(q, "mobileNo"), operatorId = str(q, "operator"), circle = str(q, "circle"), flow = str(q, "product_flow");
        int amount = q.has("amountToCharge") ? q.get("amountToCharge").getAsInt() : 0;
        Map<String, Object> answer = new LinkedHashMap<>();
        String error = null;
        if (mobile == null || !mobile.matches("DTH_FLOW".equals(flow) ? "[0-9]{6,12}" : "[6-9][0-9]{9}")) error = "Invalid mobile number";
        else if (operator(operatorId) == null) error = "Invalid operator";
        else if (amount < 1) error = "Invalid amount";
        AccountEndpoints accounts = Backend.part(AccountEndpoints.class);
        AccountEndpoints.User user = accounts == null ? null : accounts.signedIn(r);
        if (error == null && flow == null) {
            // free recharge: paid for by one of the user's referral recharges
            if (user == null) error = "Please sign in";
            else if (user.referralRechargesUsed >= 5) error = "You have no free recharges left";
            else user.referralRechargesUsed++;
        }
        if (error != null) {
            answer.put("code", 0);
            answer.put("msg", error);
            return Response.json(answer);
        }
        String reference;
        synchronized (this) {
            reference = "TU" + (nextRef++);
        }
        TopUp t = new TopUp(reference, mobile, operatorId, circle, amount, flow);
        t.paid = flow == null;
        topUps.add(t);
        answer.put("code", 1);
        answer.put("msg", flow == null ? "Recharge of Rs. " + amount + " for " + mobile + " done" : "Top-up booked");
        answer.put("reference_id", reference);
        answer.put("amount", String.valueOf(amount));
        answer.put("supplierResponse", flow == null ? "SUCCESS" : "PENDING");
        return Response.json(answer);
    }

    Response prepaidRecharge(Request r) throws Exception {
        if (r.param("inputXML") == null) return null;
        Element x = xml(r.param("inputXML")).getDocumentElement();
        if (!"prepaidRechargeRequest".equals(x.getTagName()) || !"300".equals(text(x, "requestType"))) return null;
        String payer = text(x, "username"), mobile = text(x, "mobileNo"), operatorId = text(x, "operatorId");
        int amount;
        try {
            amount = Integer.parseInt(text(x, "amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        String error = null;
        if (!mobile.matches("[6-9][0-9]{9}")) error = "Invalid mobile number";
        else if (operator(operatorId) == null) error = "Invalid operator";
        else if (amount < 1) error = "Invalid amount";
        WalletAccountEndpoints wallet = Backend.part(WalletAccountEndpoints.class);
        WalletAccountEndpoints.User user = wallet == null ? null : wallet.users.get(payer);
        if (error == null && (user == null || user.wallets.isEmpty())) error = "Wallet not found";
        if (error == null) {
            WalletAccountEndpoints.Wallet w = user.wallets.get(0);
            synchronized (w) {
                if (w.balance.compareTo(BigDecimal.valueOf(amount)) < 0) error = "Insufficient wallet balance";
                else w.balance = w.balance.subtract(BigDecimal.valueOf(amount));
            }
        }
        if (error != null) {
            return Response.text(200, "application/xml", "<prepaidRechargeResponse><responseCode>N</responseCode><responseDesc>"
                    + esc(error) + "</responseDesc><requestType>300</requestType></prepaidRechargeResponse>");
        }
        String txn;
        synchronized (this) {
            txn = "TOP" + (nextRef++);
        }
        recharges.add(new Recharge(txn, payer, mobile, operatorId, amount));
        return Response.text(200, "application/xml", "<prepaidRechargeResponse><responseCode>Y</responseCode><responseDesc>SUCCESS</responseDesc>"
                + "<requestType>300</requestType><sessionId>" + esc(text(x, "sessionId")) + "</sessionId><type>PRE</type><operatorId>" + operatorId
                + "</operatorId><mobileNo>" + mobile + "</mobileNo><amount>" + amount + "</amount><transactionId>" + txn
                + "</transactionId><billNumber>BN" + txn.replaceAll("\\D", "") + "</billNumber><transactionDateTime>"
                + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date())
                + "</transactionDateTime><walletSerialId>ASC</walletSerialId></prepaidRechargeResponse>");
    }

    Response bbpou(Request r) throws Exception {
        String type = r.param("requestType");
        if ("CATEGORYLIST".equals(type)) return categoryList();
        if ("BILLERLISTBYCAT".equals(type)) return billersOf(r.param("category"));
        if ("BILLERLFORM".equals(type)) return form(r.param("billerId"));
        if ("FETCHBILL".equals(type)) return fetch(r.param("FETCHREQUEST"));
        if ("BILLPAY".equals(type)) return pay(r.param("billpayrequest"), r.param("custMobile"));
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

    Biller biller(String id) {
        synchronized (billers) {
            for (Biller b : billers) if (b.id.equals(id)) return b;
        }
        return null;
    }

    Response form(String billerId) {
        Biller b = biller(billerId);
        StringBuilder x = new StringBuilder("<BillFetchCustomParams>");
        if (b != null) {
            x.append("<customParams><name>").append(esc(b.param)).append("</name><type>NUMERIC</type>")
                    .append("<isMandatory>true</isMandatory><regex>^[0-9]{").append(b.minLength).append(',').append(b.maxLength)
                    .append("}$</regex><minLength>").append(b.minLength).append("</minLength><maxLength>").append(b.maxLength)
                    .append("</maxLength></customParams>")
                    .append("<customerInfo><name>Customer Name</name><type>ALPHANUMERIC</type><isMandatory>false</isMandatory></customerInfo>");
        }
        return Response.text(200, "text/xml", x.append("</BillFetchCustomParams>").toString());
    }

    Bill bill(String billerId, String customerNumber) {
        synchronized (bills) {
            for (Bill b : bills) if (b.billerId.equals(billerId) && b.customerNumber.equals(customerNumber)) return b;
        }
        return null;
    }

    Bill billByRef(String refId) {
        synchronized (bills) {
            for (Bill b : bills) if (refId != null && refId.equals(b.refId)) return b;
        }
        return null;
    }

    Response fetch(String request) throws Exception {
        Element root = xml(request).getDocumentElement();
        String billerId = attr(root, "Biller", "id");
        Map<String, String> params = tags(root, "CustomerParams");
        Biller biller = biller(billerId);
        Bill bill = biller == null ? null : bill(billerId, params.get(biller.param));
        if (bill == null) {
            return Response.text(200, "text/xml", "<FetchResponse><errorMessages><errorCd>BFR004</errorCd><errorDtl>"
                    + "No bill found for the " + esc(biller == null ? "biller" : biller.param) + " entered</errorDtl></errorMessages></FetchResponse>");
        }
        synchronized (this) {
            bill.refId = "REF" + (nextRef++);
        }
        return Response.text(200, "text/xml", "<FetchResponse><refId>" + bill.refId + "</refId>"
                + "<reason approvalRefNum=\"AP" + bill.refId + "\" responseCode=\"000\" responseReason=\"Successful\" complianceRespCd=\"\" complianceReason=\"\"/>"
                + "<billerResponse amount=\"" + bill.amountPaise + "\" billDate=\"" + bill.billDate + "\" billNumber=\"" + esc(bill.billNumber)
                + "\" billPeriod=\"" + bill.billPeriod + "\" customerName=\"" + esc(bill.customerName) + "\" dueDate=\"" + bill.dueDate + "\"/>"
                + "<additionalInfo></additionalInfo><OtherPaymentFlag>N</OtherPaymentFlag></FetchResponse>");
    }

    Response pay(String request, String custMobile) throws Exception {
        Element root = xml(request).getDocumentElement();
        String billerId = attr(root, "Biller", "id");
        Biller biller = biller(billerId);
        Map<String, String> params = tags(root, "CustomerParams");
        String refId = text(root, "refId");
        NodeList amounts = root.getElementsByTagName("amount");
        long paise = amounts.getLength() > 1 ? Long.parseLong(amounts.item(1).getTextContent().trim()) : 0;
        String mobile = text(root, "username");
        if (biller == null) return payError("BPR001", "Unknown biller");
        Bill bill = refId.isEmpty() ? null : billByRef(refId);
        if (bill == null && !biller.adhoc) return payError("BPR002", "Fetch the bill before paying it");
        if (bill != null && bill.amountPaise != paise) return payError("BPR003", "Amount does not match the bill");
        if (paise <= 0) return payError("BPR004", "Invalid amount");
        // the payer's wallet (the wallet stand-in keeps it) pays
        WalletAccountEndpoints wallet = Backend.part(WalletAccountEndpoints.class);
        WalletAccountEndpoints.User user = wallet == null ? null : wallet.users.get(mobile);
        if (user == null || user.wallets.isEmpty()) return payError("BPR005", "Wallet not found");
        BigDecimal rupees = BigDecimal.valueOf(paise, 2);
        WalletAccountEndpoints.Wallet w = user.wallets.get(0);
        synchronized (w) {
            if (w.balance.compareTo(rupees) < 0) return payError("BPR006", "Insufficient wallet balance");
            w.balance = w.balance.subtract(rupees);
        }
        String txn;
        synchronized (this) {
            txn = "BBPS" + (nextRef++);
        }
        if (bill != null) {
            bill.amountPaise = 0;
            bill.paidTxn = txn;
        }
        payments.add(new Payment(txn, billerId, mobile, paise, params));
        StringBuilder tags = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            tags.append("<Tag name=\"").append(esc(e.getKey())).append("\" value=\"").append(esc(e.getValue())).append("\"/>");
        }
        tags.append("<Tag name=\"Mobile Number\" value=\"").append(esc(custMobile == null ? mobile : custMobile)).append("\"/>");
        // The receipt's transactionDateTime is a fixed value in this stub and does not change from
        // payment to payment, unlike a live payment service, which stamps the time the payment was
        // actually made.
        return Response.text(200, "text/xml", "<ns2:PaymentReceipt xmlns:ns2=\"http://bbps.rssoftware.co.in/schema\">"
                + "<refId>" + esc(refId) + "</refId><billerId>" + biller.id + "</billerId><billerName>" + esc(biller.name) + "</billerName>"
                + "<amount>" + paise + "</amount><status>SUCCESS</status><paymentMode>Cash</paymentMode><paymentChannel>B2C</paymentChannel>"
                + "<transactionRefId>" + txn + "</transactionRefId><transactionDateTime>2026-12-15 10:00:00</transactionDateTime>"
                + (bill == null ? "" : "<billNumber>" + esc(bill.billNumber) + "</billNumber><billDate>" + bill.billDate
                + "</billDate><billPeriod>" + bill.billPeriod + "</billPeriod><dueDate>" + bill.dueDate + "</dueDate><customerName>"
                + esc(bill.customerName) + "</customerName>")
                + "<customerMobile>" + esc(mobile) + "</customerMobile><CustomerParams>" + tags + "</CustomerParams>"
                + "</ns2:PaymentReceipt>");
    }

    private static Response payError(String code, String detail) {
        return Response.text(200, "text/xml", "<ns2:PaymentReceipt xmlns:ns2=\"http://bbps.rssoftware.co.in/schema\"><errorMessages><errorCd>"
                + code + "</errorCd><errorDtl>" + esc(detail) + "</errorDtl></errorMessages></ns2:PaymentReceipt>");
    }

    static Document xml(String s) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        return f.newDocumentBuilder().parse(new InputSource(new StringReader(s == null ? "<none/>" : s)));
    }

    static String text(Element root, String tag) {
        NodeList n = root.getElementsByTagName(tag);
        return n.getLength() == 0 ? "" : n.item(0).getTextContent().trim();
    }

    static String attr(Element root, String tag, String name) {
        NodeList n = root.getElementsByTagName(tag);
        return n.getLength() == 0 ? null : ((Element) n.item(0)).getAttribute(name);
    }

    /** name -> value of the Tag elements under the first element named parent. */
    static Map<String, String> tags(Element root, String parent) {
        Map<String, String> m = new LinkedHashMap<>();
        NodeList p = root.getElementsByTagName(parent);
        if (p.getLength() == 0) return m;
        NodeList t = ((Element) p.item(0)).getElementsByTagName("Tag");
        for (int i = 0; i < t.getLength(); i++) {
            Element e = (Element) t.item(i);
            m.put(e.getAttribute("name"), e.getAttribute("value"));
        }
        return m;
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
