/*
 * Renders one list row per holiday package, and opens a dialog that breaks down that package's
 * prices. getView inflates or reuses a row, caches its child views in a ViewHolder through the
 * row's tag, and fills image, duration, name, prices and feature icons from the PackageData at
 * that position. The three price views carry the package's PriceDetails as their own tag and share
 * morePriceClickListener, which reads the tag back and passes it to showPriceDetialDialog. Each
 * price line in the dialog is built through Util.formatPrice with the activity's currency object
 * and the stored COUNTRY_CODE_BIT preference, defaulting to 0.
 */
package app.holiday.activity.holidaypackages;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.holiday.holidaypackagedetail.response.PackageData;
import app.holiday.holidaypackagedetail.response.PriceDetails;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import java.security.SecureRandom;
import java.util.List;

public class HolidayPackageListAdapter extends ArrayAdapter<PackageData> {

	private BaseDefaultActivity activity;
	/**
	 * Drawn once per adapter in 0..9 and used as an offset into each package's image list, so rows
	 * show different images from one adapter instance to the next but the same image while this
	 * adapter lives.
	 */
	private int ranNumber = new SecureRandom().nextInt(10);

	public HolidayPackageListAdapter(BaseDefaultActivity activity, int textViewResourceId, List<PackageData> objects)
	{
		super(activity, textViewResourceId, objects);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final PackageData packageData = getItem(position);
		ViewHolder viewHolder;
		// A recycled row already holds its ViewHolder in its tag; only a fresh inflation needs the
		// findViewById lookups.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.holiday_search_result_item, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// An empty image list falls back to the placeholder drawable. For example, ranNumber 7 at
		// position 3 with 4 images gives (7 + 3) % 4 = 2, so the third image is loaded.
		if(packageData.getImages().size() > 0) {
			UIUtilities.setImageUsingGlide(packageData.getImages().get((ranNumber + position) % packageData.getImages().size()), viewHolder.packageImage, R.drawable.hotelnoimage);
		} else {
			viewHolder.packageImage.setImageResource(R.drawable.hotelnoimage);
		}

		// Days are derived as nights plus one, so a 4-night package is shown with 4 nights and 5
		// days.
		viewHolder.nightsAndDays.setText(activity.getString(R.string.total_nights_and_days, packageData.getTotalPackageNights(),  (packageData.getTotalPackageNights() + 1)));

		viewHolder.packageName.setText(packageData.getPackageName());

		// Underlined through HTML markup so the label reads as a link. The PriceDetails tag set on
		// each price view is what the shared click listener reads, and it is reset on every bind
		// because recycled rows carry the previous package's tag.
		viewHolder.tvPackageMorePrice.setText(Html.fromHtml("<u>" + activity.getString(R.string.holiday_price_details) + "</u>"));
		viewHolder.tvPackageMorePrice.setTag(packageData.getPriceDetails());
		viewHolder.tvPackageMorePrice.setOnClickListener(morePriceClickListener);

		viewHolder.maxPrice.setTag(packageData.getPriceDetails());
		viewHolder.maxPrice.setOnClickListener(morePriceClickListener);

		viewHolder.discountedPrice.setTag(packageData.getPriceDetails());
		viewHolder.discountedPrice.setOnClickListener(morePriceClickListener);

		// The twin-sharing price is shown struck through as the original price only when a
		// discount is present. It must be hidden otherwise, because a recycled row may still show
		// it from an earlier discounted package.
		if (packageData.getPriceDetails().getDiscount() > 0) {
			viewHolder.maxPrice.setVisibility(View.VISIBLE);
			viewHolder.maxPrice.setPaintFlags(viewHolder.maxPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			viewHolder.maxPrice.setText(Util.formatPrice("" + packageData.getPriceDetails().getTwinSharingPrice(), activity.getCurrencyObject(),
																	 PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
		} else {
			// The strike-through flag is never cleared on reuse, which matters only while the view
			// is visible, and that happens only in the discounted branch.
			viewHolder.maxPrice.setVisibility(View.GONE);
		}
		viewHolder.discountedPrice.setText(Util.formatPrice("" + packageData.getPriceDetails().getDiscountedTwinSharingPrice(), activity.getCurrencyObject(),
															  PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));

		// Every feature icon is set in both branches so a recycled row never keeps the visibility
		// left by the package bound before.
		if (packageData.getHasFlights()) {
			viewHolder.icFlight.setVisibility(View.VISIBLE);
		} else {
			viewHolder.icFlight.setVisibility(View.GONE);
		}
		if (packageData.getHasSightSeeing()) {
			viewHolder.icSiteSeeing.setVisibility(View.VISIBLE);
		} else {
			viewHolder.icSiteSeeing.setVisibility(View.GONE);
		}
		if (packageData.getHasTransfers()) {
			viewHolder.icTransfer.setVisibility(View.VISIBLE);
		} else {
			viewHolder.icTransfer.setVisibility(View.GONE);
		}
		// The hotel icon and the restaurant icon below both depend on a non-empty itinerary list,
		// not on separate flags.
		if (!ListUtil.isEmpty(packageData.getItinerary())) {
			viewHolder.icHotel.setVisibility(View.VISIBLE);
		} else {
			viewHolder.icHotel.setVisibility(View.GONE);
		}
		if (!ListUtil.isEmpty(packageData.getItinerary())) {
			viewHolder.icRestaurant.setVisibility(View.VISIBLE);
		} else {
			viewHolder.icRestaurant.setVisibility(View.GONE);
		}

		return convertView;
	}


	/**
	 * Holds the row's child views so getView looks them up once per inflated row. It is static, so
	 * it keeps no reference to the adapter.
	 */
	public static class ViewHolder {
		ImageView packageImage;
		TextView nightsAndDays;
		TextView packageName;
		TextView maxPrice;
		TextView discountedPrice;
		TextView tvPackageMorePrice;
		TextView icFlight;
		TextView icHotel;
		TextView icTransfer;
		TextView icRestaurant;
		TextView icSiteSeeing;

		public ViewHolder(View convertView) {
			bindViews(convertView);
		}

		private void bindViews(View convertView) {
			packageImage = convertView.findViewById(R.id.packageImage);
			nightsAndDays = convertView.findViewById(R.id.tvNightAndDays);
			packageName = convertView.findViewById(R.id.tvPackageName);
			maxPrice = convertView.findViewById(R.id.tvPackageMaxPrice);
			discountedPrice = convertView.findViewById(R.id.tvPackagePrice);
			tvPackageMorePrice = convertView.findViewById(R.id.tvPackageMorePrice);
			icFlight = convertView.findViewById(R.id.icFlight);
			icHotel = convertView.findViewById(R.id.icHotel);
			icTransfer = convertView.findViewById(R.id.icTransfer);
			icRestaurant = convertView.findViewById(R.id.icRestaurant);
			icSiteSeeing = convertView.findViewById(R.id.icSiteSeeing);
		}
	}

	/**
	 * One listener instance is shared by all rows. It depends on the clicked view's tag being a
	 * PriceDetails, which getView guarantees for the three views it is attached to.
	 */
	View.OnClickListener morePriceClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			PriceDetails priceDetails = (PriceDetails) view.getTag();
			showPriceDetialDialog(priceDetails);
		}
	};

	/**
	 * Builds one TextView per price type, each formatted into its string resource with a
	 * three-space separator argument. A line is added to the dialog only if its price is above
	 * zero, so with all prices at zero the dialog shows just the title and the button.
	 */
	public void showPriceDetialDialog(PriceDetails priceDetails) {

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		TextView perPersonTwinSharing = new TextView(activity);
		perPersonTwinSharing.setText(activity.getString(R.string.per_person_twin_sharing, "   ", "" + Util.formatPrice(priceDetails.getDiscountedTwinSharingPrice() + "", activity.getCurrencyObject(),
																													PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))));
		TextView perPersonTwinSharingForFour = new TextView(activity);
		perPersonTwinSharingForFour.setText(activity.getString(R.string.per_person_price_for_four, "   ", Util.formatPrice("" + priceDetails.getQuadSharingPrice(), activity.getCurrencyObject(),
																														 PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))));
		TextView perPersonTwinSharingForHex = new TextView(activity);
		perPersonTwinSharingForHex.setText(activity.getString(R.string.per_person_price_for_six, "   ", Util.formatPrice("" + priceDetails.getHexSharingPrice(), activity.getCurrencyObject(),
																														PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))));
		TextView singleAdultPrice = new TextView(activity);
		singleAdultPrice.setText(activity.getString(R.string.single_adult_price, "   ", Util.formatPrice("" + priceDetails.getSingleAdultPrice(), activity.getCurrencyObject(),
																											PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))));
		TextView extraAdultPrice = new TextView(activity);
		extraAdultPrice.setText(activity.getString(R.string.extra_adult_price, "   ", Util.formatPrice(priceDetails.getExtraAdultPrice() + "", activity.getCurrencyObject(),
																											   PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))));
		TextView extraChildPrice = new TextView(activity);
		extraChildPrice.setText(activity.getString(R.string.extra_child_price, "   ", Util.formatPrice("" + priceDetails.getExtraChildPrice(), activity.getCurrencyObject(),
																											   PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))));

		TextView childWithoutBedPrice = new TextView(activity);
		childWithoutBedPrice.setText(activity.getString(R.string.child_without_bed_price, "   ", Util.formatPrice("" + priceDetails.getChildWithOutBedPrice(), activity.getCurrencyObject(),
																													 PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))));

		TextView smallChildPrice = new TextView(activity);
		smallChildPrice.setText(activity.getString(R.string.small_child_price, "   ", Util.formatPrice("" + priceDetails.getSmallchildPrice(), activity.getCurrencyObject(),
																											 PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))));

		TextView infantPrice = new TextView(activity);
		infantPrice.setText(activity.getString(R.string.infant_price, "   ", Util.formatPrice("" + priceDetails.getInfantPrice(), activity.getCurrencyObject(),
																								  PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))));
		LinearLayout container = new LinearLayout(activity);
		container.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins set through LayoutParams are in pixels, so the spacing does not scale with
		// screen density.
		layoutParams.setMargins(20, 10, 20, 10);
		// The order of these checks fixes the order of the lines in the dialog.
		if (priceDetails.getDiscountedTwinSharingPrice() > 0)
			container.addView(perPersonTwinSharing, layoutParams);
		if (priceDetails.getQuadSharingPrice() > 0)
			container.addView(perPersonTwinSharingForFour, layoutParams);
		if (priceDetails.getHexSharingPrice() > 0)
			container.addView(perPersonTwinSharingForHex, layoutParams);
		if (priceDetails.getSingleAdultPrice() > 0)
			container.addView(singleAdultPrice, layoutParams);
		if (priceDetails.getExtraAdultPrice() > 0)
			container.addView(extraAdultPrice, layoutParams);
		if (priceDetails.getExtraChildPrice() > 0) container.addView(extraChildPrice, layoutParams);
		if (priceDetails.getChildWithOutBedPrice() > 0)
			container.addView(childWithoutBedPrice, layoutParams);
		if (priceDetails.getSmallchildPrice() > 0) container.addView(smallChildPrice, layoutParams);
		if (priceDetails.getInfantPrice() > 0) container.addView(infantPrice, layoutParams);

		builder.setView(container);
		builder.setCancelable(true);
		builder.setCustomTitle(
				UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.holiday_price_details)));
		// The single button passes a null listener, so pressing it only dismisses the dialog.
		builder.setPositiveButton(activity.getString(R.string.dialog_button_Cancel), null);
		UIUtilities.showDialogWithGreenDivider(activity, builder);
	}
}
