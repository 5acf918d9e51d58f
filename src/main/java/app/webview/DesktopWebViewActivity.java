/*
 * Shows one web page with a bottom action button, set up from intent extras. onCreate binds the
 * views, then initializeData reads the product flow, the city JSON and the package extras, and
 * initializeUIElement chooses one of two setups by flow before loading web_url through a
 * DesktopWebViewClient. In the holidays flow a toolbar titled with the package name is shown and
 * the button starts booking: bookable packages get a choice dialog, and the rest go straight to
 * the enquiry screen. Other flows hide the action bar, show the linear progress bar and turn the
 * button into a chat entry.
 */
package app.webview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.common.response.GKeyValueDatabase;
import app.holiday.ContactUsItem;
import app.holiday.HolidayCity;
import app.holiday.activity.holidaypassengerdetails.HolidayContactUsAdapter;
import app.holiday.activity.holidaypassengerdetails.HolidayRoomDetailActivity;
import app.holiday.activity.holidaysendenquery.HolidaySendEnqueryActivity;
import app.holiday.holidaypackagedetail.response.PackageData;
import app.util.Constants;
import app.util.EnumFactory;
import app.util.FPair;
import app.util.HelpshiftUtils;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.UIUtilities;

import java.util.ArrayList;

public class DesktopWebViewActivity extends BaseDefaultActivity {

    /*Webview object from layout*/
    public WebView webView;

