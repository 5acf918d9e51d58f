/*
 * Fills the hotel's review section from the hotel's review data. With no reviews, the reviews
 * heading is hidden and a no-review event is tracked with the hotel id. Otherwise the review
 * container is cleared and refilled with one inflated row per review. Any exception in init is
 * swallowed, leaving whatever rows were added so far.
 */
package app.hotel.activity.hoteldetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.eventtracker.TrackHotelNoReview;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.hotels.common.Review;

import java.util.ArrayList;
import java.util.List;

public class ReviewHandler {

    private HotelDetailActivity activity;
    public ReviewHandler(HotelDetailActivity activity) {
        this.activity = activity;
    }

    public void init(){
        try {
            List<Review> reviews = new ArrayList<>();
            if (activity.hotel.getReviewData() != null)
                reviews = activity.hotel.getReviewData().getReviews();
            if(ListUtil.isEmpty(reviews)) {
                activity.binding.tvHotelTripAdviserReviews.setVisibility(View.GONE);

                //TrackHotelNoReviews
                TrackHotelNoReview trackHotelNoReview = new TrackHotelNoReview(activity.hotel.getHotelId()+"", EnumFactory.ORDER_TYPE.VIAHOTELORDER);
                TrackingEventHandler.trackEvent(activity, trackHotelNoReview.getEvent_primary_tracker(), trackHotelNoReview.getEventMap());
            }
            else {
                // Clearing first keeps a repeated init from duplicating rows.
                activity.binding.llHotelReview.removeAllViews();
                activity.binding.tvHotelTripAdviserReviews.setVisibility(View.VISIBLE);
                int count = reviews.size();
                for (int i = 0; i < count; i++) {
                    // break, not continue: for reviews [r1, null, r3] only r1 is shown.
                    if (reviews.get(i) == null)
                        break;
                    activity.binding.llHotelReview.addView(getReviewView(reviews.get(i)));
                }
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Inflates with no parent. The date view is always hidden, and the description is passed
     * through Util.stripHtml with a newline argument.
     */
    private View getReviewView(Review review) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.tripadvisor_review, null);

        TextView title = view.findViewById(R.id.tvReviewTitle);
        TextView authorDetails = view.findViewById(R.id.tvAuthorDetails);
        ImageView rating = view.findViewById(R.id.ivRating);
        TextView content = view.findViewById(R.id.tvReviewBody);
        TextView date = view.findViewById(R.id.tvReviewDate);
        date.setVisibility(View.GONE);

        // The rating image URL comes from the content's image map keyed by the review's rating. A
        // null hcr throws here, and init's catch then stops adding the remaining reviews.
        UIUtilities.setImageURLWithProtocol(activity.hcr.getImageMap().get(review.getRating()), rating);
        title.setText(review.getHeading());
        authorDetails.setText(review.getReviewer());
        content.setText(Util.stripHtml(review.getDescription(),"\n"));

        return view;
    }
}
