/*
 * Shows the signed-in user's wallet transaction history and reloads it whenever the wallet, the
 * date range or the search text changes. On the main path, onActivityCreated runs initView, reads
 * the stored profile for the mobile number and calls getAllList. getAllList posts a request
 * through the Retrofit client and hands the returned list to setTransactionListData, which binds a
 * new adapter. The wallet spinner and both date pickers change TRANSACTIONFLAG or the date fields
 * and call getAllList again. A second path, LastFiveTransAsync, reads a JSON or delimited-text
 * reply, groups it through parseTransactionHistory and shows it with the older adapter;
 * onItemClick and the detail dialog read the rows it leaves behind.
 */
package com.bravano.itzswipe;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.common.PreferenceKey;
import app.util.ExceptionUtils;
import app.util.NavigationUtil;
import app.util.Util;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.views.ViaTextViewBold;

import com.bravano.itzswipe.Adapter.TransactionHistoryAdapter;
import com.bravano.itzswipe.Adapter.TransactionHistoryAdapterNew;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Api.RefreshBalanceData;
import com.bravano.itzswipe.Api.RequestBalanceContract;
import com.bravano.itzswipe.GPRRetrofit.GPRAvailabilityRetrofit;
import com.bravano.itzswipe.Utils.Connectivity;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.View.TransactionPopUpView;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.model.TransactionData;
import com.bravano.itzswipe.model.TransactionHistoryRequest;
import com.bravano.itzswipe.model.TransactionHistoryResponse;
import com.bravano.itzswipe.object.ObjLastFiveTransDetails;
import com.bravano.itzswipe.object.ObjLastFiveTransaction;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.bravano.itzswipe.object.ObjWallet;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Credentials;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that acts as its own list row listener and selection listener, and as the
 * RequestBalanceContract target for RefreshBalanceData; its fields hold the state both loading
 * paths read and write.
 */
public class TransactionHistory extends MasterFragment implements ListView.OnItemClickListener, AdapterView.OnItemSelectedListener, RequestBalanceContract {

    private LinearLayout llBBPS;
    private LinearLayout llAll;
    private LinearLayout llGPR;
    private LinearLayout llMeal;
    private LinearLayout llNCMC;
    private Spinner spinnerWallet;
    private LinearLayout llCategory;
    private LinearLayout llDate;
    /**
     * Both loading paths share this list: getAllList binds TransactionHistoryAdapterNew and
     * LastFiveTransAsync binds TransactionHistoryAdapter, so whichever finishes last owns the
     * adapter.
     */
    ListView mListView;

    View mView;

    com.bravano.itzswipe.Adapter.TransactionHistoryAdapter transactionAdapter;
    Calendar calendar;
    SimpleDateFormat month, year, dayDate;
    Date date;
    private RelativeLayout single_layout_transaction;
    /**
     * Delimiter counters for parseTransactionHistory. That method resets all three at its start,
     * and onResume resets them too; inside the parser each one is driven to zero or below, which
     * ends its outer loop after one pass.
     */
    int count = 0, counterslash = 0, counterIsmerchant = 0;
    Spinner spinnerSerialId;
    ArrayList<String> arrayListSerialId = null;
    ArrayList<String> arraySerialIdMSC = null;
    Dialog baseDialog = null;
    TransactionPopUpView transactionPopUpView = null;
    ArrayAdapter<String> adapterSerialId;
    int screenSize;
    float density;
    RelativeLayout spinnerlayout_transaction;
    /**
     * Serial id that LastFiveTransAsync moves to the front of arrayList1 when a parsed group
     * carries it.
     */
    String strSerialidASC = "", strWalletfamily = "";
    ObjLastFiveTransaction objLastFiveTransaction;
    ArrayList<ObjWallet> arrLoginWalletDetails;
    private TextView tvAccountName;
    Context mContext;
    /**
     * Static, so the selected serial-spinner index outlives this fragment instance; onResume
     * reselects it after a refund.
     */
    public static int pos;
    Typeface OpenSansLight;
    /**
     * Result groups from LastFiveTransAsync, one per serial id; replaced in onPreExecute and
     * filled in doInBackground.
     */
    public ArrayList<ObjLastFiveTransDetails> arrayList1;
    /**
     * Rows behind the older adapter; onItemClick indexes into this list by row position, so it
     * must hold the rows currently shown.
     */
    ArrayList<ObjLastFiveTransaction> arrayListLastFiveTransactions = new ArrayList<ObjLastFiveTransaction>();
    ObjProfileDetails objProfileDetails;
    String strIsMerchant = "";
    ArrayList<String> arraySerialId;
    /**
     * Static flag: when true, onPostExecute shows group 0 and the popup divides amounts by 100.
     */
    public static boolean isMSCWallet;
    /**
     * Static flag that stops a second detail dialog from opening while one is open; only the
     * dialog's close button clears it.
     */
    public static boolean isShwoingPopup;
    String errorResponse;
    Boolean isMerchant = false;
    private Button showOrders;
    int postionWallet = 0;
    private ProgressBar progressBar;

