/*
 * Binds offers to cards that show an image, title, icon, optional code and optional expiry text,
 * and leaves expired offers blank. The activity and list are passed to the constructor, which also
 * creates one HomePageOnclickListener for all rows. onBindViewHolder parses each offer's
 * "dd/MM/yyyy" expiry date and uses isOnOrAfterToday to decide whether to fill the card or clear
 * it.
 */
package app.materialdesign;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.OffersResponseObject;
import app.util.DateUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.ViaHTMLTextView;

import java.util.ArrayList;
import java.util.Calendar;

public class OffersRecyclerViewAdapter extends RecyclerView.Adapter<OffersRecyclerViewAdapter.OffersViewHolder> {

	/**
	 * Individual cell holder.
	 */
	public class OffersViewHolder extends RecyclerView.ViewHolder {

		private ImageView packageImage;
		private TextView packageName;
		private TextView packageCode;
		private TextView packageIcon;
		private TextView tvExpiry;
		private TextView mainTitle;

		public OffersViewHolder(View itemView) {
			super(itemView);
			packageImage = (ImageView) itemView.findViewById(R.id.packageImage);
			packageName = (ViaHTMLTextView) itemView.findViewById(R.id.packageName);
			packageCode = (TextView) itemView.findViewById(R.id.packageCode);
			packageIcon = (TextView) itemView.findViewById(R.id.packageIcon);
			tvExpiry = (TextView) itemView.findViewById(R.id.tvExpiryDate);
			mainTitle = (TextView) itemView.findViewById(R.id.mainTitle);
		}

	}

	private ArrayList<OffersResponseObject> offerList;
	/**
	 * A single listener instance is shared by every bound row; each row's offer is attached as its
	 * view tag.
	 */
	private HomePageOnclickListener homePageOnclickListener;
	private BaseDefaultActivity activity;

	public OffersRecyclerViewAdapter(BaseDefaultActivity activity, ArrayList<OffersResponseObject> offerList) {
		this.offerList = offerList;
		this.activity = activity;
		this.homePageOnclickListener = new HomePageOnclickListener(this.activity);
	}

	@Override
	public OffersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.offer_item, parent, false);
		return new OffersViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(OffersViewHolder holder, int position) {
		OffersResponseObject offerResObj = offerList.get(position);
		// offers that have already expired are not bound
		if (StringUtil.isNullOrEmpty(offerResObj.getExpiryDate()) || (DateUtil.extractTimeFromTimeStamp(offerResObj.getExpiryDate(), "dd/MM/yyyy") != null && isOnOrAfterToday(DateUtil.extractCalendarFromViaApi(offerResObj.getExpiryDate(), "dd/MM/yyyy")))) {
			if(!StringUtil.isNullOrEmpty(offerResObj.getImgMaterial())) {
				// The offer_card drawable is also passed to the image loader, and it is used
				// directly when there is no image URL.
				UIUtilities.setImageUsingGlide(offerResObj.getImgMaterial(), holder.packageImage, R.drawable.offer_card);
			}else{
				holder.packageImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.offer_card));
			}
			if (!StringUtil.isNullOrEmpty(offerResObj.getExpiryDate())) {
				holder.tvExpiry.setVisibility(View.VISIBLE);
				// The raw date string is appended to the "expires on" text as it was received.
				holder.tvExpiry.setText(activity.getString(R.string.expires_on) + offerResObj.getExpiryDate());
			} else {
				holder.tvExpiry.setVisibility(View.GONE);
			}
			if (!StringUtil.isNullOrEmpty(offerResObj.getCode())) {
				holder.packageCode.setVisibility(View.VISIBLE);
				holder.packageCode.setText(offerResObj.getCode());
			} else {
				holder.packageCode.setVisibility(View.GONE);
			}
			holder.packageIcon.setText(offerResObj.getIcon());
			holder.packageName.setText(offerResObj.getTitle());
			// mainTitle is hidden on every visible offer card.
			holder.mainTitle.setVisibility(View.GONE);
			// The listener and tag are set on every bind, so a recycled row opens the offer it now
			// shows.
			holder.itemView.setOnClickListener(homePageOnclickListener);
			holder.itemView.setTag(offerResObj);
		} else {
			// An expired offer gets a blank card with no click handler or tag, which also clears
			// content and clicks left over from a recycled row.
			holder.packageImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.offer_card));
			holder.tvExpiry.setVisibility(View.GONE);
			holder.packageCode.setVisibility(View.GONE);
			holder.packageIcon.setText("");
			holder.packageName.setText("");
			holder.itemView.setOnClickListener(null);
			holder.itemView.setTag(null);
		}
	}

	/**
	 * Compares only the year and the day of the year, so the time of day is ignored and an expiry
	 * falling today still counts as valid.
	 */
	private static boolean isOnOrAfterToday(Calendar expiry) {
		Calendar today = Calendar.getInstance();
		int yearDiff = expiry.get(Calendar.YEAR) - today.get(Calendar.YEAR);
		// Different years decide the result by year alone; for example, an expiry on day 10 of
		// next year against day 300 of this year is true. Within the same year, an expiry on day
		// 40 against today's day 45 is false.
		return yearDiff != 0 ? yearDiff > 0 : expiry.get(Calendar.DAY_OF_YEAR) >= today.get(Calendar.DAY_OF_YEAR);
	}

	@Override
	public int getItemCount() {
		return offerList.size();
	}

}
