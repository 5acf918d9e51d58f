/*
 * Shows a holiday package's itinerary as one inflated row per day inside a scroll view, then
 * scrolls to a chosen day. onCreate reads the package JSON and a "position" extra, builds the
 * rows, and remembers in focusableview the row whose index equals that position; focusOnView later
 * scrolls to that row. If the JSON does not parse, the activity finishes and onCreate stops before
 * any row is built.
 */
package app.holiday.activity.holidaypackageDatials;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.holiday.holidaypackagedetail.response.ItineraryDesc;
import app.holiday.holidaypackagedetail.response.PackageData;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;

public class HolidayItineraryActivity extends BaseDefaultActivity {
    LinearLayout llItineraryDetails;
    PackageData packageData;
    ScrollView scrollView;
    View focusableview;
    /**
     * Index of the day row to scroll to. It defaults to 0, the first day, when the extra is
     * absent.
     */
    int scrollPosition=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_holiday_itinerary);
        UIUtilities.setToolBar(this);
        UIUtilities.setActionBarTitle(this, R.string.package_itinerary);
        llItineraryDetails = (LinearLayout) findViewById(R.id.llItineraryDetails);
        scrollView = (ScrollView) findViewById(R.id.main_scroll);
        initializeDataFromIntent();
        // initializeDataFromIntent has already called finish() in this case. Returning here keeps
        // initializeUI from reading a null package.
        if (packageData == null)
            return;
        initializeUI(packageData);
        focusOnView();
    }

    @Override
    public void initializeDataFromIntent() {
        String packageDetail = getIntent().getStringExtra("holiday_package_object");
        scrollPosition=getIntent().getIntExtra("position",0);
        packageData = Util.parseGson(packageDetail, PackageData.class);
        if (packageData == null)
            finish();
    }

    private final void focusOnView() {
        // The scroll is posted rather than run at once, so getTop() is read in a later main-thread
        // message instead of during onCreate, before the new rows have been placed.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (focusableview != null) {
                    scrollView.scrollTo(0, focusableview.getTop());
                }
            }
        });
    }
    private void initializeUI(PackageData packageData) {
        LayoutInflater inflater;

        // Clearing first means a repeated call rebuilds the list instead of appending a second
        // copy of every day.
        llItineraryDetails.removeAllViews();
        for (int position = 0; position < packageData.getItineraryDesc().size(); position++) {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itineraryView = inflater.inflate(R.layout.holiday_itinerary_layout, null);
            ItineraryDesc item = packageData.getItineraryDesc().get(position);
            ((TextView) itineraryView.findViewById(R.id.tvDay)).setText(getString(R.string.holiday_day, (position + 1)) + ":");
            ((TextView) itineraryView.findViewById(R.id.tvTitle)).setText(item.getTitle());
            ((TextView) itineraryView.findViewById(R.id.tvDescription)).setText(item.getDescription());

            ImageView ivItinerary = (ImageView) itineraryView.findViewById(R.id.ivItinerary);

            // The last day never shows an image. Other days take the thumbnail at the same index,
            // but only if one exists. With 3 days and 1 thumbnail, day 1 gets thumbnail 0, day 2
            // gets none set, and day 3 hides its image.
            if ((position + 1) == packageData.getItineraryDesc().size()) {
                ivItinerary.setVisibility(View.GONE);
            } else if (position < packageData.getThumbnails().size()) {
                UIUtilities.setImageUsingGlide(packageData.getThumbnails().get(position), ivItinerary);
            }
            llItineraryDetails.addView(itineraryView);
            // If the requested position is past the last day, focusableview stays null and
            // focusOnView does nothing.
            if(scrollPosition==position){
                focusableview=itineraryView;
            }
        }
    }
}
