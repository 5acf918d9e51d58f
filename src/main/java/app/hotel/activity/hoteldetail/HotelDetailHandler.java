/*
 * Fills the amenities, description and check-in/check-out parts of the hotel detail screen from
 * the activity's hotel, amenity map and binding, and wires the two see-more toggles. The first
 * four amenities go into an always-shown layout, two per inflated row. The rest go into a second
 * layout that starts hidden and is shown or hidden by its toggle. The description is capped at ten
 * lines and expanded by its own toggle, which keeps its state in a flag across taps. init() reads
 * the activity's hotel, amenity map and binding, so those must be set before it runs.
 */
package app.hotel.activity.hoteldetail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ListUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.util.UIUtilities;

public class HotelDetailHandler {

    /**
     * True while the description is expanded; it starts false, meaning collapsed, and only
     * toggleAboutHotelText changes it.
     */
    private  boolean cbseeMoreAboutHotel = false;
    private HotelDetailActivity activity;
    /**
     * Shows or hides the extra amenities (the fifth onward) and switches the label between see
     * less and see more to match; the layout's current visibility, not a flag, decides which way
     * it goes.
     */
    View.OnClickListener toggleAmenetiesLayout = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (activity.binding.llHotelAmenities.getVisibility() == View.VISIBLE) {
                activity.binding.llHotelAmenities.setVisibility(View.GONE);
                activity.binding.tvSeeHotelAmeneties.setText(activity.getResources().getString(R.string.see_more));
            } else {
                activity.binding.llHotelAmenities.setVisibility(View.VISIBLE);
                activity.binding.tvSeeHotelAmeneties.setText(activity.getResources().getString(R.string.see_less));
            }
        }
    };
    /**
     * Switches the description between a 10-line cap and 500 lines, which serves as expanded, and
     * sets the label to match. Example: the first tap, with the flag false, sets 500 lines, see
     * less and flag true; the next tap restores 10 lines.
     */
    View.OnClickListener toggleAboutHotelText = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (cbseeMoreAboutHotel) {
                activity.binding.tvSeeMoreAboutHotel.setText(activity.getResources().getString(R.string.see_more));
                activity.binding.tvHotelDescription.setMaxLines(10);
                cbseeMoreAboutHotel = false;
            } else {
                activity.binding.tvSeeMoreAboutHotel.setText(activity.getResources().getString(R.string.see_less));
                activity.binding.tvHotelDescription.setMaxLines(500);
                cbseeMoreAboutHotel = true;
            }
        }

    };

    public HotelDetailHandler(HotelDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts by making every section visible, then hides pieces that have no data; the later
     * visibility calls must stay after these so they can override them.
     */
    public void init() {
        activity.findViewById(R.id.tvHotelAboutHotel).setVisibility(View.VISIBLE);
        activity.binding.tvHotelAmeneties.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.llMap).setVisibility(View.VISIBLE);
        // Clears rows left by an earlier call so the extra amenities aren't added twice.
        activity.binding.llHotelAmenities.removeAllViews();
        activity.binding.tvSeeHotelAmeneties.setOnClickListener(toggleAmenetiesLayout);
        activity.binding.tvSeeMoreAboutHotel.setOnClickListener(toggleAboutHotelText);
        activity.binding.tvSeeMoreAboutHotel.setVisibility(View.VISIBLE);
        activity.binding.tvSeeHotelAmeneties.setVisibility(View.VISIBLE);
        // Split point: amenities with index below 4 always show, the rest sit behind the toggle;
        // with two per row this means at most two visible rows.
        int Amenetiesindex = 4;
        if (!ListUtil.isEmpty(activity.hotel.getAmenities())) {
            // Hidden until the second loop finds an amenity past the split, so a list of four or
            // fewer leaves it hidden.
            activity.binding.tvSeeHotelAmeneties.setVisibility(View.GONE);
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            int amenitieslength = activity.hotel.getAmenities().size();
            // Steps two at a time, each row showing amenity i and, if present, i+1. Example with 7
            // amenities: this loop makes rows 0-1 and 2-3; the next loop makes 4-5 and then 6
            // alone, since i+1 = 7 is not below 7.
            for (int i = 0; i < Amenetiesindex && i < amenitieslength; i += 2) {
                View view = inflater.inflate(R.layout.amenities_layout, null);
                TextView firstAmenities = ((TextView) view.findViewById(R.id.tvHotelAmenities));
                // Amenity codes from the hotel become display names through the activity's map,
                // and the same code selects the icon.
                String firstAmenitiesValue = activity.amenitiesMap.get(activity.hotel.getAmenities().get(i));
                firstAmenities.setText(firstAmenitiesValue);
                UIUtilities.setImageUsingGlide(UIUtilities.getAmenityImage(activity, activity.hotel.getAmenities().get(i)),  (ImageView) view.findViewById(R.id.ivHotelAmenities));
                // Skipped when the list ends on this row's first slot, leaving the second slot as
                // inflated.
                if (i + 1 < amenitieslength) {
                    String secondAmenitiesValue = activity.amenitiesMap.get(activity.hotel.getAmenities().get(i + 1));
                    TextView secondAmenities = ((TextView) view.findViewById(R.id.tvSecondHotelAmenities));
                    secondAmenities.setText(secondAmenitiesValue);
                    UIUtilities.setImageUsingGlide(UIUtilities.getAmenityImage(activity, activity.hotel.getAmenities().get(i+1)),  (ImageView) view.findViewById(R.id.ivSecondHotelAmenities));

                }
                activity.binding.llHotelLessAmenities.addView(view);
            }

            for (int i = Amenetiesindex; i < amenitieslength; i += 2) {
                // Runs only when an amenity exists past the split, so the see-more toggle appears
                // only then.
                activity.binding.tvSeeHotelAmeneties.setVisibility(View.VISIBLE);
                View view = inflater.inflate(R.layout.amenities_layout, null);
                TextView firstAmenities = ((TextView) view.findViewById(R.id.tvHotelAmenities));
                String firstAmenitiesValue = activity.amenitiesMap.get(activity.hotel.getAmenities().get(i));
                firstAmenities.setText(firstAmenitiesValue);
                UIUtilities.setImageUsingGlide(UIUtilities.getAmenityImage(activity, activity.hotel.getAmenities().get(i)),  (ImageView) view.findViewById(R.id.ivHotelAmenities));

                if (i + 1 < amenitieslength) {
                    String secondAmenitiesValue = activity.amenitiesMap.get(activity.hotel.getAmenities().get(i + 1));
                    TextView secondAmenities = ((TextView) view.findViewById(R.id.tvSecondHotelAmenities));
                    secondAmenities.setText(secondAmenitiesValue);
                    UIUtilities.setImageUsingGlide(UIUtilities.getAmenityImage(activity, activity.hotel.getAmenities().get(i+1)),  (ImageView) view.findViewById(R.id.ivSecondHotelAmenities));

                }
                activity.binding.llHotelAmenities.addView(view);
            }
            // The extra rows start hidden, so the toggle's first tap shows them.
            activity.binding.llHotelAmenities.setVisibility(View.GONE);
        } else {
            // With no amenities, the heading and its toggle are both hidden.
            activity.binding.tvHotelAmeneties.setVisibility(View.GONE);
            activity.binding.tvSeeHotelAmeneties.setVisibility(View.GONE);
        }


        // With no description, the whole about section is hidden.
        if (StringUtil.isNullOrEmpty(activity.hotel.getDescriptionString())) {
            activity.binding.llSeeAboutHotel.setVisibility(View.GONE);
        } else {
            // Line breaks become <br /> so they survive HTML parsing; the text then passes through
            // fromHtml and toString three times, and the view receives a plain String.
            activity.binding.tvHotelDescription.setText(UIUtilities.fromHtml(UIUtilities.fromHtml(UIUtilities.fromHtml(activity.hotel.getDescriptionString().replace("\n", "<br />")).toString()).toString()).toString());


             // Caps the text only when a layout exists and reports more than ten lines; a null
             // layout or shorter text hides the see-more toggle instead.
             if (activity.binding.tvHotelDescription.getLayout() != null && activity.binding.tvHotelDescription.getLayout().getLineCount() > 10) {
                 activity.binding.tvHotelDescription.setMaxLines(10);

             } else {
                 activity.binding.tvSeeMoreAboutHotel.setVisibility(View.GONE);
             }
        }

        // The times row appears only when the hotel exists and both check-in and check-out times
        // are non-empty; if either is missing, the row is hidden.
        if(activity.hotel!=null && !StringUtil.isNullOrEmpty(activity.hotel.getCheckInTime()) && !StringUtil.isNullOrEmpty(activity.hotel.getCheckOutTime())){
            activity.binding.llCheckInCheckOutTime.setVisibility(View.VISIBLE);
            // Each time is placed into its string resource, and the result is parsed as HTML
            // before display.
            activity.binding.tvCheckIn.setText(UIUtilities.fromHtml(activity.getString(R.string.hotel_check_in, activity.hotel.getCheckInTime())));
            activity.binding.tvCheckOut.setText(UIUtilities.fromHtml(activity.getString(R.string.hotel_check_out, activity.hotel.getCheckOutTime())));
            }else{
                activity.binding.llCheckInCheckOutTime.setVisibility(View.GONE);
            }



    }


}
