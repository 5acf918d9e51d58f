/*
 * Fills the holiday home screen from a JSON response cached in KeyValueDatabase. It shows one
 * featured package in a banner and, below it, one titled horizontal strip for each group of
 * packages. The constructor binds the views and wires the city search tap, and initialize must
 * then be called to fill them; the strips are cleared first, so calling it again does not
 * duplicate them. Each banner and card keeps its HolidayMainPageResponseObject as its view tag,
 * which HolidaySearchHandler reads on tap. Nothing is filled when the cached string is empty or
 * yields no non-empty list.
 */
package app.holiday.activity.holidaysearch;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.response.GKeyValueDatabase;
import app.holiday.holidaymainpage.response.HolidayMainPageResponseList;
import app.holiday.holidaymainpage.response.HolidayMainPageResponseObject;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.UIUtilities;

import java.util.ArrayList;

public class HolidayHomePageHandler {

    private HolidayMainPageResponseObject mainPage;
    private BaseDefaultActivity activity;

    private ArrayList<ArrayList<HolidayMainPageResponseObject>> mainPageResponseObjectLists;
    /**
     * Root view in which bindViews looks up every widget.
     */
    View mView;

    LinearLayout main_layout;
    ImageView holidayMainImage;
    TextView mainPackageTitle, mainPackageName, mainPackagePrice, journeyType;


    public HolidayHomePageHandler(BaseDefaultActivity activity, View view) {
        this.activity = activity;
        this.mView = view;
        // Views are bound here so that initialize, called later, can fill them.
        bindViews();
    }

    private void bindViews() {
        main_layout = mView.findViewById(R.id.main_layout);
        holidayMainImage = mView.findViewById(R.id.ivHolidayMainImage);
        mainPackageName = mView.findViewById(R.id.mainPackageName);
        mainPackageTitle = mView.findViewById(R.id.mainPackageTitle);
        mainPackagePrice = mView.findViewById(R.id.mainPackagePrice);
        journeyType = mView.findViewById(R.id.journeyType);
        // The search box's city field: a tap opens the holiday city search.
        journeyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, HolidaySourceDestinationActivity.class));
            }
        });
    }

    public void initialize(){
          // Reads only the cached home page response and sends no request, so the screen shows
          // whatever was last stored under HOLIDAY_HOME_PAGE.
          String holidayHomePageResponsePackagesDetailsStr = KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.HOLIDAY_HOME_PAGE);

        if(!StringUtil.isNullOrEmpty(holidayHomePageResponsePackagesDetailsStr)){
            HolidayMainPageResponseList holidayMainPageResponseList = Util.parseGson(HolidayMainPageResponseList.class, holidayHomePageResponsePackagesDetailsStr);

            if(holidayMainPageResponseList!=null && !ListUtil.isEmpty(holidayMainPageResponseList.getMainPageResponseList())){
                // Two static helpers split the same list into the single banner item and the
                // grouped strips.
                loadMainScreenImage(HolidayMainPageResponseList.getHolidayMainPageObject(holidayMainPageResponseList.getMainPageResponseList()));
                addHorizontalView(HolidayMainPageResponseList.getHolidaysPageObjectList(holidayMainPageResponseList.getMainPageResponseList()));
            }
        }
    }


    /**
     * Adds one inflated strip per group and titles it with the first item's tag, so each group
     * needs at least one item or get(0) throws.
     */
    private void addHorizontalView(ArrayList<ArrayList<HolidayMainPageResponseObject>> mainPageResponseObjectLists) {
        /*Remove all views of main_layout if there are any*/
        main_layout.removeAllViews();


        if(!ListUtil.isEmpty(mainPageResponseObjectLists)){
            for(ArrayList<HolidayMainPageResponseObject> objects : mainPageResponseObjectLists){
                LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = vi.inflate(R.layout.holiday_recycler_view, null);
                TextView mainTagTitle= v.findViewById(R.id.mainTagTitle);
                LinearLayout llHorizontalView = v.findViewById(R.id.llHorizontalView);
                mainTagTitle.setText(objects.get(0).getHolidayTag());

                addHorizontalLayout(llHorizontalView, objects);
                main_layout.addView(v);
            }
        }
    }

    /**
     * Appends one card per package, showing its image, its destination and its price formatted in
     * the activity's currency. Each card image gets its own HolidaySearchHandler and has the
     * package set as its tag, so a tap opens the package that was tapped.
     */
    public void addHorizontalLayout(LinearLayout llHorizontalView, ArrayList<HolidayMainPageResponseObject> objects){
        View v;
        for(HolidayMainPageResponseObject object : objects){
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.holiday_horizontal_view, null);
            ImageView packageImage = v.findViewById(R.id.packageImage);
            TextView packageName = v.findViewById(R.id.packageName);
            TextView packagePrice = v.findViewById(R.id.packagePrice);

            UIUtilities.setImageUsingGlide(object.getImage(), packageImage);
            packageName.setText(object.getDestination());
            // Card prices are formatted in the activity's currency, as the main banner's is.
            packagePrice.setText(Util.formatPrice(""+object.getPrice(), activity.getCurrencyObject(), 0));

            // The listener holds no package itself; it reads the tag set on the next line when the
            // view is clicked.
            packageImage.setOnClickListener(new HolidaySearchHandler(activity));
            packageImage.setTag(object);

            llHorizontalView.addView(v);
        }
    }



    /**
     * A null banner item leaves the banner image, text and click handling unchanged.
     */
    private void loadMainScreenImage(HolidayMainPageResponseObject holidayMainPageResponseObject){
        if(holidayMainPageResponseObject == null)
            return;

        UIUtilities.setImageUsingGlide(holidayMainPageResponseObject.getImage(), holidayMainImage);
        // The tag is what HolidaySearchHandler reads on a tap, so it must be set along with the
        // listener.
        holidayMainImage.setTag(holidayMainPageResponseObject);
        holidayMainImage.setOnClickListener(new HolidaySearchHandler(activity));
        mainPackageName.setText(holidayMainPageResponseObject.getDestination());
        mainPackagePrice.setText(Util.formatPrice(""+holidayMainPageResponseObject.getPrice(), activity.getCurrencyObject(), 0));
    }

}