    /**
     * Values sent as the about parameter by LastFiveTransAsync: noOfTransactions for ordinary
     * wallets and noOfMTransactions for MSC merchant wallets.
     */
    private String noOfTransactions = "ALLTRANS";
    /**
     * card_type sent by getAllList; the wallet spinner sets it to GPR, meal, petro, reward, NCMC
     * or BBPS.
     */
    private String TRANSACTIONFLAG = "GPR";
    private String noOfMTransactions = "ALLTRANSMPAYM";
    private TextView txtStartDate;
    private TextView txtEndDate;
    /**
     * Filled from the stored profile; a 12-character number loses its first two characters, so
     * only the last 10 are sent.
     */
    public String mobileNumber = "";
    /**
     * Today's year, month and day as strings, set once in initView and used as the date pickers'
     * starting point.
     */
    String curYear = "";
    String curMonth = "";
    String curDay = "";
    private EditText txtSearch;
    private ImageView imgBBPSLogo;
    /**
     * Full list from the last successful getAllList reply. arrayOfUsers is the copy handed to the
     * adapter, so the search filter works on the copy and an emptied search box restores from this
     * list.
     */
    private List<TransactionData> transactionData = new ArrayList<>();
    private TransactionHistoryAdapterNew adapter;
    private List<TransactionData> arrayOfUsers = new ArrayList<>();
    /**
     * Passed to the first getAllList call from onActivityCreated.
     */
    boolean flag = true;
    private ViaTextViewBold txtMeal;
    private ViaTextViewBold txtNCMC;
    private ViaTextViewBold txtBBPS;
    private ViaTextViewBold txtGPR;
    private ViaTextViewBold txtAll;
    /**
     * Set to the current time each time the start-date picker opens.
     */
    long minStartDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent; the view is kept in mView because initView and every listener
        // look up children through it.
        mView = inflater.inflate(R.layout.transactionhistorylist, null);
        mContext = getActivity();

        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before the profile code and getAllList below, since they use views it binds:
        // showOrders, the date fields, the list and the progress bar.
        initView();

