// Backend stand-in, endpoints of the payment part (HttpLinks.LINK and the pages the payment web
// view opens). The app's own server side of a payment:
//   /bdo (POST form, GET; dispatched on action1; other actions are left to the other parts)
//     gateway_redirect_data_action  PAYMENT: pays a booking order (referenceID) with the medium in
//                        paymentMode/PaymentSubTypes, charged with the medium's payment fee
//                        (as PAYMENT_FEE quotes it). A card payment is checked first (Luhn, expiry,
//                        CVV); a deposit pays at once from the agent's balance (no bank page);
//                        an order unknown or already paid, or a bad card, answers success
//                        "false" with a message (an order another part's stand-in holds, a
//                        holiday or hotel order or an unpaid top-up, is taken over). Otherwise the gateway fields
//                        (flat JSON map of strings, action1 = the bank page) of a new transaction. The bank's own
//                        wallet (ICICI Pockets) answers its SDK order instead: orderID, currency,
//                        orderAmt (ICICI_PAYMENT).
//     PAYMENTFEE_AJAX_ACTION  PAYMENT_FEE_V1: "OK|<fee>" for medium and amount.
//     VALIDATE_HOLIDAY_PROMO_VOUCHER  HOLIDAY_VOUCHER_VALIDATION: the coupon's offer amount.
//     gateway_response   the bank sends the user back here (the web view's terminal page): marks
//                        the transaction's order paid (PAYMENT_STATUS true) or failed.
//   /apiv2/payment/configuration (POSTBODY) GET_PAYMENT_ATTRIBUTES_NEW_API {productType, itineraryKey}:
//                        the media the product is paid with (sub-medium table below), plus the
//                        deposit for an agent who has one.
//   /apiv2/payment/component (POSTBODY) PAYMENT_FEE_V2 / VALIDATE_DATA: fee of a medium for an
//                        amount; a deposit payment is validated against the deposit balance.
//   /apiv2/payment/submedium-detail (POSTBODY) GET_PAYMENT_SUB_MEDIUM: an EMI bank's plans.
//   /apiv2/payment/voucher-validation (POSTBODY) coupon check: DISCOUNT component or error.
//   /apiv2/payment/points-validation (POSTBODY) points granted (X) for the points asked.
//   /mobile/get-user-points (POST)   the signed-in user's points (plain number).
//   /mobile/payment-details (POST form fmn_id) PAYMENT_DETAILS: one line per payment of the order
//                        (amount, medium, transaction, its state) for the final status screens.
//   /mobile/get-payment-attributes (POST form type, data=JSON{productFlow?}) GET_PAYMENT_ATTRIBUTES_*:
//                        the payment sub-types (payment_sub_types) of one flow, or without a flow
//                        those of every product flow (flowPaymentOptionsMap; the top-up and DTH
//                        flows as the bills part answers them); deposit only for B2B, never the
//                        EbixCash wallet (their payment screens cannot pay with it).
//   /apiv2/flight/book, /apiv2/payment/complete-payment, /apiv2/flight/confirm-block (POSTBODY)
//                        BOOKING_REQUEST, COMPLETE_PAYMENT and CONFIRM_BLOCK (pay now of a blocked
//                        flight): the order's reference and the bank page (gateway list); paid
//                        with the EbixCash wallet (ITZWALLET), the wallet of the payment detail's
//                        user is debited at once and the order confirmed (no bank page).
//   /api/topup/order_details (GET, data=JSON{referenceId}) a top-up order's details and status.
//   /apiv2/booking/retrieve/{ref} (GET) MT_ORDER_DETAIL of a money transfer held here: beneficiary,
//                        sender, total, its bank transactions (at most 5000 each); other
//                        references are left to the other parts' routes.
//   /gateway_response.jsp (POST) ICICI_WALLET_SETTELMENT: the bank wallet's result, checked with
//                        the bank (the SDK gateway below) before the order counts as paid.
//   /mobile/store-url    STORE_BANK_URL: logs the pages the web view opened.
//   (ACCOUNT_DETAILS, answered by AccountEndpoints, shows the saved cards kept here - a card paid
//                        with "save" is kept for the next payment - and an agent's deposit balance.)
//   https://pg.payments.example/pay, /pay/confirm  the bank's page: shows the amount, and "Pay"
//                        or "Cancel" sends the user back to the app's server (gateway_response).
//   https://gateway.example/isdkCUG/GatewayController  the bank wallet SDK's gateway
//                        (IsdkGatewayEndpoints), with the app's merchant MID001.
// Data: the sub-medium table (ids the payment configurations use), the fee rules, coupons,
// points, deposit balances, a money transfer (MT2001) the agent paid from the deposit; orders
// and transactions made here are kept (booking(reference)).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PaymentEndpoints implements Endpoints {

    /** The bank's payment page (the gateway the PAYMENT answer points to). */
    public static final String BANK_HOST = "pg.payments.example";
    /** Where the bank sends the user back: the app's server. */
    public static final String RETURN_URL = "https://in.travel.example/bdo";
    /** The app's merchant at the bank wallet's gateway (IciciPocketHandler's keys). */
    public static final String ISDK_MERCHANT = "MID001";
    /** The bank wallet's code among the wallets (Constants.ICICI_WALLET_GATEWAY_STRING). */
    public static final String BANK_WALLET_CODE = "ICICI_Pocket";

    /** A payment sub-medium of the configurations the app gets: its medium and name. */
    public static final class SubMedium {
        public final int id;
        public final String medium;
        public final String code;

        SubMedium(int id, String medium, String code) {
            this.id = id;
            this.medium = medium;
            this.code = code;
        }
    }

    /** A booking order: held until a payment for its amount succeeds. */
    public static final class Booking {
        public final String reference;
        public final String product;
        public BigDecimal amount;
        public String status = "HELD";
        public String paidWith;
        public String bankReference;
        public final Map<String, String> details = new LinkedHashMap<>();
        public final String created = new java.text.SimpleDateFormat("dd MMM yyyy, HH:mm", java.util.Locale.ENGLISH).format(new java.util.Date());

        Booking(String reference, String product, BigDecimal amount) {
            this.reference = reference;
            this.product = product;
            this.amount = amount;
        }
    }

    /** A payment sent to the bank page. */
    public static final class Transaction {
        public final String id;
        public final String reference;
        public final BigDecimal amount;
        public final String medium;
        public String status = "INITIATED";

        Transaction(String id, String reference, BigDecimal amount, String medium) {
            this.id = id;
            this.reference = reference;
            this.amount = amount;
            this.medium = medium;
        }
    }

    private static final Map<Integer, SubMedium> SUB_MEDIUMS = new LinkedHashMap<>();

    static {
        sub(1, "CC", "Visa");
        sub(2, "CC", "Master");
        sub(3, "CC", "Amex");
        sub(4, "DC", "Rupay");
        sub(5, "DC", "Maestro");
        sub(11, "DC", "Visa");
        sub(12, "DC", "Master");
        sub(21, "NB", "HDFC Bank");
        sub(22, "NB", "ICICI Bank");
        sub(23, "NB", "State Bank of India");
        sub(24, "NB", "Axis Bank");
        sub(31, "UPI", "UPI");
        sub(41, "WALLET", BANK_WALLET_CODE);
        sub(42, "WALLET", "PayZapp");
        sub(51, "EMI", "HDFC Bank EMI");
        sub(61, "DEPOSIT", "Deposit");
        sub(171, "ITZWALLET", "EbixCash");
    }

    private static void sub(int id, String medium, String code) {
        SUB_MEDIUMS.put(id, new SubMedium(id, medium, code));
    }

    /** The sub-mediums (ids above) each product can be paid with (GET_PAYMENT_ATTRIBUTES_NEW_API). */
    private static final Map<String, int[]> PRODUCT_MEDIA = new LinkedHashMap<>();

    static {
        int[] travel = {1, 2, 3, 4, 5, 11, 12, 21, 22, 23, 24, 31, 41, 42, 51};
        for (String product : new String[]{"BUS", "HOLIDAYS"}) PRODUCT_MEDIA.put(product, travel);
        // a flight or stay may also be paid from the EbixCash wallet: its booking carries the
        // wallet's details (the other products' payment screens cannot pay with it)
        int[] travelAndWallet = java.util.stream.IntStream.concat(java.util.Arrays.stream(travel), java.util.stream.IntStream.of(171)).toArray();
        for (String product : new String[]{"FLIGHT", "HOTEL"}) PRODUCT_MEDIA.put(product, travelAndWallet);
        // a stay paid at the hotel is only guaranteed by a card; a held stay pays its advance
        PRODUCT_MEDIA.put("PAY_AT_HOTEL", new int[]{1, 2, 3, 4, 5, 11, 12});
        PRODUCT_MEDIA.put("VIA_HOTEL_BLOCKED", new int[]{1, 2, 3, 4, 5, 11, 12, 21, 22, 23, 24, 31});
        int[] recharge = {1, 2, 4, 5, 21, 22, 23, 24, 31};
        for (String product : new String[]{"TOPUP", "DTH", "BILLPAYMENT"}) PRODUCT_MEDIA.put(product, recharge);
        // an agent's transfer is paid from the deposit only
        PRODUCT_MEDIA.put("MONEY_TRANSFER", new int[]{61});
        PRODUCT_MEDIA.put("IMPS", new int[]{61});
    }

    /** Coupons: code -> [percent off, cap in rupees]. */
    private static final Map<String, int[]> COUPONS = new LinkedHashMap<>();

    static {
        COUPONS.put("FLAT10", new int[]{10, 1000});
        COUPONS.put("WELCOME", new int[]{5, 500});
    }

    public final Map<String, Booking> bookings = Collections.synchronizedMap(new LinkedHashMap<String, Booking>());
    public final Map<String, Transaction> transactions = Collections.synchronizedMap(new LinkedHashMap<String, Transaction>());
    /** Points by user e-mail. */
    public final Map<String, Integer> points = Collections.synchronizedMap(new LinkedHashMap<String, Integer>());
    /** Deposit balance (rupees) of agents by user e-mail. */
    public final Map<String, BigDecimal> deposits = Collections.synchronizedMap(new LinkedHashMap<String, BigDecimal>());
    /** Saved cards by user e-mail (ExpressCheckoutCardDetail fields). */
    public final Map<String, List<Map<String, Object>>> savedCards = Collections.synchronizedMap(new LinkedHashMap<String, List<Map<String, Object>>>());
    /** Pages the payment web view reported (STORE_BANK_URL), in order. */
    public final List<String> storedBankUrls = Collections.synchronizedList(new ArrayList<String>());
    /** The bank wallet SDK's gateway. */
    public final IsdkGatewayEndpoints isdkGateway = new IsdkGatewayEndpoints(com.fenvenex.isdk.ISDKConstants.saltKey).withSampleData();

    private int nextReference = 1001;
    private int nextTransaction = 5001;

    public PaymentEndpoints() {
        points.put("asha.rao@mail.test", 750);
        deposits.put("agent@example.com", new BigDecimal("25000"));
        saveCard("asha.rao@mail.test", "4111111111111111", "12", "2030", "ASHA RAO", 1);
        Booking transfer = moneyTransfer("MT2001", "agent@example.com", new BigDecimal("12000"), "50100012345678", "HDFC0000123",
                "Ravi Kumar", "IMPS", "9876543210");
        transfer.status = "CONFIRMED";
        transfer.paidWith = "DEPOSIT/Deposit";
    }

    /** An agent's money transfer to a beneficiary's account, paid from the deposit. */
    private Booking moneyTransfer(String reference, String email, BigDecimal amount, String account, String ifsc,
                                  String beneficiary, String type, String senderMobile) {
        Booking booking = new Booking(reference, "MONEY_TRANSFER", amount);
        booking.details.put("email", email);
        booking.details.put("accountNo", account);
        booking.details.put("IFSCCode", ifsc);
        booking.details.put("beneName", beneficiary);
        booking.details.put("transferType", type);
        booking.details.put("mobileNumber", senderMobile);
        bookings.put(reference, booking);
        return booking;
    }

    private synchronized void saveCard(String email, String number, String month, String year, String holder, int subType) {
        List<Map<String, Object>> cards = savedCards.computeIfAbsent(email, k -> new ArrayList<Map<String, Object>>());
        String masked = number.substring(0, 4) + " XXXX XXXX " + number.substring(number.length() - 4);
        for (Map<String, Object> card : cards) {
            if (masked.equals(card.get("number"))) return;
        }
        SubMedium sub = SUB_MEDIUMS.get(subType);
        cards.add(map("key", "SC" + (cards.size() + 1) + Math.abs(email.hashCode() % 1000), "number", masked, "month", month,
                "year", year, "holderName", holder, "cardType", sub.code.toUpperCase(), "mediumType", sub.medium, "mediumSubType", subType));
    }

    @Override
    public void register(Routes routes) {
        routes.on(null, null, "/bdo", this::bdo);
        routes.on("POST", null, "/apiv2/payment/configuration", this::configuration);
        routes.on("POST", null, "/apiv2/payment/component", this::component);
        routes.on("POST", null, "/apiv2/payment/submedium-detail", this::emiPlans);
        routes.on("POST", null, "/apiv2/payment/voucher-validation", this::voucher);
        routes.on("POST", null, "/apiv2/payment/points-validation", this::pointsValidation);
        routes.post("/mobile/get-user-points", this::userPoints);
        routes.post("/mobile/get-payment-attributes", this::paymentAttributes);
        routes.post("/mobile/payment-details", this::paymentDetails);
        routes.on("POST", null, "/apiv2/flight/book", this::bookWithGateway);
        routes.on("POST", null, "/apiv2/payment/complete-payment", this::bookWithGateway);
        routes.on("POST", null, "/apiv2/flight/confirm-block", this::bookWithGateway);
        routes.on("GET", null, "/api/topup/order_details", this::topUpOrder);
        routes.get("/apiv2/booking/retrieve/*", this::moneyTransferOrder);
        routes.post("/gateway_response.jsp", this::bankWalletSettlement);
        routes.post("/mobile/store-url", this::storeUrl);
        routes.on(null, BANK_HOST, "/pay", this::bankPage);
        routes.on("POST", BANK_HOST, "/pay/confirm", this::bankConfirm);
        routes.on("POST", IsdkGatewayEndpoints.HOST, IsdkGatewayEndpoints.PATH, this::isdk);
    }

    /** A booking order made here, or null. */
    public Booking booking(String reference) {
        return reference == null ? null : bookings.get(reference);
    }

    /** Holds a booking order (for tests and other parts' booking endpoints). */
    public synchronized Booking holdBooking(String product, BigDecimal amount) {
        String reference = prefix(product) + (nextReference++);
        Booking booking = new Booking(reference, product, amount);
        bookings.put(reference, booking);
        return booking;
    }

    private static String prefix(String product) {
        if (product == null) return "OR";
        switch (product) {
            case "FLIGHT": return "FL";
            case "BUS": return "BS";
            case "HOTEL": return "HT";
            case "HOLIDAYS": return "HO";
            case "TOPUP": case "DTH": case "BILLPAYMENT": return "TP";
            case "MONEY_TRANSFER": return "MT";
            default: return "OR";
        }
    }

    // ---------------------------------------------------------------------------------- /bdo

    private Response bdo(Request r) throws Exception {
        String action = r.param("action1");
        if (action == null) action = "";
        switch (action) {
            case "gateway_redirect_data_action":
                return pay(r);
            case "PAYMENTFEE_AJAX_ACTION":
                return Response.text(200, "text/plain;charset=utf-8",
                        "OK|" + money(fee(r.param("medium"), decimal(r.param("amountToCharge")))));
            case "VALIDATE_HOLIDAY_PROMO_VOUCHER":
                return holidayVoucher(r);
            case "gateway_response":
                return bankReturn(r);
            default:
                // another part's action on the shared /bdo (Routes.findAll)
                return null;
        }
    }

    private synchronized Response pay(Request r) {
        Booking booking = booking(r.param("referenceID"));
        if (booking == null) booking = heldElsewhere(r.param("referenceID"));
        if (booking == null) return failure("No booking order " + r.param("referenceID"));
        if (!"HELD".equals(booking.status)) return failure("Booking " + booking.reference + " is already " + booking.status.toLowerCase());
        BigDecimal amount = decimal(r.param("amountToCharge"));
        if (amount.signum() <= 0) return failure("Nothing to pay");
        SubMedium sub = SUB_MEDIUMS.get(integer(r.param("PaymentSubTypes")));
        String mode = r.param("paymentMode");
        if (sub == null || mode == null || !mode.equalsIgnoreCase(sub.medium)) return failure("Payment option not available");
        if ("CC".equals(sub.medium) || "DC".equals(sub.medium)) {
            String problem = cardProblem(r);
            if (problem != null) return failure(problem);
            if ("true".equals(r.param("saveccinfocheck")) && r.param("login_email") != null && !r.param("login_email").isEmpty()) {
                saveCard(r.param("login_email"), r.param("CC_number"), r.param("CC_expiryMonth"), r.param("CC_expiryYear"),
                        r.param("CC_holderName"), sub.id);
            }
        }
        if ("UPI".equals(sub.medium) && (r.param("miscInfo") == null || !r.param("miscInfo").matches("[\\w.\\-]+@[\\w]+"))) {
            return failure("Invalid UPI ID");
        }
        // the medium's payment fee, as PAYMENT_FEE quoted it to the payment screen, is charged too
        amount = amount.add(fee(sub.medium, amount));
        booking.amount = amount;
        if ("DEPOSIT".equals(sub.medium)) {
            // an agent pays from the deposit at once: no bank page
            String email = r.param("login_email");
            BigDecimal balance = email == null ? null : deposits.get(email);
            if (balance == null || balance.compareTo(amount) < 0) return failure("Insufficient deposit balance");
            deposits.put(email, balance.subtract(amount));
            confirm(booking, "DEPOSIT/" + sub.code, "DP" + (nextTransaction++));
            return Response.json(map("success", "true", "referenceID", booking.reference, "amount", money(amount)));
        }
        if (BANK_WALLET_CODE.equals(sub.code)) {
            // The bank wallet's SDK pays the order at the bank itself.
            Map<String, String> order = new LinkedHashMap<>();
            order.put("orderID", booking.reference);
            order.put("currency", "inr");
            order.put("orderAmt", money(amount));
            return Response.json(order);
        }
        Transaction txn = new Transaction("TX" + (nextTransaction++), booking.reference, amount, sub.medium + "/" + sub.code);
        transactions.put(txn.id, txn);
        Map<String, String> gateway = new LinkedHashMap<>();
        gateway.put("success", "true");
        gateway.put("action1", "https://" + BANK_HOST + "/pay");
        gateway.put("txnId", txn.id);
        gateway.put("referenceID", booking.reference);
        gateway.put("amount", money(amount));
        gateway.put("currency", r.param("toCurrency") == null ? "INR" : r.param("toCurrency"));
        gateway.put("returnUrl", RETURN_URL);
        return Response.json(gateway);
    }

    /** A booking order the holiday or hotel stand-in holds, or a top-up the bills one holds unpaid, taken over for its payment; else null. */
    private Booking heldElsewhere(String reference) {
        if (reference == null) return null;
        HolidayEndpoints holiday = Backend.part(HolidayEndpoints.class);
        HotelEndpoints hotel = Backend.part(HotelEndpoints.class);
        BillsEndpoints bills = Backend.part(BillsEndpoints.class);
        BillsEndpoints.TopUp topUp = bills == null ? null : bills.topUp(reference);
        Booking booking;
        if (topUp != null && !topUp.paid) {
            booking = new Booking(reference, "TOPUP", BigDecimal.valueOf(topUp.amount));
        } else if (holiday != null && holiday.bookings.containsKey(reference)) {
            booking = new Booking(reference, "HOLIDAYS", BigDecimal.ZERO);
        } else if (hotel != null && hotel.orders.containsKey(reference)) {
            HotelEndpoints.Order order = hotel.orders.get(reference);
            order.payNow = true;
            booking = new Booking(reference, "HOTEL", BigDecimal.valueOf(order.total));
        } else {
            return null;
        }
        bookings.put(reference, booking);
        return booking;
    }

    /** A paid order is confirmed, also with the product's stand-in that holds it. */
    private void confirm(Booking booking, String paidWith, String bankReference) {
        booking.status = "CONFIRMED";
        booking.paidWith = paidWith;
        booking.bankReference = bankReference;
        HolidayEndpoints holiday = Backend.part(HolidayEndpoints.class);
        JsonObject held = holiday == null ? null : holiday.bookings.get(booking.reference);
        if (held != null) held.addProperty("status", "CONFIRMED");
        HotelEndpoints hotel = Backend.part(HotelEndpoints.class);
        HotelEndpoints.Order stay = hotel == null ? null : hotel.orders.get(booking.reference);
        if (stay != null) stay.paid = true;
        BillsEndpoints bills = Backend.part(BillsEndpoints.class);
        BillsEndpoints.TopUp topUp = bills == null ? null : bills.topUp(booking.reference);
        if (topUp != null) topUp.paid = true;
    }

    /** Why a card cannot be charged (number, expiry, CVV), or null; a saved card only needs its CVV. */
    private static String cardProblem(Request r) {
        if (r.param("cardInfo") != null) {
            String cvv = r.param("CC_cvv" + r.param("cardInfo"));
            return cvv == null || !cvv.matches("\\d{3,4}") ? "Invalid CVV" : null;
        }
        String number = r.param("CC_number");
        if (number == null || !number.matches("\\d{12,19}") || !luhn(number)) return "Invalid card number";
        int month = integer(r.param("CC_expiryMonth"));
        int year = integer(r.param("CC_expiryYear"));
        Calendar now = Calendar.getInstance();
        if (month < 1 || month > 12 || year < now.get(Calendar.YEAR)
                || (year == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1)) return "Card has expired";
        String cvv = r.param("CC_cvv");
        if (cvv == null || !cvv.matches("\\d{3,4}")) return "Invalid CVV";
        return null;
    }

    static boolean luhn(String number) {
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    private synchronized Response bankReturn(Request r) {
        Transaction txn = transactions.get(r.param("txnId"));
        boolean paid = txn != null && "true".equalsIgnoreCase(r.param("PAYMENT_STATUS"));
        if (txn != null) {
            txn.status = paid ? "SUCCESS" : "FAILED";
            Booking booking = booking(txn.reference);
            if (booking != null && paid && "HELD".equals(booking.status)) {
                confirm(booking, txn.medium, txn.id);
            }
        }
        String reference = txn == null ? "" : txn.reference;
        return Response.text(200, "text/html;charset=utf-8", "<html><body><p>Booking " + reference + ": "
                + (paid ? "payment received" : "payment not completed") + "</p></body></html>");
    }

    // ------------------------------------------------------------------------- bank page

    private Response bankPage(Request r) {
        Transaction txn = transactions.get(r.param("txnId"));
        if (txn == null) {
            return Response.text(404, "text/html;charset=utf-8", "<html><body>Unknown transaction</body></html>");
        }
        String page = "<html><body><h3>Pay " + money(txn.amount) + " INR</h3><p>Order " + txn.reference + " (" + txn.medium + ")</p>"
                + "<form method=\"post\" action=\"/pay/confirm\"><input type=\"hidden\" name=\"txnId\" value=\"" + txn.id + "\"/>"
                + "<button name=\"decision\" value=\"pay\">Pay</button><button name=\"decision\" value=\"cancel\">Cancel</button>"
                + "</form></body></html>";
        return Response.text(200, "text/html;charset=utf-8", page);
    }

    /** The bank's answer: back to the app's server with the outcome. */
    private Response bankConfirm(Request r) throws Exception {
        Transaction txn = transactions.get(r.param("txnId"));
        if (txn == null) {
            return Response.text(404, "text/html;charset=utf-8", "<html><body>Unknown transaction</body></html>");
        }
        boolean pay = "pay".equals(r.param("decision"));
        String location = RETURN_URL + "?action1=gateway_response&referenceID=" + URLEncoder.encode(txn.reference, "UTF-8")
                + "&txnId=" + txn.id + "&PAYMENT_STATUS=" + pay;
        return Response.text(200, "text/html;charset=utf-8", "<html><head><meta http-equiv=\"refresh\" content=\"0;url="
                + location + "\"/></head><body><a id=\"return\" href=\"" + location + "\">Continue</a></body></html>");
    }

    // ------------------------------------------------------------------------ configuration

    /**
     * The payment media of the product asked for ({productType, itineraryKey, voucher}): the
     * product's sub-mediums grouped by medium; an agent with a deposit may also pay from it (a
     * transfer is paid from the deposit only).
     */
    private Response configuration(Request r) {
        JsonObject req = object(r.body);
        String product = str(req, "productType");
        int[] offered = product == null ? null : PRODUCT_MEDIA.get(product);
        if (offered == null) {
            return Response.json(map("U", false, "W", map("detail", "No payment options for " + product)));
        }
        boolean agent = deposits.containsKey(r.param("login_email"));
        Map<String, List<Map<String, Object>>> media = new LinkedHashMap<>();
        for (int id : offered) {
            SubMedium sub = SUB_MEDIUMS.get(id);
            if ("DEPOSIT".equals(sub.medium) && !agent) continue;
            media.computeIfAbsent(sub.medium, k -> new ArrayList<Map<String, Object>>())
                    .add(map("code", sub.code, "id", sub.id, "allowBooking", true, "status", "ACTIVE"));
        }
        if (agent && !media.containsKey("DEPOSIT")) {
            SubMedium deposit = SUB_MEDIUMS.get(61);
            media.put("DEPOSIT", new ArrayList<Map<String, Object>>(Collections.singletonList(
                    map("code", deposit.code, "id", deposit.id, "allowBooking", true, "status", "ACTIVE"))));
        }
        List<Map<String, Object>> mediumList = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> medium : media.entrySet()) {
            mediumList.add(map("code", medium.getKey(), "allowBooking", true, "subMediums", medium.getValue()));
        }
        return Response.json(map("U", true, "mediumList", mediumList));
    }

    // ------------------------------------------------------------------------ fee, voucher, points

    /** The payment fee of a medium for an amount: cards and EMI a percentage, net banking a flat fee. */
    static BigDecimal fee(String medium, BigDecimal amount) {
        if (medium == null || amount.signum() <= 0) return BigDecimal.ZERO;
        switch (medium.toUpperCase()) {
            case "CC":
                return percent(amount, "1.8");
            case "DC":
                return percent(amount, "0.9");
            case "EMI":
                return percent(amount, "2");
            case "WALLET":
                return percent(amount, "1");
            case "NB":
                return new BigDecimal("20");
            default:
                return BigDecimal.ZERO;
        }
    }

    private static BigDecimal percent(BigDecimal amount, String rate) {
        return amount.multiply(new BigDecimal(rate)).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);
    }

    private Response component(Request r) {
        JsonObject req = object(r.body);
        if (req == null) return Response.json(map("U", false));
        String type = str(req, "requestType");
        String mode = str(req, "paymentMode");
        BigDecimal amount = req.has("amountToCharge") ? req.get("amountToCharge").getAsBigDecimal() : BigDecimal.ZERO;
        Map<String, Object> component = new LinkedHashMap<>();
        Map<String, Object> components = new LinkedHashMap<>();
        if ("VALIDATE_DATA".equals(type)) {
            BigDecimal asked = req.has("depositAmount") && req.get("depositAmount").getAsDouble() > 0
                    ? req.get("depositAmount").getAsBigDecimal() : amount;
            boolean deposit = mode != null && mode.toUpperCase().contains("DEPOSIT");
            BigDecimal balance = deposits.get(r.param("login_email"));
            boolean ok = !deposit && !"1".equals(str(req, "paymentSubType")) || (balance != null && balance.compareTo(asked) >= 0);
            component.put("A", asked);
            component.put("B", ok ? "Balance available" : "Insufficient balance");
            component.put("C", ok ? "SUCCESS" : "FAILURE");
            components.put("VALIDATE_DATA", Collections.singletonList(component));
        } else {
            component.put("A", fee(mode, amount));
            component.put("B", "Payment fee");
            component.put("C", "SUCCESS");
            components.put("PAYMENT_FEE", Collections.singletonList(component));
        }
        return Response.json(map("U", true, "A", components));
    }

    /** EMI plans of a bank (tenure in months, yearly interest), for GET_PAYMENT_SUB_MEDIUM. */
    private static final int[][] EMI_PLANS = {{3, 12}, {6, 13}, {9, 14}, {12, 15}};

    /** GET_PAYMENT_SUB_MEDIUM: the EMI plans of an EMI sub-medium (paymentSubType). */
    private Response emiPlans(Request r) {
        JsonObject req = object(r.body);
        SubMedium sub = SUB_MEDIUMS.get(integer(str(req, "paymentSubType")));
        if (sub == null || !"EMI".equals(sub.medium)) {
            return Response.json(map("U", false, "W", map("detail", "No EMI plans")));
        }
        List<Map<String, Object>> plans = new ArrayList<>();
        for (int i = 0; i < EMI_PLANS.length; i++) {
            plans.add(map("tenure", EMI_PLANS[i][0], "interest", EMI_PLANS[i][1], "downPayment", 0, "id", i + 1));
        }
        return Response.json(map("U", true, "submediumData", map("emiDetails", plans)));
    }

    private Response voucher(Request r) {
        JsonObject req = object(r.body);
        String code = req == null || !req.has("voucher") ? null : str(req.getAsJsonObject("voucher"), "identifier");
        int[] rule = code == null ? null : COUPONS.get(code.trim().toUpperCase());
        if (rule == null) {
            return Response.json(map("U", false, "W", map("detail", "Invalid coupon code")));
        }
        BigDecimal total = req.has("totalAmount") ? req.get("totalAmount").getAsBigDecimal() : BigDecimal.ZERO;
        BigDecimal discount = percent(total, String.valueOf(rule[0])).min(new BigDecimal(rule[1]));
        if (discount.signum() <= 0) {
            return Response.json(map("U", false, "W", map("detail", "Coupon not applicable on this amount")));
        }
        Map<String, Object> component = map("A", discount, "B", code.toUpperCase() + " applied, you save Rs. " + money(discount), "C", "DISCOUNT");
        return Response.json(map("U", true, "A", Collections.singletonList(component)));
    }

    /** A holiday coupon (HOLIDAY_VOUCHER_VALIDATION): the offer amount or the error. */
    private Response holidayVoucher(Request r) {
        String code = r.param("identifier");
        int[] rule = code == null ? null : COUPONS.get(code.trim().toUpperCase());
        BigDecimal discount = rule == null ? BigDecimal.ZERO
                : percent(decimal(r.param("totalAmount")), String.valueOf(rule[0])).min(new BigDecimal(rule[1]));
        if (discount.signum() <= 0) {
            return Response.json(map("status", "failure", "error", rule == null ? "Invalid coupon code" : "Coupon not applicable on this amount"));
        }
        return Response.json(map("status", "success", "offerType", "DISCOUNT", "offerAmount", money(discount),
                "message", code.trim().toUpperCase() + " applied, you save Rs. " + money(discount)));
    }

    /** Points asked, granted up to what the user has and a tenth of the fare (one point a rupee). */
    private Response pointsValidation(Request r) {
        JsonObject req = object(r.body);
        if (req == null) return Response.json(map("U", false, "X", "-1"));
        Integer available = points.get(str(req, "email"));
        int asked = req.has("points") ? req.get("points").getAsInt() : 0;
        if (available == null || asked <= 0) {
            return Response.json(map("U", false, "V", "Points can not be used", "X", "-1"));
        }
        double fare = req.has("totalFare") ? req.get("totalFare").getAsDouble() : 0;
        int granted = (int) Math.min(Math.min(asked, available), Math.floor(fare / 10));
        String message = granted < asked ? "Only " + granted + " points can be used on this booking" : granted + " points applied";
        return Response.json(map("U", true, "V", message, "X", String.valueOf(granted)));
    }

    private Response userPoints(Request r) {
        Integer p = points.get(r.param("login_email"));
        return Response.text(200, "text/plain;charset=utf-8", p == null ? "-1" : String.valueOf(p));
    }

    /** PAYMENT_DETAILS: the payments made for an order (fmn_id), oldest first. */
    private Response paymentDetails(Request r) {
        String reference = r.param("fmn_id");
        List<String> lines = new ArrayList<>();
        synchronized (transactions) {
            for (Transaction txn : transactions.values()) {
                if (txn.reference.equals(reference)) {
                    lines.add("INR " + money(txn.amount) + " by " + txn.medium + ", transaction " + txn.id + ": " + txn.status);
                }
            }
        }
        return Response.json(map("payment_details", lines));
    }

    /** The product flows the all-products answer lists (AllProductsPaymentAttributeHandler's keys). */
    private static final String[] PRODUCT_FLOWS = {"BUS_FLOW", "DTH_FLOW", "IMPS_FLOW", "FPP_FLOW", "TOPUP_FLOW"};

    /**
     * GET_PAYMENT_ATTRIBUTES_*: the sub-media a flow can pay with, from the sub-medium table;
     * the deposit is an agent's (type B2B) medium only.
     */
    private Response paymentAttributes(Request r) {
        JsonObject req = object(r.param("data"));
        String flow = req == null ? null : str(req, "productFlow");
        boolean agent = "B2B".equalsIgnoreCase(r.param("type"));
        if (flow != null && !flow.isEmpty()) return Response.json(attributesOf(agent));
        Map<String, Object> flows = new LinkedHashMap<>();
        for (String f : PRODUCT_FLOWS) {
            Map<String, Object> bills = BillsEndpoints.paymentOptions(f); // the bills part's own flows
            flows.put(f, bills != null ? bills : attributesOf(agent));
        }
        return Response.json(map("flowPaymentOptionsMap", flows));
    }

    private static Map<String, Object> attributesOf(boolean agent) {
        List<Map<String, Object>> subTypes = new ArrayList<>();
        for (SubMedium sub : SUB_MEDIUMS.values()) {
            if ("DEPOSIT".equals(sub.medium) && !agent) continue;
            // the EbixCash wallet pays a flight or stay only (configuration above)
            if ("ITZWALLET".equals(sub.medium)) continue;
            subTypes.add(map("id", sub.id, "name", sub.code, "type", sub.medium, "medium", sub.medium, "allowBooking", true));
        }
        return map("payment_sub_types", subTypes);
    }

    // ------------------------------------------------------------------------ booking with gateway

    /**
     * BOOKING_REQUEST / COMPLETE_PAYMENT / CONFIRM_BLOCK: a held order (the itinerary key, or the
     * payment's reference, also one another part's stand-in holds) answered with the bank page to
     * pay it, for the amount and the medium's payment fee.
     */
    private synchronized Response bookWithGateway(Request r) {
        JsonObject req = object(r.body);
        if (req == null) return Response.json(map("U", false, "W", map("detail", "No booking request")));
        JsonObject payment = req.has("payment") && req.get("payment").isJsonObject() ? req.getAsJsonObject("payment") : null;
        String reference = payment == null ? null : str(payment, "referenceId");
        Booking booking = booking(reference);
        if (booking == null) booking = heldElsewhere(reference);
        boolean hold = false;
        if (booking == null) {
            booking = holdBooking(str(req, "productType"), BigDecimal.ZERO);
            if (str(req, "itinKey") != null) booking.details.put("itinKey", str(req, "itinKey"));
            // a booking to be held (blocked): paid later with pay now (CONFIRM_BLOCK)
            hold = req.has("isBlock") && req.get("isBlock").getAsBoolean();
            if (hold) booking.details.put("block", "true");
        }
        if (payment == null || hold) {
            return Response.json(map("U", true, "B", booking.reference));
        }
        BigDecimal amount = payment.has("amountToCharge") ? payment.get("amountToCharge").getAsBigDecimal() : BigDecimal.ZERO;
        amount = amount.add(fee(str(payment, "paymentMode"), amount));
        booking.amount = amount;
        if ("ITZWALLET".equalsIgnoreCase(str(payment, "paymentMode"))) {
            // the EbixCash wallet of the payment detail's user pays at once: no bank page
            String error = BillsEndpoints.debitWallet(payment.has("paymentDetail") && payment.get("paymentDetail").isJsonObject() ? payment.get("paymentDetail").toString() : null, amount);
            if (error != null) return Response.json(map("U", false, "W", map("detail", error)));
            confirm(booking, "ITZWALLET/" + str(payment, "paymentSubType"), "IW" + (nextTransaction++));
            return Response.json(map("U", true, "B", booking.reference));
        }
        Transaction txn = new Transaction("TX" + (nextTransaction++), booking.reference, amount, str(payment, "paymentMode") + "/" + str(payment, "paymentSubType"));
        transactions.put(txn.id, txn);
        List<Map<String, Object>> gateway = new ArrayList<>();
        gateway.add(map("A", "txnId", "B", txn.id));
        gateway.add(map("A", "referenceID", "B", booking.reference));
        gateway.add(map("A", "amount", "B", money(amount)));
        return Response.json(map("U", true, "B", booking.reference, "A", gateway, "action1", "https://" + BANK_HOST + "/pay"));
    }

    private Response topUpOrder(Request r) {
        JsonObject req = object(r.param("data"));
        Booking booking = req == null ? null : booking(str(req, "referenceId"));
        if (booking == null) return Response.json(404, "{}");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("referenceId", booking.reference);
        order.put("rechargeAmount", booking.amount);
        order.put("mobileNumber", booking.details.get("mobileNo"));
        order.put("operator", booking.details.get("operator"));
        order.put("refId", booking.bankReference);
        order.put("billNumber", "BN" + booking.reference.replaceAll("\\D", ""));
        order.put("generationDate", booking.created);
        order.put("status", "CONFIRMED".equals(booking.status) ? "Success" : "HELD".equals(booking.status) ? "New" : "Aborted");
        return Response.json(order);
    }

    /** The most a single bank transfer (IMPS/NEFT) carries; a larger amount goes in several. */
    private static final BigDecimal TRANSFER_LIMIT = new BigDecimal("5000");

    /**
     * MT_ORDER_DETAIL: a money transfer order held here (other references are left to the next
     * route): the beneficiary, the sender, the total and its bank transactions of at most 5000
     * each, with a service charge of 1% (at least 10); PAYMENTINPROGRESS until paid, then
     * CONFIRMED with the bank's references.
     */
    private Response moneyTransferOrder(Request r) {
        Booking booking = booking(r.path.substring("/apiv2/booking/retrieve/".length()));
        if (booking == null || !"MONEY_TRANSFER".equals(booking.product)) return null;
        boolean paid = "CONFIRMED".equals(booking.status);
        List<Map<String, Object>> transactions = new ArrayList<>();
        BigDecimal left = booking.amount;
        for (int i = 1; left.signum() > 0; i++) {
            BigDecimal part = left.min(TRANSFER_LIMIT);
            left = left.subtract(part);
            BigDecimal charge = percent(part, "1").max(BigDecimal.TEN);
            transactions.add(map("bankRRN", paid ? String.format("%012d", Math.abs((long) (booking.reference + i).hashCode())) : "",
                    "recieptId", paid ? booking.reference + "-" + i : "", "serviceCharge", charge, "transferAmount", part));
        }
        Map<String, Object> items = map("accountNo", booking.details.get("accountNo"), "IFSCCode", booking.details.get("IFSCCode"),
                "beneName", booking.details.get("beneName"), "transferType", booking.details.get("transferType"),
                "mobileNumber", Long.parseLong(booking.details.get("mobileNumber")), "details", transactions);
        return Response.json(map("referenceId", booking.reference, "productType", "MONEY_TRANSFER",
                "status", paid ? "CONFIRMED" : "HELD".equals(booking.status) ? "PAYMENTINPROGRESS" : "ABORTED",
                "paymentDetail", map("fareDetails", map("TOTAL", map("A", booking.amount))), "itemsData", items));
    }

    // ------------------------------------------------------------------------ bank wallet

    /** The SDK gateway's XML answer, encrypted as the bank sends it (WebServiceTask reads it back). */
    private Response isdk(Request r) throws Exception {
        String xml = isdkGateway.answer(r.params);
        byte[] keyBytes = new byte[16];
        new java.security.SecureRandom().nextBytes(keyBytes);
        String key = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(keyBytes).substring(0, 16);
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        String body = java.util.Base64.getEncoder().encodeToString(cipher.doFinal(xml.getBytes(StandardCharsets.UTF_8))) + key;
        return Response.text(200, "text/plain; charset=UTF-8", body);
    }

    /** The bank wallet's result: the order counts as paid when the bank has the payment. */
    private synchronized Response bankWalletSettlement(Request r) {
        Booking booking = booking(r.param("orderId"));
        String bankReference = isdkGateway.referenceOf(ISDK_MERCHANT, r.param("orderId"));
        boolean paid = booking != null && "true".equalsIgnoreCase(r.param("status")) && bankReference != null
                && bankReference.equals(r.param("txnNumber"));
        if (paid && "HELD".equals(booking.status)) {
            confirm(booking, "WALLET/" + BANK_WALLET_CODE, bankReference);
        }
        return Response.json(map("success", paid, "message", paid ? "Payment received" : "Payment not received"));
    }

    private Response storeUrl(Request r) {
        storedBankUrls.add(r.param("bank_url"));
        return Response.json(map("success", true));
    }

    // ------------------------------------------------------------------------ helpers

    private static Response failure(String message) {
        return Response.json(map("success", "false", "message", message));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static JsonObject object(String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static int integer(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    @SuppressWarnings("unused")
    private static String json(Object o) {
        return new Gson().toJson(o);
    }
}
