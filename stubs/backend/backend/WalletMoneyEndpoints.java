// Backend stand-in, the wallet's money endpoints (com.bravano.itzswipe: add cash, send money to a wallet
// or a bank, beneficiaries, merchant pay and registration, merchant QR, recharges, utility bills,
// passbook, merchant refund, link account, UPI):
//   wallet.example /easy/servlet/MWalletAppServlet (WalletAccountEndpoints' servlet; XML by
//       rootElement:requestType, lookups by about=):
//       walletToWalletRequest 303 (to a wallet by mobile) and 305 (to a merchant), moneyTransferRequest
//       302 (BANK: account/IFSC; MOBILE: mobile/MMID; keygen "CoolDownTime" only checks), prepaid-
//       RechargeRequest 300, dthRechargeRequest 301, merchantRegisterRequest 109, linkAccount-
//       WalletRequest 304, utilityInputRequest 600 / utilityInfoRequest 601 / utilityPaymentRequest
//       602; about=CHARGES|Utilities|MPAYREFUND|TRANSACTIONSYSTEM|ALLTRANS|ALLTRANSMPAYM.
//   wallet.example /easypp/servlet/MWalletAppServlet inputXML beneRequest 407 (mode A add, D delete,
//       E enable); myaccount.wallet-host.example /easypp/servlet/MWalletAppServlet about=BENELIST and
//       /easy/servlet/RmtMobileAppServlet about=byifsccode (IFSC lookup; 204, no bank, for an unknown code).
//   payments.example /api/initiate/easebuzz/ -> access key of a payment order; /api/easebuzz/log/ ->
//       the gateway's answer of that order credits the wallet once.
//   merchant-api.example /api/card_statement/ (passbook), api/create_merchant_qr_api/,
//       api/merchant_qr_link/, api/deactivate_merchant_qr/ (400 when there is a QR to create or none to link).
//   staging.paywallet.example /upi/: authenticate, sms/SMSProcessor, v1/ppi/customer/register,
//       ebix/v1/ppi/vpa/validate, v1/ppi/transaction/pay.
// Data: the users and balances of WalletAccountEndpoints (one balance per user, money moves between
// them), a second wallet user 9870011223 to send to, beneficiaries, the passbook of each user, the
// Easebuzz orders, merchants and their QR codes, the UPI customers. Each answer is computed from the
// request and this data.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import static backend.WalletAccountEndpoints.answer;
import static backend.WalletAccountEndpoints.basicAuth;
import static backend.WalletAccountEndpoints.status;
import static backend.WalletAccountEndpoints.str;
import static backend.WalletAccountEndpoints.ten;
import static backend.WalletAccountEndpoints.tagText;
import static backend.WalletAccountEndpoints.xml;

public class WalletMoneyEndpoints implements Endpoints {

    /** One passbook line. */
    public static final class Entry {
        public String id, date, type, status, name, remark;
        public BigDecimal amount;
        /** The other party's mobile for a merchant payment (what a refund goes back to), else "". */
        public String party = "";
        public boolean refunded;
    }

    public static final class Beneficiary {
        public String id, name, account, ifsc, status = "E";
    }

    public static final class EasebuzzOrder {
        public String txnid, accessKey, mobile, amount, wallet;
        public boolean paid;
    }

    /** Passbook by 10-digit mobile, newest last. */
    public final Map<String, List<Entry>> passbook = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Beneficiaries by 10-digit mobile. */
    public final Map<String, List<Beneficiary>> beneficiaries = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Easebuzz orders by txnid. */
    public final Map<String, EasebuzzOrder> orders = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Registered merchants (mobile -> business name) and the merchant QR each one holds. */
    public final Map<String, String> merchants = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, String> merchantQr = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Accounts linked with link account (mobile -> "system:account"). */
    public final Map<String, List<String>> linkedAccounts = Collections.synchronizedMap(new LinkedHashMap<>());
    /** UPI customers: VPA -> mobile; UPI tokens handed out. */
    public final Map<String, String> vpas = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Devices bound by the UPI SMS processor: mobile -> the imei it sent. */
    public final Map<String, String> upiDevices = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<String> upiTokens = Collections.synchronizedList(new ArrayList<>());
    private int next = 70001;

    /** Banks by the first four letters of an IFSC. */
    private static final Map<String, String> BANKS = new LinkedHashMap<>();

    static {
        BANKS.put("HDFC", "HDFC Bank");
        BANKS.put("SBIN", "State Bank of India");
        BANKS.put("ICIC", "ICICI Bank");
        BANKS.put("UTIB", "Axis Bank");
    }

    private WalletAccountEndpoints accounts() {
        return Backend.part(WalletAccountEndpoints.class);
    }

    private WalletAccountEndpoints.User user(String username) {
        return username == null ? null : accounts().users.get(ten(username));
    }

    /** Clears what the money endpoints keep and (re)creates the second wallet user, 9870011223. */
    public void reset() {
        passbook.clear();
        beneficiaries.clear();
        orders.clear();
        merchants.clear();
        merchantQr.clear();
        linkedAccounts.clear();
        vpas.clear();
        upiDevices.clear();
        WalletAccountEndpoints.User u = new WalletAccountEndpoints.User();
        u.mobile = "9870011223";
        u.firstName = "Ravi";
        u.lastName = "Kumar";
        u.email = "ravi.kumar@mail.example";
        u.password = "Ravi@1234";
        u.userType = "Wallet User";
        u.sysUsername = "SYS" + u.mobile;
        u.wallets.add(new WalletAccountEndpoints.Wallet("5002", "ASC", "EbixCash Wallet", "200.00"));
        accounts().users.put(u.mobile, u);
        merchants.put(u.mobile, "Ravi Tea Stall");
    }

