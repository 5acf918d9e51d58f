package app.zenvivel.activity.paymentoption;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.nio.charset.StandardCharsets;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.payment.BookingPaymentResponse;
import app.holiday.holidayfmn.request.HolidayBookingRequestObject;
import app.holiday.holidayfmn.request.HolidayPassengerContactDetails;
import app.holiday.holidayfmn.request.HolidayPassengerDetail;
import app.user.additional.UserInformation;
import app.util.Constants;
import app.util.EnumFactory;
import app.util.Util;
import app.via.library.databinding.CreditCardOptionBinding;
import app.zenvivel.activity.finalpayment.WebViewPaymentActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import backend.AccountEndpoints;
import backend.Backend;
import backend.PaymentEndpoints;
import start.Screen;

import com.google.gson.JsonParser;
import com.pelvevan.uapi.payment.Medium;
import com.pelvevan.uapi.payment.PaymentConfigurationResponse;
import com.pelvevan.uapi.payment.SubMedium;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A holiday booking handed to the payment screen as HolidayPassengerDetailHandler does it, and
 * the steps a user takes there; the payment configuration offers cards, net banking, wallets
 * (with the bank's own ICICI Pockets) and UPI, with the stand-in's sub-medium ids.
 */
public final class HolidayPaymentSteps {

    /** The account stand-in's user Asha Rao. */
    public static final String EMAIL = "asha.rao@mail.test";

    private HolidayPaymentSteps() {
    }

    /** The package booked: the holiday stand-in's Goa Beach Escape, for two adults in one room. */
    public static final String PACKAGE = "P101";

    /**
     * The payment screen opened for the package on its first departure (10 days ahead), with the
     * priced rooms the holiday screens got from the server.
     */
    public static BookingPaymentOptionActivity open(Context context) {
        return open(context, configuration());
    }

    /** The same, with these payment options. */
    public static BookingPaymentOptionActivity open(Context context, PaymentConfigurationResponse configuration) {
        String rooms = pricedRooms();
        double price = new JsonParser().parse(rooms).getAsJsonObject().get("totalPrice").getAsDouble();
        Intent intent = new Intent(context, BookingPaymentOptionActivity.class);
        intent.putExtra("product_flow", EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW.toString());
        intent.putExtra("paymentFlow", Util.getJSON(configuration));
        intent.putExtra(Constants.HOLIDAY_ROOMS_DETAIL_RESPONSE, rooms);
        HolidayBookingRequestObject request = new HolidayBookingRequestObject(
                new HolidayPassengerContactDetails("Ms", "Asha", "Rao", EMAIL, "9876543210"),
                new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList(
                        new HolidayPassengerDetail("Ms", "A", "Asha", "Rao", null),
                        new HolidayPassengerDetail("Mr", "A", "Ravi", "Rao", null))))), "HS-SESSION-1");
        intent.putExtra(Constants.HOLIDAY_BOOKING_REQUEST, request.getJSON());
        intent.putExtra("email_id", EMAIL);
        intent.putExtra("mobile_number", "9876543210");
        intent.putExtra("amountToCharge", "" + price);
        intent.putExtra("remainingTimerValue", 1000L);
        intent.putExtra("IS_INTERNATIONAL", false);
        intent.putExtra("IS_INSURANCE", false);
        intent.putExtra("INSURANCE_AMOUNT", "");
        BookingPaymentOptionActivity activity = Robolectric.buildActivity(BookingPaymentOptionActivity.class, intent).setup().get();
        Screen.settle();
        return activity;
    }

    /** The total the screen charges (the priced rooms' totalPrice). */
    public static double price(BookingPaymentOptionActivity activity) {
        return new JsonParser().parse(activity.getIntent().getStringExtra(Constants.HOLIDAY_ROOMS_DETAIL_RESPONSE))
                .getAsJsonObject().get("totalPrice").getAsDouble();
    }

    /** HOLIDAY_BOOKING_DETAILS_API of the package for two adults on its first departure. */
    private static String pricedRooms() {
        Calendar departure = Calendar.getInstance();
        departure.add(Calendar.DATE, 10);
        String details = "{\"travelDate\":\"" + new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(departure.getTime())
                + "\",\"rooms\":[{\"adults\":2,\"child\":0,\"childInfo\":\"\"}]}";
        try {
            URL url = new URL("http://in.travel.example/bdo?action1=HOLIDAY_BOOKING_DETAILS_API&id=" + PACKAGE
                    + "&travelDetails=" + URLEncoder.encode(details, "UTF-8"));
            try (Scanner in = new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A")) {
                return in.next();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static PaymentConfigurationResponse configuration() {
        PaymentConfigurationResponse configuration = new PaymentConfigurationResponse();
        configuration.addMedium(new Medium(Arrays.asList(sub("Visa", 1), sub("Master", 2), sub("Amex", 3)), true, "CC"));
        configuration.addMedium(new Medium(Arrays.asList(sub("Rupay", 4), sub("Maestro", 5)), true, "DC"));
        configuration.addMedium(new Medium(Arrays.asList(sub("HDFC Bank", 21), sub("ICICI Bank", 22)), true, "NB"));
        configuration.addMedium(new Medium(Arrays.asList(sub(PaymentEndpoints.BANK_WALLET_CODE, 41), sub("PayZapp", 42)), true, "WALLET"));
        configuration.addMedium(new Medium(Arrays.asList(sub("UPI", 31)), true, "UPI"));
        return configuration;
    }

    private static SubMedium sub(String code, int id) {
        return new SubMedium(code, id, true, "ACTIVE");
    }

    /** Fills the card form as the user types it (expiry as the month and year pickers write it). */
    public static void enterCard(BookingPaymentOptionActivity activity, String number) {
        activity.binding.llCreditOptionTitle.performClick();
        CreditCardOptionBinding card = activity.binding.layoutCreditCartOption;
        card.etCDCardCardNo.setText(number);
        card.etCDCardNameOfCardHoler.setText("ASHA RAO");
        card.tvCDCardExpiryMonth.setText("12-Dec");
        card.tvCDCardExpiryYear.setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 3));
        card.etCDCardCVV.setText("123");
    }

    /**
     * Presses pay and waits until the payment screen hands on to another screen (or null); a
     * changed payment fee for the chosen medium is accepted.
     */
    public static Intent pay(Activity activity) {
        ((BookingPaymentOptionActivity) activity).binding.bPaySecurely.performClick();
        for (int step = 0; step < 3; step++) {
            Screen.settleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null || feeChanged() != null);
            AlertDialog dialog = feeChanged();
            if (dialog == null) {
                break;
            }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Pays on the bank's page the screen opens for this intent; the screen it then opens. */
    public static Intent payOnBankPage(Intent bankPageIntent) throws IOException {
        WebViewPaymentActivity bank = Robolectric.buildActivity(WebViewPaymentActivity.class, bankPageIntent).setup().get();
        onTheBankPage(bank, "pay");
        Screen.settle();
        return shadowOf(bank).getNextStartedActivity();
    }

    /**
     * The user on the bank's page of this screen, the test being the browser (the WebView of this
     * host loads nothing): the gateway fields posted, "pay" or "cancel" pressed, and the bank's way
     * back to the app's server followed, while the screen's own client sees the bank's page and
     * then that return page.
     */
    public static void onTheBankPage(WebViewPaymentActivity bank, String decision) throws IOException {
        WebViewClient client = shadowOf(bank.binding.wvOpenBankDetail).getWebViewClient();
        BookingPaymentResponse gateway = Util.parseGson(bank.getIntent().getStringExtra("paymentLink"), BookingPaymentResponse.class);
        client.onPageStarted(bank.binding.wvOpenBankDetail, gateway.getPaymentLink(), null);
        StringBuilder fields = new StringBuilder();
        Map<?, ?> map = gateway.getMap();
        for (Map.Entry<?, ?> field : map.entrySet()) {
            if ("action1".equals(field.getKey())) continue;
            fields.append(fields.length() > 0 ? "&" : "").append(URLEncoder.encode(String.valueOf(field.getKey()), "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
        }
        String page = http(gateway.getPaymentLink(), fields.toString());
        Matcher txn = Pattern.compile("name=\"txnId\" value=\"([^\"]+)\"").matcher(page);
        if (!txn.find()) throw new AssertionError("no bank page: " + page);
        String answer = http("https://" + PaymentEndpoints.BANK_HOST + "/pay/confirm", "txnId=" + txn.group(1) + "&decision=" + decision);
        Matcher back = Pattern.compile("href=\"([^\"]+)\"").matcher(answer);
        if (!back.find()) throw new AssertionError("no return from the bank: " + answer);
        String returnUrl = back.group(1).replace("&amp;", "&");
        http(returnUrl, null);
        client.onPageStarted(bank.binding.wvOpenBankDetail, returnUrl, null);
    }

    /** GET (form null) or POST of a form, the answer's text. */
    private static String http(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    /** The "Itinerary Repriced" question about a changed payment fee, while it shows. */
    private static AlertDialog feeChanged() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        String repriced = RuntimeEnvironment.getApplication().getString(app.via.library.R.string.itinerary_repriced);
        return shows(dialog.getWindow().getDecorView(), repriced) ? dialog : null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The signed-in user (the points and saved cards need one), with a session the server knows. */
    public static void signIn(Context context) {
        Backend.part(AccountEndpoints.class).tokens.put("ut-payment-test", EMAIL);
        PreferenceManagerHelper.putString(context, PreferenceKey.USER_AUTH_TOKEN, "ut-payment-test");
        UserInformation user = new UserInformation();
        user.setFirstName("Asha");
        user.setEmailId(EMAIL);
        user.setMobile_number("9876543210");
        PreferenceManagerHelper.putObject(context, PreferenceKey.USER_INFO_OBJECT, user);
    }

    public static void device(Context context, String androidId) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    public static PaymentEndpoints backend() {
        return Backend.part(PaymentEndpoints.class);
    }

    /** Leaves the process as a new one would be: no preferences, no request throttling. */
    public static void reset() {
        PreferenceManagerHelper.clearSharedPreferences();
        for (HttpLinks.LINK link : HttpLinks.LINK.values()) {
            link.taskStartTime = 0;
            link.taskSuccessFinishTime = 0;
        }
    }
}