        Constants.isMerchantTransaction = false;
        objProfileDetails = new ObjProfileDetails();
        // The stored profile replaces the empty object just built. A profile without a first name
        // leaves mobileNumber empty, so getAllList then sends an empty mobile.
        objProfileDetails = SettingPreferences.getProfileLoginValueFromPref(mContext, "profile", "");
        showOrders.setOnClickListener(ordersOnclick);
        if (objProfileDetails.firstName != null && !objProfileDetails.firstName.equalsIgnoreCase("")) {
            mobileNumber = objProfileDetails.mobileNo;
            // Example: a 12-character mobileNo keeps characters 2 to 11, giving 10 digits; numbers
            // of any other length are sent as stored.
            if (mobileNumber.length() == 12)
                mobileNumber = mobileNumber.substring(2);
        }
        // First load: the start date is still empty, so the request asks for the last transactions
        // (last_10 true) with card type GPR.
        getAllList(flag);
    }

    /**
     * Binds every view, computes today's date parts, totals the wallet balances and fills the
     * wallet spinner. It then wires the spinner, both date pickers and the search box so that they
     * reload or filter the list.
     */
    void initView() {
        setToolBarTitle("Transaction History");
        mListView = (ListView) mView.findViewById(R.id.transactionlist);
        spinnerSerialId = (Spinner) mView.findViewById(R.id.spinnerSerialId);
        spinnerlayout_transaction = (RelativeLayout) mView.findViewById(R.id.spinnerlayout_transaction);
        tvAccountName = (TextView) mView.findViewById(R.id.tvAccountName);
        single_layout_transaction = (RelativeLayout) mView.findViewById(R.id.single_layout_transaction);
        showOrders = (Button) mView.findViewById(R.id.orders);
        progressBar = mView.findViewById(R.id.progressBar);
        txtStartDate = mView.findViewById(R.id.txtStartDate);
        txtEndDate = mView.findViewById(R.id.txtEndDate);
        txtSearch = mView.findViewById(R.id.txtSearch);
        imgBBPSLogo = mView.findViewById(R.id.imgBBPSLogo);
        llBBPS = mView.findViewById(R.id.ll_bbps);
        llAll = mView.findViewById(R.id.ll_all);
        llGPR = mView.findViewById(R.id.ll_gpr);
        llMeal = mView.findViewById(R.id.llMeal);
        llNCMC = mView.findViewById(R.id.ll_ncmc);
        spinnerWallet = mView.findViewById(R.id.spinner_wallet);
        llCategory = mView.findViewById(R.id.llCategory);
        llDate = mView.findViewById(R.id.ll_date);

        txtAll = mView.findViewById(R.id.txtDate_transaction);
        txtGPR = mView.findViewById(R.id.txtDate_gpr);
        txtBBPS = mView.findViewById(R.id.txtDate_bbps);
        txtNCMC = mView.findViewById(R.id.txtDate_ncmc);
        txtMeal = mView.findViewById(R.id.txtDate_meal);

        mView.setFocusableInTouchMode(true);
        mView.requestFocus();

        // Today's date split into year, month and day strings; DatePickerDialog wants a zero-based
        // month, hence the minus one wherever curMonth is used.
        calendar = Calendar.getInstance();
        date = calendar.getTime();
        year = new SimpleDateFormat("yyyy");
        month = new SimpleDateFormat("MM");
        dayDate = new SimpleDateFormat("dd");

        curYear = year.format(date);
        curMonth = month.format(date);
        curDay = dayDate.format(date);
        // The per-card tabs start hidden; the wallet spinner is what switches the card type.
        llBBPS.setVisibility(View.GONE);
        llGPR.setVisibility(View.GONE);
        llMeal.setVisibility(View.GONE);
        llNCMC.setVisibility(View.GONE);

        arrLoginWalletDetails = new ArrayList<>();
        // Wallet list saved at login. The loops below iterate it with no null check, so the
        // preference must hold a list.
        arrLoginWalletDetails = SettingPreferences.getWalletListValueFromPref(getActivity(), "walletList", null);

        // Each wallet becomes a two-element array of family description and balance string, kept
        // in stored order.
        List<String[]> walletlist = new ArrayList<String[]>();
        for (ObjWallet objWallet : arrLoginWalletDetails) {
            walletlist.add(new String[]{objWallet.familyDesc, objWallet.balance});
        }

        // The total leaves out three named wallets, and a balance that is not a number is skipped
        // after its stack trace prints. Example: counted balances "100" and "50.5" give 150.5.
        double sumWalletBalance = 0;
        for (String[] wallet : walletlist) {
            String walletName = wallet[0];
            if (walletName.equalsIgnoreCase("ICW Wallet") || walletName.equalsIgnoreCase("Power To Pay") || walletName.equalsIgnoreCase("Easy Network Wallet")) {
                continue;
            }
            if (wallet.length >= 2) {
                try {
                    sumWalletBalance = sumWalletBalance + Double.parseDouble(wallet[1]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        ((TextView) mView.findViewById(R.id.balance)).setText(getString(R.string.wallet_blnce, sumWalletBalance));


        // Spinner labels for the same counted wallets, in stored order.
        List<String> spinnerItemlist = new ArrayList<>();
        for (String[] wallet : walletlist) {
            if (wallet.length >= 2) {
                String walletName = wallet[0];
                if (walletName.equalsIgnoreCase("ICW Wallet") || walletName.equalsIgnoreCase("Power To Pay") || walletName.equalsIgnoreCase("Easy Network Wallet")) {
                    continue;
                }

                // Two fixed words are stripped from the family description and the rest trimmed; a
                // name that ends up empty is shown as GPR. Example: family "Meal Card" with
                // balance "250.00" becomes "Meal -   ₹250.00".
                walletName = walletName.replace("EbixCash", "").replace("Card", "").trim();
                if (walletName.isEmpty()) walletName = "GPR";
                spinnerItemlist.add(walletName + " -   \u20b9" + wallet[1]);
            }
        }

        // Built only from the counted wallets, so once a wallet is skipped, spinner positions no
        // longer line up with arrLoginWalletDetails indexes.
        final ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, spinnerItemlist);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerWallet.setAdapter(spinnerAdapter);

        // Picking a wallet clears both dates, sets the card type and search hint, stores which tab
        // was clicked under WALLET_CLICK, and reloads. Android reports the first item as selected
        // once the adapter is laid out, so this also runs on first display.
        spinnerWallet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                String selectedItem = parent.getItemAtPosition(position).toString();

                // Each check uses contains and runs on its own, so a label matching more than one
                // keyword runs every matching block and reloads once per match; the last match
                // decides TRANSACTIONFLAG.
                if (selectedItem.toString().contains("GPR")) {
                    txtStartDate.setText("");
                    txtEndDate.setText("");
                    imgBBPSLogo.setVisibility(View.GONE);
                    PreferenceManagerHelper.putString(mContext, PreferenceKey.WALLET_CLICK, "all");
                    TRANSACTIONFLAG = "GPR";
                    txtSearch.setHint("Search Transaction");
                    getAllList(false);
                }
                if (selectedItem.toString().contains("Meal")) {
                    txtStartDate.setText("");
                    txtEndDate.setText("");
                    imgBBPSLogo.setVisibility(View.GONE);
                    PreferenceManagerHelper.putString(mContext, PreferenceKey.WALLET_CLICK, "meal");
                    TRANSACTIONFLAG = "meal";
                    txtSearch.setHint("Search Transaction");
                    getAllList(false);
                }
                // Petrol and Reward store "meal" under WALLET_CLICK but send their own card types.
                if (selectedItem.toString().contains("Petrol")) {
                    txtStartDate.setText("");
                    txtEndDate.setText("");
                    imgBBPSLogo.setVisibility(View.GONE);
                    PreferenceManagerHelper.putString(mContext, PreferenceKey.WALLET_CLICK, "meal");
                    TRANSACTIONFLAG = "petro";
                    txtSearch.setHint("Search Transaction");
                    getAllList(false);
                }
                if (selectedItem.toString().contains("Reward")) {
                    txtStartDate.setText("");
                    txtEndDate.setText("");
                    imgBBPSLogo.setVisibility(View.GONE);
                    PreferenceManagerHelper.putString(mContext, PreferenceKey.WALLET_CLICK, "meal");
                    TRANSACTIONFLAG = "reward";
                    txtSearch.setHint("Search Transaction");
                    getAllList(false);
                }
                if (selectedItem.toString().contains("NCMC")) {
                    txtStartDate.setText("");
                    txtEndDate.setText("");
                    imgBBPSLogo.setVisibility(View.GONE);
                    PreferenceManagerHelper.putString(mContext, PreferenceKey.WALLET_CLICK, "ncmc");
                    TRANSACTIONFLAG = "NCMC";
                    txtSearch.setHint("Search Transaction");
                    getAllList(false);
                }
                // Only BBPS shows the logo and changes the search hint to the B-Connect
                // transaction id.
                if (selectedItem.toString().contains("BBPS")) {
                    txtStartDate.setText("");
                    txtEndDate.setText("");
                    imgBBPSLogo.setVisibility(View.VISIBLE);
                    PreferenceManagerHelper.putString(mContext, PreferenceKey.WALLET_CLICK, "bbps");
                    llBBPS.setBackgroundColor(Color.parseColor("#ffffff"));
                    TRANSACTIONFLAG = "BBPS";
                    txtSearch.setHint("Search by B-Connect Txn ID");
                    getAllList(false);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The start-date picker opens on the day computed in initView and cannot pass today.
        // Cancel clears the field, so the next getAllList asks for the last transactions again.
        txtStartDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Months are zero-based in DatePickerDialog, so a curMonth of "03" becomes index
                // 2.
                DatePickerDialog datePicker = new DatePickerDialog(mContext, new DateListener(), Integer.parseInt(curYear), Integer.parseInt(curMonth) - 1, Integer.parseInt(curDay));
                DatePicker dPicker = datePicker.getDatePicker();
                Calendar calendar = Calendar.getInstance();
                dPicker.setMaxDate(calendar.getTimeInMillis());
                minStartDate = calendar.getTimeInMillis();
                // Not cancelable, so only the set or Cancel button closes the dialog.
                datePicker.setCancelable(false);
                datePicker.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        txtStartDate.setText("");
                    }
                });

                datePicker.show();
            }
        });
        // Same picker for the end date, answered by EndDateListener. It sets a maximum of today
        // but no minimum date.
        txtEndDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DatePickerDialog datePicker = new DatePickerDialog(mContext, new EndDateListener(), Integer.parseInt(curYear), Integer.parseInt(curMonth) - 1, Integer.parseInt(curDay));
                DatePicker dPicker = datePicker.getDatePicker();
                Calendar calendar = Calendar.getInstance();
                dPicker.setMaxDate(calendar.getTimeInMillis());
                datePicker.setCancelable(false);
                datePicker.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        txtEndDate.setText("");
                    }
                });
                datePicker.show();
            }
        });

        // Filters the current adapter as the user types.
        txtSearch.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Until the first successful load the adapter is null, so typing does nothing.
                if (adapter != null)
                    adapter.getFilter().filter(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // An emptied box rebuilds the adapter from the unfiltered transactionData rather than
            // clearing the filter.
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    mListView.setVisibility(View.VISIBLE);
                } else {
                    setTransactionListData(transactionData);
                }
            }
        });
    }

    /**
     * Stores the size-bucket bits of the screen layout and the display density.
     * displayMarchantPopup compares screenSize with the large bucket, and screenSize holds 0 until
     * this runs.
     */
    void getScreenSize() {
        screenSize = getActivity().getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        density = metrics.density;
    }


    /**
     * Serial-id spinner handler: picks merchant or ordinary mode from the wallet at the same index
     * and starts LastFiveTransAsync. It indexes arrLoginWalletDetails, arrayListSerialId,
     * arraySerialId and arrayList1 by one position, so they must line up; any index or null
     * failure goes to the catch and is only logged.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        try {
            TextView selectedText = (TextView) parent.getChildAt(0);
            // MSC branch: the wallet's family description must equal the spinner entry and its
            // family must be MSC. The serial ids of the current groups are then collected to
            // confirm the match before merchant transactions are requested.
            if ((arrLoginWalletDetails.get(pos).familyDesc.equalsIgnoreCase(arrayListSerialId.get(pos)) && (arrLoginWalletDetails.get(pos).family.equalsIgnoreCase("MSC")))) {
                arraySerialIdMSC = new ArrayList<>();
                for (ObjLastFiveTransDetails objLastFive : arrayList1) {
                    arraySerialIdMSC.add(objLastFive.SerialId);
                }
                if (arraySerialIdMSC.get(pos).equalsIgnoreCase(arrLoginWalletDetails.get(pos).serialId)) {
                    strIsMerchant = noOfMTransactions;
                    isMSCWallet = true;
                    isMerchant = true;
                    // The request starts before pos is stored; onResume uses pos to reselect this
                    // entry after a refund.
                    new LastFiveTransAsync().execute(TransactionHistory.this);
                    this.pos = pos;
                }
            } else {
                // Ordinary branch: postionWallet records which group onPostExecute will show.
                if (arraySerialId.get(pos).equalsIgnoreCase(arrLoginWalletDetails.get(pos).serialId)) {
                    isMerchant = false;
                    isMSCWallet = false;
                    strIsMerchant = noOfTransactions;
                    postionWallet = pos;
                    this.pos = pos;
                    new LastFiveTransAsync().execute(TransactionHistory.this);
                }
            }
            // Restyles the closed spinner's visible text; the font is loaded from assets on every
            // selection.
            selectedText.setTextColor(getResources().getColor(R.color.transc_txt_color));
            selectedText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf"));

        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    /**
     * Turns a non-JSON reply into groups of transactions. A reply containing UnknownHostException
     * gives a network alert. One containing "error" is read as JSON, the list is hidden and the
     * error field is shown on the UI thread. An empty reply gives "No Record Found". All three
     * return an empty list; otherwise merchant mode yields one flat group and ordinary mode one
     * group per serial id.
     */
    private ArrayList<ObjLastFiveTransDetails> parseTransactionHistory(String response) {
        ArrayList<ObjLastFiveTransDetails> arrayList = new ArrayList<ObjLastFiveTransDetails>();
        count = 0;
        counterslash = 0;
        counterIsmerchant = 0;
        ArrayList<ObjLastFiveTransDetails> objLastFivearrayList = new ArrayList<>();
        // This try catches only Resources.NotFoundException, which shows a generic alert on the UI
        // thread; other exceptions from the merchant branch propagate to the caller.
        try {
            // Tested before the "error" substring, so a host-lookup failure never reaches the JSON
            // parser.
            if (response.contains("UnknownHostException")) {
                try {
                    if (Connectivity.isConnectedFast(getActivity())) {

                        alertMessage(getActivity(), getResources().getString(R.string.alert_error), "Server Connection Error");
                    } else {
                        alertMessage(getActivity(), getResources().getString(R.string.alert_error), "No Network Found");
                    }
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
            } else if (response.contains("error")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    errorResponse = jsonObject.getString("error");

                    ((FragmentActivity) mContext).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            mListView.setVisibility(View.GONE);
                            alertMessage(getActivity(), getResources().getString(R.string.alert_error), errorResponse);
                        }
                    });

                } catch (JSONException e) {
                    ExceptionUtils.logException(e);
                }
            } else {
                if (response.length() == 0) {
                    alertMessage(getActivity(), getResources().getString(R.string.alert_error), "No Record Found");
                } else {
                    // Merchant format: records separated by '|' and fields by '$', seven fields
                    // per record: id, merchant, date, amount, status, type and request id.
                    if (isMerchant) {
                        response = response.replaceAll("(\\r|\\n)", "");
                        ObjLastFiveTransDetails objLastFive = new ObjLastFiveTransDetails();
                        objLastFive.arrayListObjLastFiveTransactions = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            if ((response.charAt(i) == '|')) {
                                counterIsmerchant = counterIsmerchant + 1;
                            }
                        }
                        // The outer loop runs once: each record lowers the pipe count. For "a|b|c"
                        // the count goes from 2 to -1 after three records, so j=1 fails the test.
                        // All records land in one group with no serial id.
                        for (int j = 0; j <= counterIsmerchant; j++) {
                            String[] parts2 = response.split("\\|");
                            for (int m = 0; m < parts2.length; m++) {
                                ObjLastFiveTransaction objLastFiveTransaction = new ObjLastFiveTransaction();
                                String strValues = parts2[m].toString();
                                String[] values = strValues.split("\\$");
                                objLastFiveTransaction.TranactionID = values[0];
                                objLastFiveTransaction.MerchantName = values[1];
                                objLastFiveTransaction.TransactionDate = values[2];
                                objLastFiveTransaction.TransactionAmount = values[3];
                                objLastFiveTransaction.TransactionStatus = values[4];
                                objLastFiveTransaction.TransactionType = values[5];
                                objLastFiveTransaction.RequestId = values[6];

                                counterIsmerchant = counterIsmerchant - 1;
                                objLastFive.arrayListObjLastFiveTransactions.add(objLastFiveTransaction);
                            }
                        }
                        arrayList.add(objLastFive);
                    } else {
                        // Ordinary format: groups separated by '^', each group laid out as
                        // "serial|record|record", and records split by '$' into six fields.
                        if (!isMerchant) {
                            response = response.replaceAll("(\\r|\\n)", "");
                            try {
                                for (int i = 0; i < response.length(); i++) {
                                    if ((response.charAt(i) == '^')) {
                                        count = count + 1;
                                    }
                                }
                            } catch (Exception e) {
                                ExceptionUtils.logException(e);
                            }
                            try {
                                // count drops by one per group, so one '^' with two groups goes
                                // from 1 to -1 and the loop stops after one pass.
                                for (int i = 0; i <= count; i++) {
                                    String[] parts2 = response.split("\\^");

                                    for (int j = 0; j < parts2.length; j++) {
                                        ObjLastFiveTransDetails objLastFive = new ObjLastFiveTransDetails();
                                        String strData = parts2[j].toString();
                                        // Runs exactly once, with k equal to j.
                                        for (int k = j; k >= j; k--) {
                                            objLastFive.arrayListObjLastFiveTransactions = new ArrayList<>();
                                            // counterslash adds this group's pipes and the m loop
                                            // takes one off per record. For "S|r1|r2" it goes from
                                            // 2 to 0, so the l loop runs once.
                                            for (int p = 0; p < strData.length(); p++) {
                                                if ((strData.charAt(p) == '|')) {
                                                    counterslash = counterslash + 1;
                                                }
                                            }
                                            for (int l = 0; l <= counterslash; l++) {
                                                String[] parts = strData.split("\\|");
                                                String strValues = "";
                                                boolean istrue = false;
                                                for (int m = 0; m < parts.length; m++) {
                                                    ObjLastFiveTransaction objLastFiveTransaction = new ObjLastFiveTransaction();
                                                    // Part 0 is the serial id; istrue stays set from
                                                    // part 1 on, so every later part is read as a
                                                    // record.
                                                    if (m == 0) {
                                                        objLastFive.SerialId = parts[m].toString();
                                                    } else if (m > 0) {
                                                        strValues = parts[m].toString();
                                                        istrue = true;
                                                    }
                                                    if (istrue) {
                                                        // A record with fewer than six '$' fields throws;
                                                        // the catch below logs it and drops the rest of the
                                                        // reply, while groups already added stay in the
                                                        // result.
                                                        String[] values = strValues.split("\\$");
                                                        objLastFiveTransaction.TranactionID = values[0];
                                                        objLastFiveTransaction.MerchantName = values[1];
                                                        objLastFiveTransaction.TransactionDate = values[2];
                                                        objLastFiveTransaction.TransactionAmount = values[3];
                                                        objLastFiveTransaction.TransactionStatus = values[4];
                                                        objLastFiveTransaction.TransactionType = values[5];

                                                        counterslash = counterslash - 1;
                                                        objLastFive.arrayListObjLastFiveTransactions.add(objLastFiveTransaction);
                                                    }
                                                }
                                            }
                                        }
                                        arrayList.add(objLastFive);
                                        count = count - 1;
                                    }
                                }
                            } catch (Exception e) {
                                ExceptionUtils.logException(e);
                            }
                        }
                    }
                }
            }

        } catch (Resources.NotFoundException e) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    alertMessage(mContext, "ItzCash mWallet", "Something Went Wrong!");

                }
            });

            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        // Empty when the reply was an error or empty; LastFiveTransAsync then reports size 0 as a
        // connection problem.
        return arrayList;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Both branches do the same thing: detach the row listener so further taps are ignored, then
     * open the dialog for the tapped row. The close button reattaches the listener through
     * setListener.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        if (isMSCWallet == false) {
            objLastFiveTransaction = arrayListLastFiveTransactions.get(pos);
            mListView.setOnItemClickListener(null);
            displayMarchantPopup(mContext, objLastFiveTransaction);
        } else if (isMSCWallet == true) {
            mListView.setOnItemClickListener(null);
            objLastFiveTransaction = arrayListLastFiveTransactions.get(pos);
            displayMarchantPopup(mContext, objLastFiveTransaction);
        }
    }

    /**
     * Builds a non-cancelable, untitled dialog around TransactionPopUpView and fills it from one
     * transaction. It shows only when no popup is flagged as open, and the close button is the
     * only place that clears the flag and the dialog.
     */
    void displayMarchantPopup(Context context, ObjLastFiveTransaction objLastFiveTransaction) {
        try {
            baseDialog = new Dialog(context);
            transactionPopUpView = new TransactionPopUpView(context);
            baseDialog.setCancelable(false);
            baseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                baseDialog.setContentView(transactionPopUpView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                baseDialog.setContentView(transactionPopUpView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            transactionPopUpView.txtName.setText(objLastFiveTransaction.MerchantName);
            // Example: an MSC amount of "1250" shows as 12.5. A non-numeric amount throws before
            // show, is logged, and no dialog appears.
            if (isMSCWallet) {
                // MSC wallet amounts are returned in paise
                double trnasAmt = Double.parseDouble(objLastFiveTransaction.TransactionAmount) / 100.0;
                transactionPopUpView.txtTransactionAmt.setText(String.valueOf(trnasAmt));
            } else
                transactionPopUpView.txtTransactionAmt.setText(objLastFiveTransaction.TransactionAmount);
            transactionPopUpView.txtStatus.setText(objLastFiveTransaction.TransactionStatus);
            transactionPopUpView.txtTransactionID.setText(objLastFiveTransaction.TranactionID);
            transactionPopUpView.txtDate.setText(objLastFiveTransaction.TransactionDate);
            TransactionPopUpView.txttranIDLabel.setText("objLastFiveTransaction.TransactionDate");
            // isShwoingPopup is static, so this guard holds across fragment instances.
            if (!isShwoingPopup) {
                baseDialog.show();
                isShwoingPopup = true;
            }
            transactionPopUpView.txtClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        setListener();
                        isShwoingPopup = false;
                        baseDialog.dismiss();
                        baseDialog = null;

                    } catch (Exception e) {
                        ExceptionUtils.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    /**
     * Makes this fragment the list's row listener again after a popup closes.
     */
    private void setListener() {
        mListView.setOnItemClickListener(TransactionHistory.this);
    }

    /**
     * Shows the bottom navigation, then restores the serial spinner. After a successful refund it
     * reselects the stored pos in merchant mode; otherwise it selects the first entry in ordinary
     * mode; the parse counters are reset either way. Balances are then refreshed through
     * RefreshBalanceData.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            ((HomeActivity) getActivity()).bottomNavigationView.setVisibility(View.VISIBLE);
            // If the cast to HomeActivity or the spinner call fails, the catch skips the
            // selection, but the balance refresh below still runs.
            if (Constants.isFromRefundSuccessfull == true) {
                isMerchant = true;
                count = 0;
                counterslash = 0;
                counterIsmerchant = 0;

                spinnerSerialId.setSelection(pos);
                isMSCWallet = true;
            } else {
                isMerchant = false;
                count = 0;
                counterslash = 0;
                counterIsmerchant = 0;
                spinnerSerialId.setSelection(0);
                isMSCWallet = false;
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        RefreshBalanceData balanceData = new RefreshBalanceData(getActivity(), this);
        balanceData.execute(TransactionHistory.this);
    }

    /**
     * Older loader: posts the merchant or ordinary request, parses the reply, and binds the group
     * for the current wallet to TransactionHistoryAdapter.
     */
    class LastFiveTransAsync extends SimpleAsyncReplacement<Void, Void> {

        ArrayList<BasicNameValuePair> arrPostParams = null;
        ArrayList<ObjLastFiveTransaction> arrlistObjLastFiveTransactions = new ArrayList<>();
        ObjLastFiveTransDetails objLastFiveTransDetails = new ObjLastFiveTransDetails();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // arrayList1 is reset before the request runs, so earlier groups are gone even if the
            // request fails.
            showProgressDialog(mContext, true);
            arrayList1 = new ArrayList<>();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // about is strIsMerchant as set by the spinner handler, and username comes from
                // the stored sysUsername.
                String userDetails = SettingPreferences.getValueFromPref(getActivity(), "sysUsername", null);
                arrPostParams = new ArrayList<BasicNameValuePair>();
                arrPostParams.add(new BasicNameValuePair("about", strIsMerchant));
                arrPostParams.add(new BasicNameValuePair("username", userDetails));
                APIRequests objApiRequests = new APIRequests(getActivity());
                String response = objApiRequests.createLastFiveTransaction(arrPostParams);
                // Tries JSON first; a parsed object becomes the single group.
                ObjLastFiveTransDetails object = Util.parseGson(response, ObjLastFiveTransDetails.class);
                if (object != null) {
                    arrayList1.add(object);
                } else {
                    // Not JSON: fall back to the delimited text format
                    arrayList1 = parseTransactionHistory(response);
                }

                // Swaps the first group whose serial id equals strSerialidASC into index 0; a
                // group with a null SerialId throws here, and the search ends in the logged catch.
                for (int i = 0; i < arrayList1.size(); i++) {
                    if (arrayList1.get(i).SerialId.equals(strSerialidASC)) {
                        Collections.swap(arrayList1, i, 0);
                        break;
                    }
                }

            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Progress is hidden before any result check.
            showProgressDialog(mContext, false);
            try {
                // An empty result is reported as a server error when the network looks fast, and
                // as no network otherwise.
                if (arrayList1.size() == 0 || arrayList1.equals("null")) {
                    if (Connectivity.isConnectedFast(mContext)) {
                        alertMessage(mContext, getResources().getString(R.string.alert_error), "Server Connection Error");
                    } else {
                        alertMessage(mContext, getResources().getString(R.string.alert_error), "No Network Found");
                    }
                } else {
                    mListView.setVisibility(View.VISIBLE);
                    // Clearing the refund flag makes the next onResume take ordinary mode.
                    Constants.isFromRefundSuccessfull = false;
                    // Ordinary wallets show the group at postionWallet and MSC wallets show group
                    // 0. arrayListLastFiveTransactions gets the same rows, so onItemClick indexes
                    // what is on screen.
                    if (!isMSCWallet) {
                        try {
                            transactionAdapter = new TransactionHistoryAdapter(mContext, arrayList1.get(postionWallet).arrayListObjLastFiveTransactions, objProfileDetails.userType);
                            arrayListLastFiveTransactions = arrayList1.get(postionWallet).arrayListObjLastFiveTransactions;
                            mListView.setAdapter(transactionAdapter);
                            transactionAdapter.notifyDataSetChanged();
                            if (transactionAdapter.getCount() == 0) {
                                alertMessage(mContext, "", "No Transaction Found");
                            }

                        } catch (Exception e) {
                            ExceptionUtils.logException(e);
                        }
                    } else {
                        try {
                            transactionAdapter = new TransactionHistoryAdapter(mContext, arrayList1.get(0).arrayListObjLastFiveTransactions, objProfileDetails.userType);
                            arrayListLastFiveTransactions = arrayList1.get(0).arrayListObjLastFiveTransactions;
                            mListView.setAdapter(transactionAdapter);
                            transactionAdapter.notifyDataSetChanged();
                            if (transactionAdapter.getCount() == 0) {
                                alertMessage(mContext, "", "No Transaction Found");
                            }

                        } catch (Exception e) {
                            ExceptionUtils.logException(e);
                        }

                    }
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }

    }

    /**
     * Callback from RefreshBalanceData; the reply is ignored.
     */
    @Override
    public void updateUi(Object response) {

    }

    /**
     * Opens the app root with drawer_action set to MY_TRIPS in the bundle; a
     * ClassNotFoundException from navigation is ignored.
     */
    View.OnClickListener ordersOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("drawer_action", "MY_TRIPS");
            try {
                NavigationUtil.goToRoot(getActivity(), bundle);
            } catch (ClassNotFoundException e) {
            }
        }
    };

    /**
     * Main loader. It clears the current data, shows the progress bar and hides the list, then
     * sends mobile, card type, both dates and last_10 to the transaction history endpoint with a
     * basic Authorization value. New transactions replace transactionData and are bound; a body
     * without them, an empty body or an HTTP error each show a toast instead.
     */
    private void getAllList(boolean flag) {
        boolean isShowFiveTransaction = false;
        // An empty start date means last_10 is true. Example: both dates empty sends last_10 true
        // with empty from and to; both set sends last_10 false with the two yyyy-MM-dd strings.
        if (txtStartDate.getText().toString().trim().equalsIgnoreCase("")) {
            isShowFiveTransaction = true;
        }
        progressBar.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        transactionData.clear();
        TransactionHistoryRequest transactionHistoryRequest = new TransactionHistoryRequest();
        transactionHistoryRequest.setMobile(mobileNumber);
        transactionHistoryRequest.setCard_type(TRANSACTIONFLAG);
        transactionHistoryRequest.setLast_10(isShowFiveTransaction);
        transactionHistoryRequest.setFrom_date(txtStartDate.getText().toString().trim());
        transactionHistoryRequest.setTo_date(txtEndDate.getText().toString().trim());
        // Prints the request JSON to standard output.
        System.out.println("TransactionStatus:" + new Gson().toJson(transactionHistoryRequest));
        Map<String, String> header = new HashMap<>();
        // OkHttp's Credentials helper builds the basic value, which is passed straight into the
        // API method.
        String authKey = Credentials.basic("apiuser", "<API_PASSWORD>");
        header.put("Authorization", authKey);

        // On Android, Retrofit delivers onResponse and onFailure on the main thread, so views are
        // changed directly.
        GPRAvailabilityRetrofit.getInstance().getMyApi().getTransactionHistory(transactionHistoryRequest, authKey).enqueue(new Callback<TransactionHistoryResponse>() {
            @Override
            public void onResponse(Call<TransactionHistoryResponse> call, Response<TransactionHistoryResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getTransactions() != null) {
                            // An empty transactions list is stored but leaves the list hidden,
                            // since setTransactionListData binds only non-empty data.
                            transactionData = response.body().getTransactions();
                            setTransactionListData(transactionData);
                        } else {
                            Toast.makeText(mContext, response.body().getStatusDesc(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TransactionHistoryResponse> call, Throwable t) {
                // On a network or conversion failure the message is toasted and the list stays
                // hidden.
                Toast.makeText(mContext, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Copies the data into arrayOfUsers and binds a new adapter; null or empty input changes
     * nothing and leaves any earlier adapter in place. Called after each load and when the search
     * box is emptied.
     */
    private void setTransactionListData(List<TransactionData> transactionData) {
        if (transactionData != null && transactionData.size() > 0) {
            mListView.setVisibility(View.VISIBLE);
            arrayOfUsers.clear();
            arrayOfUsers.addAll(transactionData);
            adapter = new TransactionHistoryAdapterNew(mContext, arrayOfUsers);
            mListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes the picked start date as yyyy-MM-dd and reloads only when both dates are filled.
     */
    class DateListener implements DatePickerDialog.OnDateSetListener {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Picker months are zero-based; month and day values below 10 get a leading zero.
            // Example: month index 2 and day 5 give year-03-05.
            ++monthOfYear;
            try {
                if (monthOfYear >= 1 && monthOfYear <= 9) {

                    if (dayOfMonth >= 1 && dayOfMonth <= 9) {
                        txtStartDate.setText(year + "-" + "0" + monthOfYear + "-" + "0" + dayOfMonth);
                    } else {
                        txtStartDate.setText(year + "-" + "0" + monthOfYear + "-" + dayOfMonth);
                    }
                } else {
                    if (dayOfMonth >= 1 && dayOfMonth <= 9) {
                        txtStartDate.setText(year + "-" + monthOfYear + "-" + "0" + dayOfMonth);
                    } else {
                        txtStartDate.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                    }
                }

                // The field just written is never empty here, so the both-empty branch cannot fire
                // from this listener, and choosing only one date does not reload.
                if (!txtEndDate.getText().toString().equalsIgnoreCase("") && !txtStartDate.getText().toString().equalsIgnoreCase("")) {
                    getAllList(false);
                } else if (txtEndDate.getText().toString().equalsIgnoreCase("") && txtStartDate.getText().toString().equalsIgnoreCase("")) {
                    getAllList(true);
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }


    }

    /**
     * Formats the end date the same way and uses DatePickerDialog's reload rule, so picking the
     * end date first waits for a start date.
     */
    class EndDateListener implements DatePickerDialog.OnDateSetListener {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            ++monthOfYear;
            try {
                if (monthOfYear >= 1 && monthOfYear <= 9) {

                    if (dayOfMonth >= 1 && dayOfMonth <= 9) {
                        txtEndDate.setText(year + "-" + "0" + monthOfYear + "-" + "0" + dayOfMonth);
                    } else {
                        txtEndDate.setText(year + "-" + "0" + monthOfYear + "-" + dayOfMonth);
                    }
                } else {
                    if (dayOfMonth >= 1 && dayOfMonth <= 9) {
                        txtEndDate.setText(year + "-" + monthOfYear + "-" + "0" + dayOfMonth);
                    } else {
                        txtEndDate.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                    }
                }

                if (!txtEndDate.getText().toString().equalsIgnoreCase("") && !txtStartDate.getText().toString().equalsIgnoreCase("")) {
                    getAllList(false);
                } else if (txtEndDate.getText().toString().equalsIgnoreCase("") && txtStartDate.getText().toString().equalsIgnoreCase("")) {
                    getAllList(true);
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }


        }
    }
}
