/*
 * Binds each room offer of a hotel into one list row for RoomSelectActivity, showing its name,
 * prices, inclusions, meal plan, deal text, payment badges and an optional breakdown per room.
 * getView reuses a recycled row through its ViewHolder, resets every toggled part to a default,
 * then fills it from the room's first rate plan. The three shared click listeners read the room or
 * layout they act on from the clicked view's tag, which getView sets before attaching them.
 * Booking and cancellation-policy taps are passed back to the activity through
 * createExecuteRequest.
 */
package app.hotel.activity.hoteldetail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.countrywise.AppTypeController;
import app.hotel.activity.hotelpriceutil.HotelPricing;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.util.ViaWebViewClient;

import com.pelvevan.uapi.v3.hotels.common.Room;
import com.pelvevan.uapi.v3.hotels.search.response.PayType;
import com.pelvevan.uapi.v3.hotels.search.response.RatePlanOption;
import com.pelvevan.uapi.v3.hotels.search.response.RoomResult;

import java.util.List;

/**
 * List adapter whose items are RoomResult entries; rows are inflated from room_details.
 */
public class RoomAdapter extends ArrayAdapter<RoomResult> {

	/**
	 * Kept as the concrete activity type because rows call its currency, request and startActivity
	 * methods.
	 */
	private RoomSelectActivity activity;

	public RoomAdapter(RoomSelectActivity activity, int resource) {
		super(activity, resource);
		this.activity = activity;
	}

