/*
 * Shows a read-only review dialog for a hotel booking, closed with OK. The constructor keeps the
 * total amount string and room list and sends a tracking event. init then totals guests across
 * rooms, inflates the shared review layout, hides the per-passenger section, fills fare, city,
 * hotel name, dates, image and stars, and finally shows the dialog. Hotel and search data are not
 * passed in but read back from preferences under HOTEL_FRAGMENT and SELECTED_HOTEL, so they must
 * have been saved earlier; if either is absent those fields keep their layout defaults.
 */
package app.zenvivel.activity.travelerinformation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import com.pelvevan.uapi.v3.hotels.common.RoomConfig;
import com.pelvevan.uapi.v3.hotels.content.HotelContentResponse;
import com.pelvevan.uapi.v3.hotels.search.request.HotelSearchRequest;
import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;

import java.util.List;

public class ReviewHotelDescriptionHandler {

    private BaseDefaultActivity activity;
    private String totalAmount;
    private List<RoomConfig> mRoomList;
    private View layout_2;
    private LinearLayout passengerDetailLayout;
    private AlertDialog.Builder hotelReviewBuidler;
    /**
     * Guest totals summed over every room by setNoOfAdultChild; they start at zero in the
     * constructor and are only added to.
     */
    private int noAdult,noChild;

    private IconTextView itvStar1, itvStar2, itvStar3, itvStar4, itvStar5;


    public ReviewHotelDescriptionHandler(BaseDefaultActivity activity,  String totalAmount, List<RoomConfig> mRoomList) {
        this.activity = activity;
        this.totalAmount = totalAmount;
        this.mRoomList= mRoomList;
        noAdult=0;
        noChild=0;
        Tracker.send(activity, Tracker.PRIMARY.UI, Tracker.SECONDORY.HOTEL_REVIEW_HANDLER, EnumFactory.UTM_TRACK.FALSE);
    }

    /**
     * The layout must be inflated before initializeUIElements and setHotelDetails, since both look
     * up views in layout_2; setView and show come after both have filled it.
     */
    public void init() {
        setNoOfAdultChild();
        hotelReviewBuidler = new AlertDialog.Builder(activity);
        hotelReviewBuidler.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout_2 = inflater.inflate(R.layout.review_itinerary_hotel_detail, null);
        hotelReviewBuidler.setTitle("Review Itinerary");
        initializeUIElements();
        setHotelDetails();
        hotelReviewBuidler.setView(layout_2);
        hotelReviewBuidler.show();
    }

    /**
     * Adds each room's adult and child counts onto the fields, e.g. rooms of 2 adults/0 children
     * and 1 adult/1 child give 3 adults and 1 child; an empty room list leaves both at zero.
     */
    private void setNoOfAdultChild()
    {
        for (int index = 0; index < mRoomList.size(); index++) {
            noAdult=noAdult+mRoomList.get(index).getAdults();
            noChild=noChild+mRoomList.get(index).getChildren();
        }
    }