    @Override
    public void register(Routes routes) {
        reset();
        WalletAccountEndpoints.SERVLET_XML.put("walletToWalletRequest:303", (x, r) -> toWallet(x, false));
        WalletAccountEndpoints.SERVLET_XML.put("walletToWalletRequest:305", (x, r) -> toWallet(x, true));
        WalletAccountEndpoints.SERVLET_XML.put("moneyTransferRequest:302", (x, r) -> toBank(x));
        WalletAccountEndpoints.SERVLET_XML.put("prepaidRechargeRequest:300", (x, r) -> mobileRecharge(x));
        WalletAccountEndpoints.SERVLET_XML.put("dthRechargeRequest:301", (x, r) -> dthRecharge(x));
        WalletAccountEndpoints.SERVLET_XML.put("merchantRegisterRequest:109", (x, r) -> merchantRegister(x));
        WalletAccountEndpoints.SERVLET_XML.put("linkAccountWalletRequest:304", (x, r) -> linkAccount(x));
        WalletAccountEndpoints.SERVLET_XML.put("utilityInputRequest:600", (x, r) -> utilityInput(x));
        WalletAccountEndpoints.SERVLET_XML.put("utilityInfoRequest:601", (x, r) -> utilityInfo(x));
        WalletAccountEndpoints.SERVLET_XML.put("utilityPaymentRequest:602", (x, r) -> utilityPayment(x));
        WalletAccountEndpoints.SERVLET_ABOUT.put("CHARGES", r -> Response.json("{\"transactionCharge\":{\"imps\":["
                + "{\"type\":\"mmid\",\"chargeType\":\"P\",\"value\":\"1\",\"st\":\"18\",\"sttype\":\"P\"}],"
                + "\"wallet\":[{\"type\":\"self\",\"chargeType\":\"R\",\"value\":\"0\",\"st\":\"18\"},"
                + "{\"type\":\"other\",\"chargeType\":\"P\",\"value\":\"0\",\"st\":\"18\"}]}}"));
        WalletAccountEndpoints.SERVLET_ABOUT.put("Utilities", r -> Response.json(UTILITIES));
        WalletAccountEndpoints.SERVLET_ABOUT.put("MPAYREFUND", this::refund);
        WalletAccountEndpoints.SERVLET_ABOUT.put("TRANSACTIONSYSTEM", r -> Response.json("{\"ITZ\":\"ItzCash Card\",\"EASY\":\"Easy Wallet\",\"NRD\":\"NRD Account\"}"));
        WalletAccountEndpoints.SERVLET_ABOUT.put("ALLTRANS", r -> Response.text(200, "text/plain", lastTransactions(r.param("username"), false)));
        WalletAccountEndpoints.SERVLET_ABOUT.put("ALLTRANSMPAYM", r -> Response.text(200, "text/plain", lastTransactions(r.param("username"), true)));

        routes.on("POST", "wallet.example", "/easypp/servlet/MWalletAppServlet", this::easyppServlet);
        routes.on("POST", "myaccount.wallet-host.example", "/easypp/servlet/MWalletAppServlet", this::payeeList);
        routes.on("POST", "myaccount.wallet-host.example", "/easy/servlet/RmtMobileAppServlet", this::ifsc);
        routes.on("POST", "payments.example", "/api/initiate/easebuzz/", this::easebuzzInitiate);
        routes.on("POST", "payments.example", "/api/easebuzz/log/", this::easebuzzLog);
        routes.on("POST", "merchant-api.example", "/api/card_statement/", this::statement);
        routes.on("POST", "merchant-api.example", "/api/create_merchant_qr_api/", r -> merchantQr(r, "create"));
        routes.on("POST", "merchant-api.example", "/api/merchant_qr_link/", r -> merchantQr(r, "link"));
        routes.on("POST", "merchant-api.example", "/api/deactivate_merchant_qr/", r -> merchantQr(r, "deactivate"));
        routes.on("POST", "staging.paywallet.example", "/upi/authenticate", this::upiAuthenticate);
        routes.on("POST", "staging.paywallet.example", "/upi/sms/SMSProcessor", r -> upi(r, this::upiSms));
        routes.on("POST", "staging.paywallet.example", "/upi/v1/ppi/customer/register", r -> upi(r, this::upiRegister));
        routes.on("POST", "staging.paywallet.example", "/upi/ebix/v1/ppi/vpa/validate", r -> upi(r, this::upiValidate));
        routes.on("POST", "staging.paywallet.example", "/upi/v1/ppi/transaction/pay", r -> upi(r, this::upiPay));
    }

    // ------------------------------------------------------------------------------- money

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private synchronized String nextId() {
        return String.valueOf(next++);
    }

    /** Records a passbook line of the user; returns it. */
    public Entry record(String mobile, String type, BigDecimal amount, String name, String remark) {
        Entry e = new Entry();
        e.id = "TXN" + nextId();
        e.date = now();
        e.type = type;
        e.status = "Success";
        e.amount = amount.setScale(2, RoundingMode.HALF_UP);
        e.name = name;
        e.remark = remark;
        passbook.computeIfAbsent(mobile, k -> Collections.synchronizedList(new ArrayList<>())).add(e);
        return e;
    }

    private static WalletAccountEndpoints.Wallet wallet(WalletAccountEndpoints.User u, String serialId) {
        for (WalletAccountEndpoints.Wallet w : u.wallets) {
            if (w.serialId.equals(serialId)) return w;
        }
        return null;
    }

    private static WalletAccountEndpoints.Wallet asc(WalletAccountEndpoints.User u) {
        for (WalletAccountEndpoints.Wallet w : u.wallets) {
            if ("ASC".equalsIgnoreCase(w.family)) return w;
        }
        return u.wallets.isEmpty() ? null : u.wallets.get(0);
    }