    /**
     * cityJson is only passed on to the enquiry screen.
     */
    private   String cityJson, packageName,packageId;
    private PackageData selectedPackageData;
    private EnumFactory.PRODUCT_FLOW productFlow;
    private PackageData packageData;
    /**
     * Its visibility, set by flow in initializeUIElement, tells setWebViewSettings which progress
     * display the client uses.
     */
    ProgressBar linearProgressBar ;
    TextView tvShareIcon, tvChatIcon, tvHolidayMoreOption;
    View vShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        // initializeUIElement needs the views and the productFlow and packageName values set by
        // the two calls before it; with no extras productFlow stays null, so the non-holiday
        // branch runs.
        bindViews();
        initializeData();
        initializeUIElement();

    }
    private void bindViews() {
        webView = findViewById(R.id.webView);
        linearProgressBar = findViewById(R.id.pbLinearProgressBar);
        tvShareIcon =  findViewById(R.id.tvShareIcon);
        tvChatIcon =  findViewById(R.id.tvChatIcon);
        vShare =  findViewById(R.id.vShare);
        tvHolidayMoreOption = findViewById(R.id.tvHolidayMoreOption);
    }

    private void initializeUIElement() {
        if(productFlow == EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW){
            UIUtilities.setToolBar(this);

            UIUtilities.setActionBarTitle(this, packageName);

            linearProgressBar.setVisibility(View.GONE);
            tvChatIcon.setText(getString(R.string.continue_text));
            tvShareIcon.setVisibility(View.GONE);
            tvChatIcon.setBackgroundColor(getResources().getColor(R.color.new_via_red));
            tvChatIcon.setTextColor(getResources().getColor(R.color.white));

            tvChatIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bookHoliday();
                }
            });
        }else{
            vShare.setVisibility(View.VISIBLE);
            UIUtilities.hideActionBar(this);
            linearProgressBar.setVisibility(View.VISIBLE);
            tvChatIcon.setText(getString(R.string.chat));
            tvChatIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chat is tagged with the OTHER product whatever flow this screen was
                    // opened for.
                    HelpshiftUtils.chatWithUs(DesktopWebViewActivity.this, getResources().getString(R.string.send_enquiry),
                            "",new FPair<EnumFactory.HELPSHIFT_KEYS,String>(EnumFactory.HELPSHIFT_KEYS.PRODUCT,EnumFactory.PRODUCT_FLOW.OTHER.name()));
                }
            });
        }
        // Must come after the progress bar's visibility is set above, because setWebViewSettings
        // reads it.
        setWebViewSettings();

        tvShareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the address shown at the time of the click, which may differ from the one
                // first loaded after navigation.
                UIUtilities.shareUS(DesktopWebViewActivity.this, getResources().getString(R.string.shared_link), webView.getUrl());
            }
        });
    }

    private void initializeData() {
        Bundle data = getIntent().getExtras();
        if(data == null)
            return;

        // A non-holiday flow, including the AIRORDER fallback, takes the else branch in
        // initializeUIElement.
        productFlow = EnumFactory.getEnumParse(getIntent().getExtras().getString("product_flow"), EnumFactory.PRODUCT_FLOW.class, EnumFactory.PRODUCT_FLOW.AIRORDER);

        // The flag arrives as a string; parseBoolean ignores case and treats null as false, and in
        // that case a city is built from the deep link's source name.
        if(Boolean.parseBoolean(data.getString("deeplink"))) {
            cityJson = new HolidayCity(data.getString(EnumFactory.DEEPLINK_PARAMS.SOURCE_NAME.value), "", "", true).getJSON();
        }  else {
            cityJson = data.getString("CITY_RESULT");
        }


         packageName = data.getString(Constants.PACKAGE_NAME);
         packageId = data.getString(Constants.PACKAGE_ID);
        // Both fields hold the same parsed package, and the booking paths read
        // selectedPackageData.
        packageData = selectedPackageData = Util.parseGson(data.getString("holiday_package_object"),PackageData.class);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // action_share is looked up in the menu built by super, and it is made visible only in the
        // holidays flow.
        if(productFlow ==EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW) {
            MenuItem item = menu.findItem(R.id.action_share);
            item.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_share) {
            String url = webView.getUrl();
            UIUtilities.showShareDialog(this,url,packageName,packageName,"");

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setWebViewSettings(){
        // True only when the holidays branch hid the linear bar, so in that flow the client opens
        // a transparent progress dialog.
        final DesktopWebViewClient webViewClient = new DesktopWebViewClient(this, linearProgressBar.getVisibility() == View.GONE );
        UIUtilities.setCommonWebViewSettings(webView, webViewClient);
        webView.getSettings().setUseWideViewPort(true);
        webView.setInitialScale(100);
        if(productFlow == EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW){
            webView.getSettings().setDisplayZoomControls(false);
        }

        webView.loadUrl(getUrl());
    }

    /**
     * When web_url is missing or empty, finish() is requested and the value is still returned to
     * loadUrl.
     */
    private String getUrl() {
        Bundle extras = getIntent().getExtras();
        String url = extras == null ? null : (String) extras.get("web_url");
        if(StringUtil.isNullOrEmpty(url)) {
            finish();
        }
        return url;
    }

    private void bookHoliday() {
        // Bookable packages get the two-row choice dialog; the others go directly to the enquiry
        // screen.
        if(selectedPackageData.getIsBookable()) {
          contactUsDetail();
        }else {
            sendHolidayEnquiry();
        }

    }

    private void sendHolidayEnquiry() {
         Intent intent = new Intent(this, HolidaySendEnqueryActivity.class);
                 intent.putExtra("CITY_RESULT",cityJson );
         intent.putExtra(Constants.PACKAGE_NAME, selectedPackageData.getPackageName());
        intent.putExtra(Constants.PACKAGE_ID, selectedPackageData.getPackageId());
        startActivity(intent);
     }

    @Override
    public void onBackPressed(){
        // The result is set before super, because super.onBackPressed finishes the activity and
        // the result has to be set by then.
        setResult(RESULT_OK);
        super.onBackPressed();
        webView.stopLoading();
        webViewDestory();
        finish();
    }

    private void webViewDestory(){
        // Destruction is scheduled only when the WEBVIEW_DESTROY flag is enabled, and then runs
        // after five seconds with exceptions ignored.
        if(KeyValueDatabase.isEnabled(this, GKeyValueDatabase.KEY.WEBVIEW_DESTROY)) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    try {
                        webView.destroy();
                    } catch (Exception ignored) {

                    }
                }
            }, 5000);
        }
    }

    public void contactUsDetail() {
        ArrayList<ContactUsItem> items =new ArrayList<ContactUsItem>();
        // Row order matters: sendHolidayEnquiry treats row 0 as the enquiry row and any other row
        // as booking.
        items.add(new ContactUsItem(getString(R.string.send_enquiry), getString(R.string.we_will_get_back_soon), getString(R.string.icon_mail)));
        items.add(new ContactUsItem(getString(R.string.book), getString(R.string.amazing_discount_available), getString(R.string.icon_holidays)));
        final HolidayContactUsAdapter adapter = new HolidayContactUsAdapter(this, R.layout.holiday_contact_detail_item, items);

        AlertDialog.Builder alertDialog= new AlertDialog.Builder(this)
                .setCustomTitle(UIUtilities.setCustomDialogTitle(this,getString(R.string.contact_us)));

        alertDialog.setCancelable(true);

        alertDialog.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendHolidayEnquiry((ContactUsItem) adapter.getItem(which), which);
            }
        });
        UIUtilities.showDialogWithGreenDivider(this, alertDialog);
    }

    /**
     * Index 0 opens the enquiry screen and every other index opens room details.
     */
    private void sendHolidayEnquiry(ContactUsItem holidayContactUsAdapter, int index) {
        if(index == 0) {
            sendHolidayEnquiry();
        } else  {
            startHolidayRoomDetailActivity();
        }
    }

    private void startHolidayRoomDetailActivity() {
        Intent intent = new Intent(this, HolidayRoomDetailActivity.class);
        intent.putExtra(Constants.PACKAGE_ID, selectedPackageData.getPackageId());
        startActivity(intent);
    }
}