    private void setHotelDetails() {

        HotelSearchRequest request=PreferenceManagerHelper.getObject(activity, PreferenceKey.HOTEL_FRAGMENT,HotelSearchRequest.class);
        HotelContentResponse response= PreferenceManagerHelper.getObject(activity,PreferenceKey.SELECTED_HOTEL,HotelContentResponse.class);
        // Without a selected hotel that has content, nothing below runs, so room count, guests,
        // name, image and stars keep the layout's values.
        if (response == null || ListUtil.isEmpty(response.getContent()))
            return;

        // Only the first content entry is shown, and the cast expects it to be a HotelInfo.
        HotelInfo hotel = (HotelInfo) response.getContent().get(0);
        // A missing search request also stops here, before any view is written.
        if (request == null)
            return;

        String hotelName = hotel.getName();

        ((TextView) layout_2.findViewById(R.id.tvReviewHotelSelectedRoom)).setText(""+mRoomList.size());
        ((TextView) layout_2.findViewById(R.id.tvselectedGuests)).setText(noAdult+" Adult"+"     "+noChild+" Child");
        ((TextView) layout_2.findViewById(R.id.tvReviewHotelCity)).setText(UIUtilities.fromHtml(request.getCityName()));
        ((TextView) layout_2.findViewById(R.id.tvReviewHotelName)).setText(UIUtilities.fromHtml(hotelName));
        ((TextView) layout_2.findViewById(R.id.tvReviewHotelCheckOutTime)).setText(request.getCheckInDate().toString());
        ((TextView) layout_2.findViewById(R.id.tvReviewHoteCheckInTime)).setText(request.getCheckOutDate().toString());

        ImageView hotelImage = (ImageView) layout_2.findViewById(R.id.ivHotelImage);

        // The placeholder is set first and remains when the hotel has no images.
        hotelImage.setImageResource(R.drawable.hotelnoimage);

        // The image URL is the response's base URL joined directly with the main image path.
        if(hotel.getImages() != null)
            UIUtilities.setImageUsingGlide(response.getImageBaseUrl()+hotel.getImages().getMainImage(),hotelImage);

        itvStar1 = (IconTextView) layout_2.findViewById(R.id.itvStar1);
        itvStar2 = (IconTextView) layout_2.findViewById(R.id.itvStar2);
        itvStar3 = (IconTextView) layout_2.findViewById(R.id.itvStar3);
        itvStar4 = (IconTextView) layout_2.findViewById(R.id.itvStar4);
        itvStar5 = (IconTextView) layout_2.findViewById(R.id.itvStar5);
        setStarRating(hotel.getStarRating());
    }

    /**
     * Fills star positions 1 to 5: a position gets the filled icon when ratingCount is at least
     * that position, otherwise the empty icon. A rating of 3 fills stars 1–3 and empties 4–5; 0 or
     * less empties all, above 5 fills all.
     */
    private void setStarRating(int ratingCount) {

        for (int starCount = 1; starCount <= 5; starCount++) {
            if (ratingCount - starCount >= 0) {
                switch (starCount) {
                    case 1:
                        itvStar1.setIconText(R.string.icon_rate);
                        break;
                    case 2:
                        itvStar2.setIconText(R.string.icon_rate);
                        break;
                    case 3:
                        itvStar3.setIconText(R.string.icon_rate);
                        break;
                    case 4:
                        itvStar4.setIconText(R.string.icon_rate);
                        break;
                    case 5:
                        itvStar5.setIconText(R.string.icon_rate);
                        break;
                }
            } else {
                switch (starCount) {
                    case 1:
                        itvStar1.setIconText(R.string.icon_empty_star);
                        break;
                    case 2:
                        itvStar2.setIconText(R.string.icon_empty_star);
                        break;
                    case 3:
                        itvStar3.setIconText(R.string.icon_empty_star);
                        break;
                    case 4:
                        itvStar4.setIconText(R.string.icon_empty_star);
                        break;
                    case 5:
                        itvStar5.setIconText(R.string.icon_empty_star);
                        break;
                }
            }
        }

    }

    /**
     * Hides the passenger name section and room border, which this dialog does not fill, and
     * writes the total fare formatted with the activity's currency and the stored country code
     * bit, defaulting to 0.
     */
    private void initializeUIElements() {

        passengerDetailLayout = (LinearLayout) layout_2.findViewById(R.id.llPassengerTitleNameAgeDetails);
        passengerDetailLayout.setVisibility(View.GONE);

        View RoomView = (View) layout_2.findViewById(R.id.vRoomBorder);

        RoomView.setVisibility(View.GONE);

        ((TextView) layout_2.findViewById(R.id.tvReviewHotelTotalFare)).setText(Util.formatPrice(totalAmount, activity.getCurrencyObject(),
                PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
    }

}