    private static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Why the user can't pay amount from the wallet serialId, or null. */
    private static String cannotPay(WalletAccountEndpoints.User u, String serialId, BigDecimal amount) {
        if (u == null) return "Session expired, please login again";
        WalletAccountEndpoints.Wallet w = wallet(u, serialId);
        if (w == null) return "Invalid wallet";
        if (amount.signum() <= 0) return "Please enter a valid amount";
        if (w.balance.compareTo(amount) < 0) return "Insufficient balance in your wallet";
        return null;
    }

    private String toWallet(Element x, boolean merchant) {
        String root = "walletToWalletResponse";
        WalletAccountEndpoints.User from = user(tagText(x, "username"));
        BigDecimal amount = amount(tagText(x, "amount"));
        String why = cannotPay(from, tagText(x, "walletSerialId"), amount);
        if (why != null) return answer(root, "responseCode", "N", "responseDesc", why);
        WalletAccountEndpoints.User to = accounts().users.get(ten(tagText(x, "toMobileNo")));
        if (to == null || to == from) {
            return answer(root, "responseCode", "N", "responseDesc", to == null ? "The receiver does not have a wallet" : "You cannot send money to yourself");
        }
        if (merchant && !merchants.containsKey(to.mobile)) return answer(root, "responseCode", "N", "responseDesc", "The receiver is not a registered merchant");
        WalletAccountEndpoints.Wallet target = tagText(x, "toWalletSerialId").isEmpty() ? asc(to) : wallet(to, tagText(x, "toWalletSerialId"));
        if (target == null) return answer(root, "responseCode", "N", "responseDesc", "Invalid receiver wallet");
        wallet(from, tagText(x, "walletSerialId")).balance = wallet(from, tagText(x, "walletSerialId")).balance.subtract(amount);
        target.balance = target.balance.add(amount);
        String toName = merchant ? merchants.get(to.mobile) : (to.firstName + " " + to.lastName).trim();
        Entry out = record(from.mobile, "Debit", amount, toName, (merchant ? "Paid to merchant " : "Sent to ") + to.mobile);
        out.party = merchant ? to.mobile : "";
        Entry in = record(to.mobile, "Credit", amount, (from.firstName + " " + from.lastName).trim(), "Received from " + from.mobile);
        in.party = merchant ? from.mobile : "";
        return answer(root, "responseCode", "Y", "responseDesc", "Rs " + amount.setScale(2, RoundingMode.HALF_UP) + " sent to " + to.mobile + ". Transaction Id: " + out.id,
                "amount", amount.toPlainString(), "toMobileNo", to.mobile, "toWalletSerialId", target.serialId,
                "transactionPin", "", "walletSerialId", tagText(x, "walletSerialId"));
    }

    /** IMPS charge of a bank transfer: 1% plus 18% tax on it. */
    static BigDecimal impsCharge(BigDecimal amount) {
        BigDecimal charge = amount.multiply(new BigDecimal("0.01"));
        return charge.add(charge.multiply(new BigDecimal("0.18"))).setScale(2, RoundingMode.HALF_UP);
    }

    private String toBank(Element x) {
        String root = "moneyTransferResponse";
        WalletAccountEndpoints.User from = user(tagText(x, "username"));
        BigDecimal amount = amount(tagText(x, "amount"));
        BigDecimal total = amount.add(impsCharge(amount));
        String why = cannotPay(from, tagText(x, "walletSerialId"), total);
        if (why != null) return answer(root, "responseCode", "N", "responseDesc", why);
        String type = tagText(x, "type");
        String to1 = tagText(x, "recipientInfo1"), to2 = tagText(x, "recipientInfo2");
        if ("MOBILE".equalsIgnoreCase(type)) {
            if (!ten(to1).matches("[6-9][0-9]{9}") || !to2.matches("[0-9]{7}")) return answer(root, "responseCode", "N", "responseDesc", "Invalid mobile number or MMID");
        } else if (!to1.matches("[0-9]{8,18}") || !to2.toUpperCase().matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return answer(root, "responseCode", "N", "responseDesc", "Invalid account number or IFSC");
        }
        if (amount.compareTo(new BigDecimal("5000")) > 0) return answer(root, "responseCode", "N", "responseDesc", "Amount exceeds the per transfer limit of Rs 5000");
        if ("CoolDownTime".equalsIgnoreCase(tagText(x, "keygen"))) {
            return answer(root, "responseCode", "Y", "responseDesc", "OK");
        }
        WalletAccountEndpoints.Wallet w = wallet(from, tagText(x, "walletSerialId"));
        w.balance = w.balance.subtract(total);
        Entry e = record(from.mobile, "Debit", total, "MOBILE".equalsIgnoreCase(type) ? "MMID " + to2 : to1 + " " + to2.toUpperCase(),
                tagText(x, "remarks").isEmpty() ? "Bank transfer" : tagText(x, "remarks"));
        return answer(root, "responseCode", "Y", "responseDesc", "Rs " + amount.setScale(2, RoundingMode.HALF_UP) + " transferred to account " + to1
                + ". Transaction Id: " + e.id);
    }

    private String mobileRecharge(Element x) {
        String root = "prepaidRechargeResponse";
        WalletAccountEndpoints.User u = user(tagText(x, "username"));
        BigDecimal amount = amount(tagText(x, "amount"));
        String why = cannotPay(u, tagText(x, "walletSerialId"), amount);
        if (why != null) return answer(root, "responseCode", "N", "responseDesc", why);
        String mobile = tagText(x, "mobileNo");
        if (!mobile.matches("[6-9][0-9]{9}")) return answer(root, "responseCode", "N", "responseDesc", "Invalid mobile number");
        if (tagText(x, "operatorId").isEmpty()) return answer(root, "responseCode", "N", "responseDesc", "Invalid operator");
        if (amount.compareTo(new BigDecimal("10")) < 0) return answer(root, "responseCode", "N", "responseDesc", "Minimum recharge amount is Rs 10");
        WalletAccountEndpoints.Wallet w = wallet(u, tagText(x, "walletSerialId"));
        w.balance = w.balance.subtract(amount);
        Entry e = record(u.mobile, "Debit", amount, tagText(x, "operator"), tagText(x, "type") + " recharge of " + mobile);
        return answer(root, "responseCode", "Y", "responseDesc", tagText(x, "operator") + " recharge of Rs " + amount.setScale(2, RoundingMode.HALF_UP) + " for " + mobile + " is successful",
                "transactionId", e.id, "circle", CIRCLES[Integer.parseInt(mobile.substring(9)) % CIRCLES.length]);
    }

