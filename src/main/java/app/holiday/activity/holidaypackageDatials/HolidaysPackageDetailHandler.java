/*
 * Drives the web-based package detail screen. It binds the activity's views, shows the first
 * package image and a thumbnail strip, loads the activity's URL into a WebView, and wires the
 * continue and more-options buttons. selectedPackageData starts as the activity's package; when
 * the user picks another option, it is replaced and the WebView reloads for that option. Booking
 * starts from bookHoliday, which opens either a contact dialog or the enquiry screen, and the
 * dialog's choice leads to the enquiry or room-detail screen plus a tracking event. The gallery
 * and the options list are built from the activity's own package.
 */
package app.holiday.activity.holidaypackageDatials;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.eventtracker.TrackHolidaySourceType;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.holiday.ContactUsItem;
import app.holiday.activity.holidaypassengerdetails.HolidayContactUsAdapter;
import app.holiday.activity.holidaypassengerdetails.HolidayRoomDetailActivity;
import app.holiday.activity.holidaysendenquery.HolidaySendEnqueryActivity;
import app.holiday.holidaypackagedetail.response.PackageData;
import app.holiday.holidaypackagedetail.response.SamePackage;
import app.hotel.activity.hoteldetail.PhotoViewActivity;
import app.util.Constants;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.PrefUtils;
import com.pelvevan.uapi.v3.hotels.search.response.ExtraImage;

import java.util.ArrayList;
import java.util.List;

public class HolidaysPackageDetailHandler {
    /**
     * The handler reads the activity's public packageData, url and cityJson fields, so the
     * activity must set them before constructing this.
     */
    private HolidaysPackageDetailActivity activity;
    public WebView webView;
    HorizontalScrollView hsHolidaysImages;
    ImageView holidaysMainImage;
    LinearLayout holidaysImages;
    TextView tvChatIcon, tvHolidayMoreOption;
    /**
     * The package used for booking, enquiry and room details. Only the options dialog changes it.
     */
    private PackageData selectedPackageData;
    View vShare;

    public HolidaysPackageDetailHandler(HolidaysPackageDetailActivity activity, PackageData packageData) {
        this.activity = activity;
        // Views are bound before initializeUIElement, which sets visibility and listeners on them.
        bindViews();
        selectedPackageData = packageData;
        initializeUIElement();
    }

    private void bindViews() {
        webView = (WebView) activity.findViewById(R.id.wvHolidaysDetail);
        hsHolidaysImages = (HorizontalScrollView) activity.findViewById(R.id.hsHolidaysImages);
        holidaysMainImage = (ImageView) activity.findViewById(R.id.ivHolidaysMainImage);
        holidaysImages = (LinearLayout) activity.findViewById(R.id.llHolidaysImages);
        tvChatIcon = (TextView) activity.findViewById(R.id.tvChatIcon);
        tvHolidayMoreOption = (TextView) activity.findViewById(R.id.tvHolidayMoreOption);
        vShare = (View) activity.findViewById(R.id.vShare);

    }