	@Override
	public View getView(int position, final View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view = convertView;
		// Only the first rate plan is shown. With no plans, an empty RatePlanOption stands in, so
		// the code below reads its getters instead of testing for null.
		final RoomResult room = getItem(position);
		RatePlanOption ratePlanOption = new RatePlanOption();
		if (!ListUtil.isEmpty(room.getRatePlans()))
		{
			ratePlanOption = room.getRatePlans().get(0);
		}
		// A null convertView means a fresh row: inflate it and cache its child views in a
		// ViewHolder stored as the tag. A recycled row gets the holder back from its tag and skips
		// the lookups.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.room_details, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		//for see less see more operations
		final TextView tvInclusionsSeeMore = holder.tvInclusionsSeeMore;
		final TextView tvInclusionsSeeLess = holder.tvInclusionsSeeLess;
		final TextView inclusions = holder.inclusions;
		holder.tvInclusionsSeeMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				tvInclusionsSeeMore.setVisibility(View.GONE);
				tvInclusionsSeeLess.setVisibility(View.VISIBLE);
				// Expanding lifts the cap from 5 to 200 lines, so in practice the whole inclusion
				// list shows.
				inclusions.setMaxLines(200);
			}
		});

		holder.tvInclusionsSeeLess.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				tvInclusionsSeeMore.setVisibility(View.VISIBLE);
				tvInclusionsSeeLess.setVisibility(View.GONE);
				inclusions.setMaxLines(5);
			}
		});

		//default state
		holder.tvInclusionsSeeMore.setVisibility(View.VISIBLE);
		holder.tvInclusionsSeeLess.setVisibility(View.GONE);
		holder.inclusions.setMaxLines(5);

		// Hidden first and shown again only when this room has an image, so a recycled row does
		// not keep the previous room's image visible.
		holder.roomMainImage.setVisibility(View.GONE);

		holder.roomName.setText(room.getRoomName());
		holder.price.setText(Util.formatPrice(HotelPricing
				.getDisplayPrice(activity, room), activity.getCurrencyObject(),
				PreferenceManagerHelper.getInt(activity,PreferenceKey.COUNTRY_CODE_BIT,0)));

		// The per-room breakdown appears only when the plan's room grid has two or more entries.
		// With zero or one entry the whole section stays hidden.
		if (ratePlanOption.getRoomGrid().size() < 2) {
			holder.hotelExtraRoomDetail.setVisibility(View.GONE);
		} else {
			holder.hotelExtraRoomDetail.setVisibility(View.VISIBLE);
			setExtraRoomDetail(holder.extraRoomDetail,ratePlanOption.getRoomGrid());
			// The toggle label carries the layout it opens and closes as its tag; toggleRoomDetail
			// reads it back from there.
			holder.roomDetail.setTag(holder.extraRoomDetailLayout);
			holder.roomDetail.setOnClickListener(toggleRoomDetail);
		}

		if (ListUtil.isEmpty(ratePlanOption.getInclusions()))
		{
			holder.inclusions.setVisibility(View.GONE);
			holder.tvInclusionsSeeMore.setVisibility(View.GONE);
		}
		else
		{
			// Joins the inclusions one per line. Blank entries survive the join, but the trim
			// below removes them at the edges. For example, ["", " "] gives "\n \n", which trims
			// to empty, so the section is hidden.
			String inclusionString = "";
			for(String inc: ratePlanOption.getInclusions())
			{
				inclusionString += inc+"\n";
			}
			if(!StringUtil.isNullOrEmpty(inclusionString.trim())) {
				holder.inclusions.setVisibility(View.VISIBLE);
				holder.inclusions.setText(inclusionString.trim());
				holder.tvInclusionsSeeMore.setVisibility(View.VISIBLE);
				// Counts the lines after joining. Fewer than 6 means all of them fit in the 5-line
				// cap, so "see more" is hidden. With 4 inclusions the array length is 4 and the
				// link hides; with 7 it stays visible. An inclusion that itself holds line breaks
				// adds to the count.
				String[] inclusionArray = inclusionString.trim().split("\\r?\\n");
				if(inclusionArray.length<6){
					holder.tvInclusionsSeeMore.setVisibility(View.GONE);
				}
			}
			else {
					holder.inclusions.setVisibility(View.GONE);
					holder.tvInclusionsSeeMore.setVisibility(View.GONE);
			}
		}

		if(room.getImage()!=null)
		{
			holder.roomMainImage.setVisibility(View.VISIBLE);
			UIUtilities.setImageURLWithProtocol(room.getImage().getMainImage(),holder.roomMainImage);
		}

		holder.roomMainImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			    // The gallery opens only when the room has extra images; a room with just a main
			    // image ignores the tap.
			    if(room!=null && room.getImage()!=null && !ListUtil.isEmpty(room.getImage().getExtraImages())) {
			        Intent i = new Intent(activity, PhotoViewActivity.class);
                    i.putExtra("photo_array", Util.getJSON(room.getImage().getExtraImages()));
                    // Room images come as full addresses (the main one is shown as it is), so
                    // the gallery adds no base to them.
                    i.putExtra("imageBaseURL", "");
                    // Starts the gallery at the first extra image.
                    i.putExtra("position", 0);
                    activity.startActivity(i);
                }
			}
		});

		//Highlight free cancellation, pay at hotel and pay later
		UIUtilities.setVisibility(holder.llFreeCancellation,ratePlanOption.getRefundable());
		// The pay-at-hotel and pay-later badges depend on the pay-type map containing a key equal
		// to the enum constant's name.
		UIUtilities.setVisibility(holder.llPayAtHotel,ratePlanOption.getPayTypes().containsKey(PayType.PAY_AT_HOTEL.name()));
		UIUtilities.setVisibility(holder.llBlockable,ratePlanOption.getPayTypes().containsKey(PayType.PAY_LATER.name()));

		// With both a logo and text, the logo is loaded into roomDeal and ivDealLogo stays hidden.
		// With text only, no image shows. With no text, the whole deal section is hidden, whatever
		// the logo.
		if(!StringUtil.isNullOrEmpty(room.getDealLogoDisplay()) && !StringUtil.isNullOrEmpty(room.getDealTextDisplay()))
		{
			holder.ivDealLogo.setVisibility(View.GONE);
			holder.roomDeal.setVisibility(View.VISIBLE);
			holder.llSelectRoomDeal.setVisibility(View.VISIBLE);
			UIUtilities.setImageUsingGlide(room.getDealLogoDisplay(),holder.roomDeal);
			holder.offers.setVisibility(View.VISIBLE);
			holder.offers.setText(UIUtilities.fromHtml(room.getDealTextDisplay()));
			// The raw HTML goes into the tag so the click listener can parse it again to find
			// links.
			holder.offers.setTag(room.getDealTextDisplay());
		}
		else if(!StringUtil.isNullOrEmpty(room.getDealTextDisplay()))
		{
			holder.roomDeal.setVisibility(View.GONE);
			holder.llSelectRoomDeal.setVisibility(View.VISIBLE);
			holder.offers.setVisibility(View.VISIBLE);
			holder.offers.setText(UIUtilities.fromHtml(room.getDealTextDisplay()));
			holder.offers.setTag(room.getDealTextDisplay());
		}
		else
		{
			holder.offers.setVisibility(View.GONE);
			holder.llSelectRoomDeal.setVisibility(View.GONE);
			holder.ivDealLogo.setVisibility(View.GONE);
			holder.roomDeal.setVisibility(View.GONE);
		}

		holder.offers.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String htmlText = (String) view.getTag();
				SpannableString fromHtml = new SpannableString(UIUtilities.fromHtml(htmlText));
				// Only the first link in the offer HTML is opened, inside a web view in a dialog.
				// Offer text with no link does nothing on tap.
				URLSpan[] spans = fromHtml.getSpans(0, fromHtml.length(), URLSpan.class);
				if (spans != null && spans.length > 0) {
					String url=fromHtml.getSpans(0, fromHtml.length(), URLSpan.class)[0].getURL();

					AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
					alertDialog.setCustomTitle(UIUtilities
							.setCustomDialogTitle(activity, activity.getString(R.string.offers)));
					alertDialog.setView(getWebView(url));

					alertDialog.setPositiveButton(R.string.dialog_button_Ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					UIUtilities.showDialogWithGreenDivider(activity, alertDialog);
				}
			}
		});

		// The net or NTA line shows only when NTA display is on and the app is not the corporate
		// variant. B2B apps label it with nta_price and others with net_price.
		if (UIUtilities.isNtaVisible(activity.getApplicationContext()) && AppTypeController.isCorpApp(activity)==false)
		{
			String agentKickBackAmountString = AppTypeController.isB2BApp(activity.getApplicationContext())?
					activity.getString(R.string.nta_price):activity.getString(R.string.net_price);
			holder.tvNta.setVisibility(View.VISIBLE);
			holder.tvNta.setText(agentKickBackAmountString+" "+Util.formatPrice(
					HotelPricing.getNtaPrice(activity,room),PreferenceManagerHelper.getInt(activity,PreferenceKey.COUNTRY_CODE_BIT,0)));
		}
		else
			holder.tvNta.setVisibility(View.GONE);

		// Strike Price
		if(HotelPricing.getStrikePrice(activity,room) > HotelPricing.getDisplayPrice(activity,room))
		{
			holder.tvStrikePrice.setVisibility(View.VISIBLE);
			// ORs in the strike-through flag and keeps the view's other paint flags.
			holder.tvStrikePrice.setPaintFlags(holder.tvStrikePrice.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
			holder.tvStrikePrice.setText(Util.formatPrice(
					HotelPricing.getStrikePrice(activity,room),PreferenceManagerHelper.getInt(activity,PreferenceKey.COUNTRY_CODE_BIT,0)));
		}
		else
			holder.tvStrikePrice.setVisibility(View.GONE);

		if (StringUtil.isNullOrEmpty(ratePlanOption.getMealPlan())) {
			holder.mealType.setVisibility(View.GONE);
		} else {
			holder.mealType.setVisibility(View.VISIBLE);
			holder.mealType.setText(ratePlanOption.getMealPlan());
		}

		// Both buttons carry the room in their tag because the listeners below are single shared
		// instances for all rows.
		holder.refundable.setTag(room);
		holder.refundable.setOnClickListener(showCancellationPolicy);

		holder.bookButton.setTag(room);
		holder.bookButton.setOnClickListener(bookButtonOnClickListener);

		return view;
	}

	/**
	 * Builds the body view for the offers dialog. The temporary LinearLayout parent, with
	 * attachToRoot false, lets the inflated layout resolve its layout parameters without being
	 * attached anywhere.
	 */
	private View getWebView(String url) {
		LayoutInflater li = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View inflater = li.inflate(R.layout.terms_webview, new LinearLayout(activity), false);
		WebView wbTerms = (WebView) inflater.findViewById(R.id.wbTerms);
		UIUtilities.setCommonWebViewSettings(wbTerms, new ViaWebViewClient());
		wbTerms.loadUrl(url);
		return inflater;
	}

	/**
	 * Flips the breakdown open or closed and swaps the label between show_details and
	 * hide_details. The tag must hold a LinearLayout, which getView sets before attaching this
	 * listener.
	 */
	View.OnClickListener toggleRoomDetail = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			LinearLayout roomDetail = (LinearLayout) view.getTag();
			if (roomDetail.getVisibility()== View.VISIBLE) {
				roomDetail.setVisibility(View.GONE);
				((TextView)view).setText(getContext().getString(R.string.show_details));
			} else {
				roomDetail.setVisibility(View.VISIBLE);
				((TextView)view).setText(getContext().getString(R.string.hide_details));
			}
		}
	};

	/**
	 * Sends a tracking event, then asks the activity for a request on the tagged room. The flag is
	 * true here and false for booking, paired with the loading_cancellation_policy message.
	 */
	View.OnClickListener showCancellationPolicy = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Tracker.send(activity, Tracker.PRIMARY.HOTEL_FLOW, Tracker.SECONDORY.HOTEL_CANCELLATION_POLICY_BUTTON_PRESSED, EnumFactory.UTM_TRACK.FALSE);
			final RoomResult room = (RoomResult) view.getTag();
			activity.createExecuteRequest(room, true, R.string.loading_cancellation_policy);
		}
	};

	/**
	 * Tracks the tap and asks the activity to recheck availability for the tagged room. When NTA
	 * display applies, it also stores agent pricing text in preferences.
	 */
	View.OnClickListener bookButtonOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Tracker.send(activity, Tracker.PRIMARY.HOTEL_FLOW, Tracker.SECONDORY.HOTEL_AVAILABLE_ROOM_BOOK_BUTTON, EnumFactory.UTM_TRACK.FALSE);
			final RoomResult room = (RoomResult) view.getTag();
			activity.createExecuteRequest(room, false, R.string.recheck_room_available);
			if (UIUtilities.isNtaVisible(activity.getApplicationContext()) && AppTypeController.isCorpApp(activity) == false) {
				// The key first gets the raw NTA number as text. The formatted summary written
				// below replaces it, so the summary is what remains stored.
				PreferenceManagerHelper.putString(activity,PreferenceKey.HOTEL_AGENT_KICKBACK,HotelPricing.getNtaPrice(activity,room)+"");
				// B2B apps store a template filled with the NTA amount, commission and TDS. Other
				// apps store "net price: amount". All amounts use the country bit held on the
				// application object.
				String agentKickBackAmount = AppTypeController.isB2BApp(activity) ?
						activity.getString(R.string.agent_nta_commission_dts_text, Util.formatPrice(HotelPricing.getNtaPrice(activity, room), null, ((B2CIndiaApp)activity.getApplicationContext()).countryBit),
								Util.formatPrice(room.getDisplayCommission().doubleValue(), null, ((B2CIndiaApp)activity.getApplicationContext()).countryBit), Util.formatPrice(room.getDisplayTDS().doubleValue(), null, ((B2CIndiaApp)activity.getApplicationContext()).countryBit)) :
						activity.getString(R.string.net_price) + ": " + Util.formatPrice(HotelPricing.getNtaPrice(activity, room), null, ((B2CIndiaApp)activity.getApplicationContext()).countryBit);
				PreferenceManagerHelper.putString(activity,PreferenceKey.HOTEL_AGENT_KICKBACK, agentKickBackAmount);
			}
		}
	};

	/**
	 * Rebuilds the breakdown rows from scratch. Removing the old children first matters because
	 * the container belongs to a recycled row, and otherwise rows from earlier rooms would pile
	 * up.
	 */
	private void setExtraRoomDetail(LinearLayout extraRoomDetail, List<Room> roomGridList) {
		extraRoomDetail.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (Room roomGrid : roomGridList) {
			View view = inflater.inflate(R.layout.hotel_room_detail_layout, null);
			((TextView) view.findViewById(R.id.tvRoomName)).setText(roomGrid.getRoomName());
			((TextView) view.findViewById(R.id.tvRoomEOC)).setText(Util.formatPrice(""+roomGrid.getDisplayPrice(),PreferenceManagerHelper.getInt(activity,PreferenceKey.COUNTRY_CODE_BIT,0)));
			((TextView) view.findViewById(R.id.tvShaing)).setText( roomGrid.getSharing() +"");
			extraRoomDetail.addView(view);
		}
	}

	/**
	 * Caches every child view of a row so that rebinding a recycled row needs no findViewById
	 * calls.
	 */
	static class ViewHolder {
		LinearLayout hotelExtraRoomDetail;
		LinearLayout extraRoomDetailLayout;
		LinearLayout extraRoomDetail;
		TextView roomDetail;
		TextView roomName;
		TextView price;
		TextView inclusions;
		TextView mealType;
		TextView refundable;
		TextView bookButton;
		TextView offers;
		ImageView roomMainImage;
		TextView tvInclusionsSeeMore;
		TextView tvInclusionsSeeLess;
		TextView tvStrikePrice;
		ImageView ivDealLogo,roomDeal;
		LinearLayout llSelectRoomDeal,llFreeCancellation,llPayAtHotel,llBlockable;
		TextView tvNta;

		public ViewHolder(View view) {
			bindViews(view);
		}

		private void bindViews(View view) {
			hotelExtraRoomDetail = (LinearLayout) view.findViewById(R.id.llHotelExtraRoomDetail);
			extraRoomDetailLayout = (LinearLayout) view.findViewById(R.id.llExtraRoomDetailLayout);
			extraRoomDetail = (LinearLayout) view.findViewById(R.id.llExtraRoomDetail);
			roomDetail = (TextView) view.findViewById(R.id.tvRoomDetail);
			roomName = (TextView) view.findViewById(R.id.tvRoomName);
			price = (TextView) view.findViewById(R.id.tvPrice);
			inclusions = (TextView) view.findViewById(R.id.tvInclusions);
			mealType = (TextView) view.findViewById(R.id.tvMealType);
			refundable = (TextView) view.findViewById(R.id.tvRefundable);
			offers = (TextView) view.findViewById(R.id.tvHotelOffers);
			bookButton = (TextView) view.findViewById(R.id.btBookButton);
			roomMainImage = (ImageView) view.findViewById(R.id.roomMainImage);
			tvInclusionsSeeMore = (TextView) view.findViewById(R.id.tvInclusionsSeeMore);
			tvInclusionsSeeLess = (TextView) view.findViewById(R.id.tvInclusionsSeeLess);
			tvStrikePrice = (TextView) view.findViewById(R.id.tvStrikePrice);
			llSelectRoomDeal = (LinearLayout) view.findViewById(R.id.llSelectRoomDeal);
			roomDeal = (ImageView) view.findViewById(R.id.ivRoomDeal);
			ivDealLogo = (ImageView) view.findViewById(R.id.ivDealLogo);
			llFreeCancellation = (LinearLayout) view.findViewById(R.id.llFreeCancellation);
			llPayAtHotel = (LinearLayout) view.findViewById(R.id.llPayAtHotel);
			// The pay-later badge field is named llBlockable but is bound to the llPayLater layout
			// id.
			llBlockable = (LinearLayout) view.findViewById(R.id.llPayLater);
			tvNta = (TextView) view.findViewById(R.id.tvNta);
		}
	}
}