    private static final String[] CIRCLES = {"Maharashtra", "Karnataka", "Delhi", "Tamil Nadu", "Kerala"};

    private String dthRecharge(Element x) {
        String root = "dthRechargeResponse";
        WalletAccountEndpoints.User u = user(tagText(x, "username"));
        BigDecimal amount = amount(tagText(x, "amount"));
        // the DTH screen sends the wallet's family (ASC, ICCORE) in walletSerialId
        String serialId = tagText(x, "walletSerialId");
        if (u != null && wallet(u, serialId) == null) {
            for (WalletAccountEndpoints.Wallet w : u.wallets) {
                if (w.family.equalsIgnoreCase(serialId)) serialId = w.serialId;
            }
        }
        String why = cannotPay(u, serialId, amount);
        if (why != null) return answer(root, "responseCode", "N", "responseDesc", why);
        if (!tagText(x, "voucherNo").matches("[0-9]{8,12}")) return answer(root, "responseCode", "N", "responseDesc", "Invalid subscriber id");
        if (tagText(x, "operator").isEmpty()) return answer(root, "responseCode", "N", "responseDesc", "Invalid operator");
        WalletAccountEndpoints.Wallet w = wallet(u, serialId);
        w.balance = w.balance.subtract(amount);
        Entry e = record(u.mobile, "Debit", amount, tagText(x, "operator"), "DTH recharge of " + tagText(x, "voucherNo"));
        return answer(root, "responseCode", "Y", "responseDesc", tagText(x, "operator") + " recharge of Rs " + amount.setScale(2, RoundingMode.HALF_UP)
                + " for " + tagText(x, "voucherNo") + " is successful. Transaction Id: " + e.id, "voucherNo", tagText(x, "voucherNo"), "amount", amount.toPlainString());
    }

    private String merchantRegister(Element x) {
        String root = "merchantRegisterResponse";
        WalletAccountEndpoints.User u = null;
        for (WalletAccountEndpoints.User c : accounts().users.values()) {
            if (tagText(x, "username").equals(c.sysUsername)) u = c;
        }
        if (u == null) u = user(tagText(x, "username"));
        if (u == null) return answer(root, "responseCode", "N", "responseDesc", "User does not exist");
        if (tagText(x, "name").isEmpty() || tagText(x, "businessName").isEmpty()) return answer(root, "responseCode", "N", "responseDesc", "Please enter name and business name");
        if (!tagText(x, "bankAccNo").matches("[0-9]{8,18}") || !tagText(x, "ifscCode").toUpperCase().matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return answer(root, "responseCode", "N", "responseDesc", "Invalid bank account or IFSC");
        }
        if (merchants.containsKey(u.mobile)) return answer(root, "responseCode", "N", "responseDesc", "You are already registered as a merchant");
        merchants.put(u.mobile, tagText(x, "businessName"));
        u.userType = "M";
        return answer(root, "responseCode", "Y", "responseDesc", tagText(x, "businessName") + " is registered as a merchant",
                "bankAccNo", tagText(x, "bankAccNo"), "ifscCode", tagText(x, "ifscCode").toUpperCase(), "userType", "M");
    }

    private String linkAccount(Element x) {
        String root = "linkAccountWalletResponse";
        WalletAccountEndpoints.User u = user(tagText(x, "username"));
        if (u == null) u = user(tagText(x, "mobileNo"));
        if (u == null) return answer(root, "responseCode", "N", "responseDesc", "User does not exist");
        String system = tagText(x, "transactionsystem"), account = tagText(x, "accountNo");
        if (!"ITZ".equals(system) && !"EASY".equals(system)) return answer(root, "responseCode", "N", "responseDesc", "Please select a transaction system");
        if (!account.matches("[0-9]{12,16}") || tagText(x, "cardpassword").length() < 4) return answer(root, "responseCode", "N", "responseDesc", "Invalid account number or password");
        List<String> linked = linkedAccounts.computeIfAbsent(u.mobile, k -> Collections.synchronizedList(new ArrayList<>()));
        if (linked.contains(system + ":" + account)) return answer(root, "responseCode", "N", "responseDesc", "This account is already linked");
        linked.add(system + ":" + account);
        u.wallets.add(new WalletAccountEndpoints.Wallet(account.substring(account.length() - 4) + nextId(), "ITZ".equals(system) ? "ICCORE" : "EASY",
                "ITZ".equals(system) ? "ItzCash Card" : "Easy Wallet", "0.00"));
        return answer(root, "responseCode", "Y", "responseDesc", "Account " + account + " is linked to your wallet",
                "profile", "<firstName>" + WalletAccountEndpoints.esc(u.firstName) + "</firstName>");
    }