    private void initializeUIElement() {

        // The options button and its vShare view are shown only when the package lists same
        // packages.
        if (ListUtil.isEmpty(activity.packageData.getSamePackages())) {
            tvHolidayMoreOption.setVisibility(View.GONE);
            vShare.setVisibility(View.GONE);
        } else {
            tvHolidayMoreOption.setVisibility(View.VISIBLE);
            vShare.setVisibility(View.VISIBLE);
            tvHolidayMoreOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openHolidayOptionDialog();
                }
            });
        }

        tvChatIcon.setText(activity.getString(R.string.continue_text));
        tvChatIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bookHoliday();
                }
            });

        if (!ListUtil.isEmpty(activity.packageData.getImages())) {
            // Only the first image fills the header. The strip below shows the images up to its
            // limit.
            UIUtilities.setImageUsingGlide(activity.packageData.getImages().get(0), holidaysMainImage);
        }
        initializeHolidaysImages();
        setWebViewSettings();
    }

    private void bookHoliday() {

        // Bookable packages get the two-choice contact dialog. Others go straight to the enquiry
        // screen.
        if (selectedPackageData.getIsBookable())
            contactUsDetail();
        else
            sendHolidayEnquiry();
    }

    private void sendHolidayEnquiry() {
        Intent	intent	= new Intent (activity, HolidaySendEnqueryActivity.class);
        intent.putExtra("CITY_RESULT",activity.cityJson);
        // The price extra is left out when price details are missing. Price, name and id come from
        // the selected package.
        if(selectedPackageData!=null&&selectedPackageData.getPriceDetails()!=null)
            intent.putExtra("package_price", selectedPackageData.getPriceDetails().getTotalPackagePrice());
        intent.putExtra(Constants.PACKAGE_NAME, selectedPackageData.getPackageName());
        intent.putExtra(Constants.PACKAGE_ID, selectedPackageData.getPackageId());
        activity.startActivity(intent);
    }

    private void openHolidayOptionDialog() {

        // Guards direct calls. The button that opens this dialog is already hidden when the list
        // is empty.
        if (ListUtil.isEmpty(activity.packageData.getSamePackages())) {
            return;
        }

        // The current package goes first, so dialog index 0 is the original and index n is same
        // package n-1. With 2 same packages, the dialog lists 3 rows.
        List<PackageData> moreOptionItineraries = new ArrayList<>();
        moreOptionItineraries.add(activity.packageData);
        for (SamePackage samePackage : activity.packageData.getSamePackages()) {
            moreOptionItineraries.add(new PackageData(samePackage));
        }

        final HolidayMoreOptionAdapter adapter = new HolidayMoreOptionAdapter(R.layout.holiday_more_package_option_item, moreOptionItineraries, activity);


        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.hotel_options)));
        builder.setCancelable(true);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, final int which) {
                // The pick replaces the package used by later booking actions and reloads the page
                // for it. The images stay those of the activity's package.
                selectedPackageData = adapter.getItem(which);
                loadWebView(selectedPackageData);
            }
        });

        builder.setNegativeButton(activity.getString(R.string.dialog_button_Cancel), null);
        UIUtilities.showDialogWithGreenDivider(activity, builder);
    }

    private void loadWebView(PackageData selectedPackageData) {
        String prefixURL = KeyValueDatabase.getValueFor(activity,GKeyValueDatabase.KEY.HOLIDAY_DETAIL_PAGE_URL_PREFIX);
        // B2B apps get a URL that also carries the login email and the version code. Other apps
        // get the plain package URL with the app-version constant and the version code appended.
        if(AppTypeController.isB2BApp(activity.getApplicationContext()))
            webView.loadUrl(HttpLinks.getHolidayWebUrlForB2B(prefixURL,selectedPackageData.getPackageId(),PrefUtils.getLoginEmail(activity.getApplicationContext()),UIUtilities.getVersionCode(activity)));
        else
            webView.loadUrl(HttpLinks.getHolidayWebUrl(prefixURL,selectedPackageData.getPackageId())+Constants.APP_VERSION+UIUtilities.getVersionCode(activity));

    }

    private void setWebViewSettings() {
        // Passing true makes the client show the progress dialog while pages load.
        HolidaysPackageDetailWebViewClient webViewClient = new HolidaysPackageDetailWebViewClient(activity, true);
        UIUtilities.setCommonWebViewSettings(webView, webViewClient);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDisplayZoomControls(false);
        // The first page comes from the "web_url" extra, not from the package id that loadWebView
        // uses.
        webView.loadUrl(activity.url);
    }

    private void initializeHolidaysImages() {
        try {
            LayoutInflater inflater;
            if (!ListUtil.isEmpty(activity.packageData.getImages())) {
                hsHolidaysImages.setVisibility(View.VISIBLE);
                holidaysImages.removeAllViews();
                // Each thumbnail is tagged with its index so the click handler can open the
                // gallery at that image.
                for (int nImages = 0; nImages < activity.packageData.getImages().size(); nImages++) {
                    inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View extraImageView = inflater.inflate(R.layout.hotel_more_images, null);
                    UIUtilities.setImageUsingGlide(activity.packageData.getImages().get(nImages), (ImageView) extraImageView.findViewById(R.id.ivHotelMoreImage));
                    extraImageView.setTag(nImages);
                    extraImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Integer tag = (Integer) v.getTag();
                            // A missing tag falls back to the first image.
                            openGaleryActivity(tag == null ? 0 : tag);
                        }
                    });
                    holidaysImages.addView(extraImageView);
                    // stop after the image at index 10 has been added
                    if (nImages > 9) {
                        // With 15 images, thumbnails for indices 0 to 10 are added, 11 in all.
                        break;
                    }
                }
            } else {
                hsHolidaysImages.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }


    public void contactUsDetail() {
        ArrayList<ContactUsItem> contactUsItems = new ArrayList<ContactUsItem>();
            // Order matters: index 0 is the enquiry item and index 1 is book now.
            // sendHolidayEnquiry(ContactUsItem, int) maps these two indices to its two branches.
            contactUsItems.add(new ContactUsItem(activity.getString(R.string.send_enquiry),
                    activity.getString(R.string.we_will_get_back_soon), activity.getString(R.string.icon_mail)));

            contactUsItems.add(new ContactUsItem(activity.getString(R.string.book_now),
                    activity.getString(R.string.amazing_discount_available), activity.getString(R.string.icon_holidays)));

        final HolidayContactUsAdapter adapter = new HolidayContactUsAdapter(activity, R.layout.holiday_contact_detail_item,
                contactUsItems);
        AlertDialog.Builder contactUsDialog = new AlertDialog.Builder(activity);
        contactUsDialog.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.interested_package)));
        contactUsDialog.setCancelable(true);

        contactUsDialog.setAdapter(adapter, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, final int which) {
                sendHolidayEnquiry(adapter.getItem(which), which);
            }
        });
        UIUtilities.showDialogWithGreenDivider(activity, contactUsDialog);
    }

    private void openGaleryActivity(int position) {
        Intent galleryIntent = new Intent(activity, PhotoViewActivity.class);
        List<ExtraImage> extraImages = new ArrayList<ExtraImage>();
        // The gallery receives every package image, even those past the 11 shown as thumbnails.
        // Positions therefore line up with the thumbnail tags.
        for (String holidayImgPath : activity.packageData.getImages()) {
            ExtraImage extraImage = new ExtraImage("", holidayImgPath);
            extraImages.add(extraImage);
        }
        String json = Util.getJSON(extraImages);
        galleryIntent.putExtra("photo_array", json);
        galleryIntent.putExtra("position", position);
        galleryIntent.putExtra("imageBaseURL", "");
        activity.startActivity(galleryIntent);
    }

    private void sendHolidayEnquiry(ContactUsItem adapter, int pos) {
        TrackHolidaySourceType sourceType;
        // Position 0 opens the enquiry screen and any other position opens room details. In both
        // cases one tracking event with the chosen source label is sent afterwards.
        if (pos == 0) {
            sourceType=new TrackHolidaySourceType("Enquiry");
            sendHolidayEnquiry();
        } else {
            sourceType=new TrackHolidaySourceType("Book Now");
            startHolidayRoomDetailActivity();
        }
        //Tracking
        TrackingEventHandler.trackEvent(activity,sourceType.getEvent_primary_tracker(),sourceType.getEventMap());
    }

    private void startHolidayRoomDetailActivity() {
        Intent intent = new Intent(activity, HolidayRoomDetailActivity.class);
        // Uses the selected option's id and name, so a choice from the options dialog carries
        // through to room details.
        intent.putExtra(Constants.PACKAGE_ID, selectedPackageData.getPackageId());
        intent.putExtra(Constants.PACKAGE_NAME, selectedPackageData.getPackageName());
        activity.startActivity(intent);
    }
}
