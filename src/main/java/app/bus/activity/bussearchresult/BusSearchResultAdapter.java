/*
 * Renders each bus search result as one list row, reusing recycled rows through a ViewHolder
 * stored in the row's tag. getView reads only the first BusUIData of a result and fills the
 * operator, bus type, times, price, seats and incentive, and, when the stored bus discount is
 * non-zero, a reduced price. setStar then rebuilds the five-star rating strip. Each optional field
 * has both a VISIBLE and a GONE branch, so a recycled row never keeps a value from the item it
 * showed before.
 */
package app.bus.activity.bussearchresult;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.util.CommonUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.v2.bus.common.BusUIData;
import com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail;

import java.util.List;

public class BusSearchResultAdapter extends ArrayAdapter<SearchResultJourneyDetail> {

	private BaseDefaultActivity	activity;
	List<SearchResultJourneyDetail> searchResultList;

	public BusSearchResultAdapter(BaseDefaultActivity context, int resource, List<SearchResultJourneyDetail> objects) {
		super(context, resource, objects);
		this.activity = context;
	}

	/**
	 * The result's bus list must have at least one entry, since only index 0 is read. A new row is
	 * inflated only when convertView is null; otherwise the holder saved with setTag is reused,
	 * which avoids repeating findViewById on every scroll.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		SearchResultJourneyDetail searchResult = getItem(position);
		List<BusUIData> busDetailList = searchResult.getBusDataList();
		BusUIData busDetail = busDetailList.get(0);
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.bus_search_result_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.busOperator.setText(UIUtilities.fromHtml(busDetail.getOperatorName()));
		// Stores the row position as the operator view's content description.
		holder.busOperator.setContentDescription("" + position);
		holder.busType.setText(((UIUtilities.fromHtml(busDetail.getBusType()))));
		holder.departureTime.setText(busDetail.getDepartureTimeForDisplay());
		// Prices are formatted with the activity's currency object and the COUNTRY_CODE_BIT
		// preference, which defaults to 0 when unset.
		holder.price.setText(Util.formatPrice("" + searchResult.getMinPriceWithoutFormatting(), activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));

		// The incentive value and its label are shown together only for a positive kickback; zero
		// or negative hides both.
		if(searchResult.getResellerKickBack() > 0) {
			holder.tvIncentive.setVisibility(View.VISIBLE);
			holder.tvINC.setVisibility(View.VISIBLE);
			holder.tvIncentive.setText(Util.formatPrice("" + searchResult.getResellerKickBack(), activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
		} else {
			holder.tvIncentive.setVisibility(View.GONE);
			holder.tvINC.setVisibility(View.GONE);
		}

		// Only B2B or corporate app types touch the NTA fare block. In those apps the adapter's
		// activity must be a BusSearchResultActivity, or this cast throws ClassCastException.
		if(AppTypeController.isB2BApp(activity.getApplicationContext()) || AppTypeController.isCorpApp(activity)) {
			holder.llNtaFare.setVisibility(((BusSearchResultActivity) activity).isNtaFareVisible ? View.VISIBLE : View.GONE);
		}

		// A null arrival time hides the arrow, the arrival time and the duration together, leaving
		// only the departure time.
		if (busDetail.getArrivalDetail().getTime() != null) {
			holder.tvArrowSign.setVisibility(View.VISIBLE);
			holder.arrivalTime.setVisibility(View.VISIBLE);
			holder.duration.setVisibility(View.VISIBLE);
			holder.arrivalTime.setText(busDetail.getArrivalTimeForDisplay());
			holder.duration.setText(busDetail.getDurationForUI());

		} else {
			holder.tvArrowSign.setVisibility(View.GONE);
			holder.arrivalTime.setVisibility(View.GONE);
			holder.duration.setVisibility(View.GONE);
		}
		// A negative seat count hides the seat text; zero still shows as "0" plus the seats
		// string.
		if (busDetail.getAvailableSeats() < 0) {
			holder.availableSeat.setVisibility(View.GONE);
		} else {
			holder.availableSeat.setVisibility(View.VISIBLE);
			holder.availableSeat.setText("" + busDetail.getAvailableSeats() + " "+ activity.getString(R.string.seats));
		}

		// Discount
		double discount = CommonUtil.parseDouble(KeyValueDatabase.getValueFor(getContext(), GKeyValueDatabase.KEY.BUS_DISCOUNT), 0.0);

		if (discount != 0.0) {
			// The discounted fare is computed from the unformatted minimum price. The original
			// price is then struck through, shrunk to 14 and recoloured, so both prices appear
			// side by side.
			holder.tvReducedBusPrice.setText(Util.formatPrice(UIUtilities.getDiscountedBusFare(getContext(), searchResult.getMinPriceWithoutFormatting()), activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
			holder.price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.price.setTextSize(14);
			holder.price.setTextColor(convertView.getResources().getColor(R.color.new_black));
			holder.tvReducedBusPrice.setVisibility(View.VISIBLE);
		} else {
			holder.tvReducedBusPrice.setVisibility(View.GONE);
		}

		// The star rating string is parsed with 0.0 as its default, and setStar treats 0.0 as "no
		// rating".
		Double starRating = CommonUtil.parseDouble(busDetail.getStarRating(), 0.0);
		setStar(holder, starRating, getContext());
		return convertView;
	}

	/**
	 * Clears the rating layout and adds exactly five ImageViews. A star is full when rating − i ≥
	 * 0, half when the gap is under one, and empty otherwise. For a rating of 3.5, stars 1–3 are
	 * full, star 4 is half (3.5 − 4 = −0.5) and star 5 is empty (−1.5). A rating of 0.0 is
	 * replaced by 4.0, which shows four full stars and one empty one.
	 */
	private void setStar(ViewHolder holder, Double starRating, Context context) {
		Double rating;
		if (starRating == 0.0) {
			rating = 4.0;
		} else {
			rating = starRating;
		}
		// Removing the old stars first is required because rows are recycled; without it, each
		// bind would add five more.
		holder.starRating.removeAllViews();
		ImageView star;
		for (int i = 1; i <= 5; i++) {
			star = new ImageView(context);
			if (rating - i >= 0.0) {
				star.setImageDrawable(context.getResources().getDrawable(R.drawable.star));
			} else {
				if (rating - i > -1.0) {
					star.setImageDrawable(context.getResources().getDrawable(R.drawable.star_half));
				} else {
					star.setImageDrawable(context.getResources().getDrawable(R.drawable.star_empty));
				}
			}
			holder.starRating.addView(star);
		}
	}