    private Response refund(Request r) {
        String id = r.param("requestid") == null ? "" : r.param("requestid");
        for (Map.Entry<String, List<Entry>> p : passbook.entrySet()) {
            synchronized (p.getValue()) {
                for (Entry e : p.getValue()) {
                    if (!e.id.equals(id) || e.party.isEmpty() || !"Credit".equals(e.type)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("requestid", id);
                    if (e.refunded) {
                        o.addProperty("resposnecode", "1");
                        o.addProperty("resposnedesc", "This transaction is already refunded");
                        return Response.json(o);
                    }
                    WalletAccountEndpoints.User merchant = accounts().users.get(p.getKey()), customer = accounts().users.get(e.party);
                    WalletAccountEndpoints.Wallet mw = merchant == null ? null : asc(merchant), cw = customer == null ? null : asc(customer);
                    if (mw == null || cw == null || mw.balance.compareTo(e.amount) < 0) {
                        o.addProperty("resposnecode", "1");
                        o.addProperty("resposnedesc", "Insufficient balance for the refund");
                        return Response.json(o);
                    }
                    mw.balance = mw.balance.subtract(e.amount);
                    cw.balance = cw.balance.add(e.amount);
                    e.refunded = true;
                    record(merchant.mobile, "Debit", e.amount, (customer.firstName + " " + customer.lastName).trim(), "Refund of " + id);
                    record(customer.mobile, "Credit", e.amount, merchants.getOrDefault(merchant.mobile, merchant.firstName), "Refund of " + id);
                    o.addProperty("resposnecode", "0");
                    o.addProperty("resposnedesc", "Rs " + e.amount + " refunded to " + customer.mobile);
                    return Response.json(o);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("requestid", id);
        o.addProperty("resposnecode", "1");
        o.addProperty("resposnedesc", "No merchant payment with this request id");
        return Response.json(o);
    }

    /** Legacy last transactions: records '|' separated, fields '$' separated (id, date, type, amount, name, remark). */
    private String lastTransactions(String username, boolean merchantOnly) {
        WalletAccountEndpoints.User u = user(username);
        if (u == null) return "{\"error\":\"User does not exist\"}";
        StringBuilder sb = new StringBuilder();
        List<Entry> list = passbook.getOrDefault(u.mobile, Collections.emptyList());
        synchronized (list) {
            for (int i = list.size() - 1; i >= 0; i--) {
                Entry e = list.get(i);
                if (merchantOnly && e.party.isEmpty()) continue;
                if (sb.length() > 0) sb.append('|');
                sb.append(e.id).append('$').append(e.date).append('$').append(e.type).append('$').append(e.amount.toPlainString())
                        .append('$').append(e.name).append('$').append(e.remark);
            }
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------------------- beneficiaries

    private Response easyppServlet(Request r) throws Exception {
        String inputXml = r.param("inputXML");
        if (inputXml == null) return null;
        Element x = xml(inputXml).getDocumentElement();
        if (!"beneRequest".equals(x.getTagName())) return null;
        String root = "beneResponse";
        WalletAccountEndpoints.User u = user(tagText(x, "username"));
        if (u == null) {
            for (WalletAccountEndpoints.User c : accounts().users.values()) {
                if (tagText(x, "username").equals(c.sysUsername)) u = c;
            }
        }
        String common = "";
        if (u == null) return xmlAnswer(answer(root, "responseCode", "N", "responseDesc", "User does not exist"));
        List<Beneficiary> list = beneficiaries.computeIfAbsent(u.mobile, k -> Collections.synchronizedList(new ArrayList<>()));
        String mode = tagText(x, "mode");
        if ("A".equals(mode)) {
            String account = tagText(x, "bankaccountno"), ifsc = tagText(x, "ifsc").toUpperCase();
            if (tagText(x, "benename").isEmpty() || !account.matches("[0-9]{8,18}") || !ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) {
                return xmlAnswer(answer(root, "responseCode", "N", "responseDesc", "Invalid beneficiary details"));
            }
            for (Beneficiary b : list) {
                if (b.account.equals(account) && b.ifsc.equals(ifsc)) {
                    return xmlAnswer(answer(root, "responseCode", "N", "responseDesc", "E".equals(b.status)
                            ? "Beneficiary already exists" : "Beneficiary already exists and is disabled"));
                }
            }
            Beneficiary b = new Beneficiary();
            b.id = "B" + nextId();
            b.name = tagText(x, "benename");
            b.account = account;
            b.ifsc = ifsc;
            list.add(b);
            return xmlAnswer(answer(root, "responseCode", "Y", "responseDesc", "Beneficiary added successfully", "sessionId", tagText(x, "sessionId"),
                    "deviceId", tagText(x, "deviceId"), "requestType", "407", "username", tagText(x, "username"), "beneid", b.id));
        }
        for (Beneficiary b : list) {
            if (b.id.equals(tagText(x, "beneid"))) {
                b.status = "D".equals(mode) ? "D" : "E";
                return xmlAnswer(answer(root, "responseCode", "Y", "responseDesc", "D".equals(mode) ? "Beneficiary deleted successfully" : "Beneficiary enabled successfully",
                        "sessionId", tagText(x, "sessionId"), "deviceId", tagText(x, "deviceId"), "requestType", "407", "username", tagText(x, "username")));
            }
        }
        return xmlAnswer(answer(root, "responseCode", "N", "responseDesc", "Beneficiary not found" + common));
    }

    private static Response xmlAnswer(String s) {
        return Response.text(200, "application/xml;charset=utf-8", s);
    }

    private Response payeeList(Request r) {
        if (!"BENELIST".equals(r.param("about"))) return null;
        WalletAccountEndpoints.User u = null;
        for (WalletAccountEndpoints.User c : accounts().users.values()) {
            if (String.valueOf(r.param("username")).equals(c.sysUsername)) u = c;
        }
        if (u == null) u = user(r.param("username"));
        JsonObject o = new JsonObject();
        if (u == null) {
            o.addProperty("error", "User does not exist");
            return Response.json(o);
        }
        JsonArray p2a = new JsonArray();
        for (Beneficiary b : beneficiaries.getOrDefault(u.mobile, Collections.emptyList())) {
            JsonObject j = new JsonObject();
            j.addProperty("id", b.id);
            j.addProperty("name", b.name);
            j.addProperty("accountno", b.account);
            j.addProperty("ifsc", b.ifsc);
            j.addProperty("status", b.status);
            p2a.add(j);
        }
        o.addProperty("error", "");
        o.add("p2abene", p2a);
        o.add("p2pbene", new JsonArray());
        return Response.json(o);
    }

    private Response ifsc(Request r) {
        if (!"byifsccode".equals(r.param("about"))) return null;
        String code = String.valueOf(r.param("ifscCode")).toUpperCase();
        JsonObject o = new JsonObject();
        String bank = code.length() >= 4 ? BANKS.get(code.substring(0, 4)) : null;
        // Only codes that start with one of these four bank prefixes and have the IFSC shape get
        // an answer, and every such code gets the same city, state and address, with a branch name
        // built from its last six characters; a real IFSC lookup covers the codes of many more
        // banks and names each branch's own location.
        if (!code.matches("[A-Z]{4}0[A-Z0-9]{6}") || bank == null) {
            return Response.json(204, ""); // no such branch: no bank to name
        }
        o.addProperty("bankName", bank);
        o.addProperty("branchName", "Branch " + code.substring(5));
        o.addProperty("cityName", "Pune");
        o.addProperty("stateName", "Maharashtra");
        o.addProperty("address", "Main Road, Pune");
        return Response.json(o);
    }

    // ------------------------------------------------------------------------------- add cash

    private Response easebuzzInitiate(Request r) {
        if (!basicAuth(r)) return Response.json(401, status("F", "Unauthorized"));
        JsonObject o = JsonParser.parseString(r.body).getAsJsonObject();
        WalletAccountEndpoints.User u = accounts().users.get(ten(str(o, "mobile")));
        BigDecimal amount = amount(str(o, "amount"));
        JsonObject res = new JsonObject();
        if (u == null || amount.compareTo(new BigDecimal("5")) < 0 || amount.compareTo(new BigDecimal("50000")) > 0) {
            res.addProperty("status", "0");
            res.addProperty("data", u == null ? "User does not exist" : "Amount must be between Rs 5 and Rs 50000");
            return Response.json(res);
        }
        EasebuzzOrder order = new EasebuzzOrder();
        order.txnid = "EZ" + nextId();
        order.accessKey = Integer.toHexString((order.txnid + u.mobile).hashCode()) + Long.toHexString(System.nanoTime());
        order.mobile = u.mobile;
        order.amount = amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
        order.wallet = str(o, "wallet");
        orders.put(order.txnid, order);
        res.addProperty("status", "1");
        res.addProperty("data", order.accessKey);
        return Response.json(res);
    }

    /** The order an access key was issued for (what the gateway knows of it), or null. */
    public EasebuzzOrder orderOf(String accessKey) {
        synchronized (orders) {
            for (EasebuzzOrder o : orders.values()) {
                if (o.accessKey.equals(accessKey)) return o;
            }
        }
        return null;
    }

    private Response easebuzzLog(Request r) {
        if (!basicAuth(r)) return Response.json(401, status("F", "Unauthorized"));
        JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
        JsonObject p = body.has("easebuzz_response") && body.get("easebuzz_response").isJsonObject() ? body.getAsJsonObject("easebuzz_response") : new JsonObject();
        EasebuzzOrder order = orders.get(str(p, "txnid"));
        if (order == null) return Response.json(status("F", "Unknown transaction"));
        if (!"success".equalsIgnoreCase(str(p, "status"))) {
            return Response.json(status("F", "Payment " + (str(p, "status").isEmpty() ? "failed" : str(p, "status")) + ", your wallet is not credited"));
        }
        if (amount(str(p, "amount")).compareTo(new BigDecimal(order.amount)) != 0) return Response.json(status("F", "Amount mismatch"));
        WalletAccountEndpoints.User u = accounts().users.get(order.mobile);
        JsonObject res;
        synchronized (order) {
            if (order.paid) return Response.json(status("F", "This payment is already credited"));
            order.paid = true;
            WalletAccountEndpoints.Wallet w = asc(u);
            w.balance = w.balance.add(new BigDecimal(order.amount));
            Entry e = record(u.mobile, "Credit", new BigDecimal(order.amount), "Add money", "Added by " + str(p, "mode") + " " + str(p, "easepayid"));
            res = status("S", "Rs " + order.amount + " added to your wallet");
            res.addProperty("bank_ref_no", str(p, "bank_ref_num"));
            res.addProperty("order_no", order.txnid);
            res.addProperty("amount", order.amount);
            res.addProperty("time", e.date);
        }
        return Response.json(res);
    }

    // ------------------------------------------------------------------------------- passbook

    private Response statement(Request r) {
        if (!basicAuth(r)) return Response.json(401, status("F", "Unauthorized"));
        JsonObject o = JsonParser.parseString(r.body).getAsJsonObject();
        WalletAccountEndpoints.User u = accounts().users.get(ten(str(o, "mobile")));
        JsonObject res = new JsonObject();
        JsonArray list = new JsonArray();
        if (u == null) {
            res.addProperty("statusDesc", "User does not exist");
            res.add("transactions", list);
            return Response.json(res);
        }
        boolean last10 = "true".equalsIgnoreCase(str(o, "last_10"));
        String from = str(o, "from_date"), to = str(o, "to_date");
        String cardType = str(o, "card_type");
        List<Entry> all = passbook.getOrDefault(u.mobile, Collections.emptyList());
        List<Entry> picked = new ArrayList<>();
        synchronized (all) {
            for (int i = all.size() - 1; i >= 0; i--) {
                Entry e = all.get(i);
                String day = e.date.substring(0, 10);
                if (!last10 && (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0)) continue;
                picked.add(e);
                if (last10 && picked.size() == 10) break;
            }
        }
        // the wallet's own card (GPR) holds every line, BBPS its bill payments; the meal, petrol,
        // reward and NCMC cards have none here
        boolean wallet = cardType.isEmpty() || cardType.equalsIgnoreCase("GPR");
        for (Entry e : picked) {
            if (!wallet && !(cardType.equalsIgnoreCase("BBPS") && e.name.startsWith("Bill"))) continue;
            JsonObject j = new JsonObject();
            j.addProperty("transactionId", e.id);
            j.addProperty("transactionDate", e.date);
            j.addProperty("amount", e.amount.toPlainString());
            j.addProperty("transactionAmount", e.amount.doubleValue());
            j.addProperty("transactionStatus", e.status);
            j.addProperty("transactionType", e.type);
            j.addProperty("merchantName", e.name);
            j.addProperty("merchantKeyDesc", e.name);
            j.addProperty("transactionRemark", e.remark);
            j.addProperty("bbpsTransactionId", "");
            list.add(j);
        }
        res.addProperty("statusDesc", list.size() == 0 ? "No transactions found" : "OK");
        res.add("transactions", list);
        return Response.json(res);
    }

    // ------------------------------------------------------------------------------- merchant QR

    private Response merchantQr(Request r, String action) {
        if (!basicAuth(r)) return Response.json(401, status("F", "Unauthorized"));
        String mobile = ten(str(JsonParser.parseString(r.body).getAsJsonObject(), "mobile"));
        if (!accounts().users.containsKey(mobile)) return Response.json(status("F", "User does not exist"));
        JsonObject res;
        switch (action) {
            case "create":
                if (merchantQr.containsKey(mobile)) return Response.json(400, status("F", "Your merchant QR is already generated"));
                merchantQr.put(mobile, "MQR" + nextId());
                merchants.putIfAbsent(mobile, accounts().users.get(mobile).firstName);
                res = status("S", "Merchant QR generated");
                break;
            case "link":
                if (!merchantQr.containsKey(mobile)) return Response.json(400, status("F", "No merchant QR generated yet"));
                res = status("S", "OK");
                break;
            default:
                if (merchantQr.remove(mobile) == null) return Response.json(status("F", "No merchant QR generated yet"));
                return Response.json(status("S", "Merchant QR deactivated"));
        }
        String code = merchantQr.get(mobile);
        res.addProperty("png_link", "https://merchant-api.example/qr/" + code + ".png");
        res.addProperty("pdf_link", "https://merchant-api.example/qr/" + code + ".pdf");
        return Response.json(res);
    }

    // ------------------------------------------------------------------------------- utilities

    private static final String UTILITIES = "{\"utility\":["
            + "{\"name\":\"Electricity\",\"utilityId\":\"1000\",\"provider\":[{\"name\":\"MSEDCL\",\"serviceId\":\"101\"},{\"name\":\"BESCOM\",\"serviceId\":\"102\"}]},"
            + "{\"name\":\"Gas\",\"utilityId\":\"2000\",\"provider\":[{\"name\":\"Mahanagar Gas\",\"serviceId\":\"201\"}]},"
            + "{\"name\":\"Gift Vouchers\",\"utilityId\":\"6000\",\"provider\":[{\"name\":\"BookShop\",\"serviceId\":\"601\"}]}]}";

    /** The bills the stand-in knows: serviceId:consumer number -> amount due. */
    public final Map<String, String> bills = Collections.synchronizedMap(new LinkedHashMap<>());

    {
        bills.put("101:123456789012", "845.00");
        bills.put("102:987654321098", "1210.50");
        bills.put("201:5001234567", "390.00");
    }

    private static String info(String name, String label, String regex, String value, String mode) {
        return "<info type=\"text\" note=\"\" mode=\"" + mode + "\" regex=\"" + regex + "\" length=\"12\" mandatory=\"yes\" datatype=\"N\" seqno=\"1\" name=\""
                + name + "\" label=\"" + label + "\" listValue=\"\">" + WalletAccountEndpoints.esc(value) + "</info>";
    }

    private String utilityInput(Element x) {
        Element u = (Element) x.getElementsByTagName("utilities").item(0);
        String utilityId = u == null ? "" : tagText(u, "utilityId"), serviceId = u == null ? "" : tagText(u, "serviceId");
        if (!UTILITIES.contains("\"serviceId\":\"" + serviceId + "\"")) {
            return answer("utilityInputResponse", "responseCode", "N", "responseDesc", "Unknown provider");
        }
        return answer("utilityInputResponse", "responseCode", "Y", "responseDesc", "OK", "utilities", "<utilityId>" + utilityId + "</utilityId><serviceId>"
                + serviceId + "</serviceId><information>" + info("consumerNo", "Consumer Number", "%5B0-9%5D%7B10%2C12%7D", "", "I") + "</information>");
    }

    private static String value(Element x, String name) {
        NodeList infos = x.getElementsByTagName("info");
        for (int i = 0; i < infos.getLength(); i++) {
            Element e = (Element) infos.item(i);
            if (name.equals(e.getAttribute("name"))) return e.getTextContent().trim();
        }
        return "";
    }

    private String utilityInfo(Element x) {
        Element u = (Element) x.getElementsByTagName("utilities").item(0);
        String serviceId = u == null ? "" : tagText(u, "serviceId"), consumer = value(x, "consumerNo");
        String due = bills.get(serviceId + ":" + consumer);
        if (due == null) return answer("utilityInfoResponse", "responseCode", "N", "responseDesc", "No bill found for consumer number " + consumer);
        return answer("utilityInfoResponse", "responseCode", "Y", "responseDesc", "OK", "utilities", "<utilityId>" + tagText(u, "utilityId") + "</utilityId><serviceId>"
                + serviceId + "</serviceId><information>" + info("consumerNo", "Consumer Number", "", consumer, "O")
                + info("amount", "Amount", "", due, "O") + "</information>");
    }

    private String utilityPayment(Element x) {
        String root = "utilityPaymentResponse";
        WalletAccountEndpoints.User user = user(tagText(x, "username"));
        Element u = (Element) x.getElementsByTagName("utilities").item(0);
        String serviceId = u == null ? "" : tagText(u, "serviceId"), consumer = value(x, "consumerNo");
        String due = bills.get(serviceId + ":" + consumer);
        if (due == null) return answer(root, "responseCode", "N", "responseDesc", "No bill found for consumer number " + consumer);
        BigDecimal amount = amount(value(x, "amount").isEmpty() ? due : value(x, "amount"));
        String why = cannotPay(user, tagText(x, "walletSerialId"), amount);
        if (why != null) return answer(root, "responseCode", "N", "responseDesc", why);
        WalletAccountEndpoints.Wallet w = wallet(user, tagText(x, "walletSerialId"));
        w.balance = w.balance.subtract(amount);
        bills.remove(serviceId + ":" + consumer);
        Entry e = record(user.mobile, "Debit", amount, "Bill " + serviceId, "Bill of " + consumer);
        return answer(root, "responseCode", "Y", "responseDesc", "Bill of Rs " + amount.setScale(2, RoundingMode.HALF_UP) + " paid", "orderId", "ORD" + e.id.substring(3),
                "transactionId", e.id, "utilities", "<utilityId>" + tagText(u, "utilityId") + "</utilityId><serviceId>" + serviceId + "</serviceId><information>"
                        + info("consumerNo", "Consumer Number", "", consumer, "O") + info("amount", "Amount", "", amount.toPlainString(), "O") + "</information>");
    }

    // ------------------------------------------------------------------------------- UPI

    interface UpiFunction {
        Object apply(JsonObject o);
    }

    private Response upiAuthenticate(Request r) {
        JsonObject o = JsonParser.parseString(r.body).getAsJsonObject();
        // Any non-empty username and password get a fresh token here; the credentials are not
        // compared with any account, unlike a real sign-in.
        if (str(o, "username").isEmpty() || str(o, "password").isEmpty()) return Response.json(401, "{\"message\":\"Unauthorized\"}");
        String token = "upi" + nextId() + Long.toHexString(System.nanoTime());
        upiTokens.add(token);
        JsonObject res = new JsonObject();
        res.addProperty("token", token);
        return Response.json(res);
    }

    private Response upi(Request r, UpiFunction f) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !upiTokens.contains(auth.substring(7))) {
            return Response.json(401, "{\"statusCode\":\"401\",\"message\":\"Unauthorized\"}");
        }
        return Response.json(f.apply(JsonParser.parseString(r.body).getAsJsonObject()));
    }

    private static JsonObject upiAnswer(String code, String message, JsonObject data) {
        JsonObject res = new JsonObject();
        res.addProperty("statusCode", code);
        res.addProperty("message", message);
        JsonObject payload = new JsonObject();
        if (data != null) payload.add("data", data);
        res.add("payload", payload);
        return res;
    }

    private Object upiSms(JsonObject o) {
        if (!accounts().users.containsKey(ten(str(o, "mobileNo"))) || str(o, "bindingId").isEmpty()) return upiAnswer("400", "Device binding failed", null);
        upiDevices.put(ten(str(o, "mobileNo")), str(o, "imei"));
        return upiAnswer("200", "OK", null);
    }

    private Object upiRegister(JsonObject o) {
        String vpa = str(o, "vpa").toLowerCase();
        if (!vpa.matches("[a-z0-9.]{3,}@ebix")) return upiAnswer("400", "Invalid VPA", null);
        if (vpas.containsKey(vpa) && !vpas.get(vpa).equals(ten(str(o, "mobileNo")))) return upiAnswer("409", "This VPA is already taken", null);
        vpas.put(vpa, ten(str(o, "mobileNo")));
        return upiAnswer("200", "Your UPI ID " + vpa + " is created", null);
    }

    private Object upiValidate(JsonObject o) {
        String vpa = str(o, "vpa").toLowerCase();
        String mobile = vpas.get(vpa);
        WalletAccountEndpoints.User u = mobile == null ? null : accounts().users.get(mobile);
        if (u == null) return upiAnswer("404", "Invalid VPA", null);
        JsonObject data = new JsonObject();
        data.addProperty("name", (u.firstName + " " + u.lastName).trim());
        data.addProperty("cid", "C" + u.mobile);
        data.addProperty("mobileNo", u.mobile);
        data.addProperty("vpa", vpa);
        return upiAnswer("200", "OK", data);
    }

    private Object upiPay(JsonObject o) {
        WalletAccountEndpoints.User from = accounts().users.get(ten(str(o, "mobileNo")));
        String cid = str(o, "cid");
        WalletAccountEndpoints.User to = cid.startsWith("C") ? accounts().users.get(cid.substring(1)) : null;
        BigDecimal amount = amount(str(o, "amount"));
        JsonObject data = new JsonObject();
        data.addProperty("txnId", "UPI" + nextId());
        String why = from == null ? "Payer not registered" : to == null ? "Invalid payee" : amount.signum() <= 0 ? "Invalid amount"
                : asc(from).balance.compareTo(amount) < 0 ? "Insufficient balance" : null;
        if (why != null) {
            data.addProperty("respCode", "U30");
            data.addProperty("respDescription", why);
            return upiAnswer("200", "FAILED", data);
        }
        asc(from).balance = asc(from).balance.subtract(amount);
        asc(to).balance = asc(to).balance.add(amount);
        record(from.mobile, "Debit", amount, str(o, "payeeName"), "UPI " + str(o, "note"));
        record(to.mobile, "Credit", amount, (from.firstName + " " + from.lastName).trim(), "UPI " + str(o, "note"));
        data.addProperty("respCode", "00");
        data.addProperty("respDescription", "Rs " + amount.setScale(2, RoundingMode.HALF_UP) + " paid to " + str(o, "payeeName"));
        return upiAnswer("200", "OK", data);
    }
}