	/**
	 * Caches the row's child views so they are looked up once per inflated row; tvIncentive and
	 * tvINC are always shown or hidden as a pair.
	 */
	public static class ViewHolder {
		TextView busOperator;
		TextView busType;
		TextView departureTime;
		TextView arrivalTime;
		TextView price;
		TextView duration;
		TextView availableSeat;
		LinearLayout starRating;
		LinearLayout llNtaFare;
		TextView tvReducedBusPrice;
		TextView tvArrowSign;
		TextView tvIncentive;
		TextView tvINC;

		public ViewHolder(View view) {
			bindViews(view);
		}

		private void bindViews(View view) {
			busOperator = (TextView) view.findViewById(R.id.tvBusOperator);
			busType = (TextView) view.findViewById(R.id.tvBusType);
			departureTime = (TextView) view.findViewById(R.id.tvBusDepartureTime);
			arrivalTime = (TextView) view.findViewById(R.id.tvBusArrivalTime);
			price = (TextView) view.findViewById(R.id.tvBusPrice);
			duration = (TextView) view.findViewById(R.id.tvBusDuration);
			availableSeat = (TextView) view.findViewById(R.id.tvAvailableSeat);
			starRating = (LinearLayout) view.findViewById(R.id.llStarRating);
			llNtaFare = (LinearLayout) view.findViewById(R.id.llNtaFare);
			tvReducedBusPrice = (TextView) view.findViewById(R.id.tvReducedBusPrice);
			tvArrowSign = (TextView) view.findViewById(R.id.tvArrowSign);
			tvIncentive = (TextView) view.findViewById(R.id.tvIncentive);
			tvINC = (TextView) view.findViewById(R.id.tvINC);
		}

	}

}
