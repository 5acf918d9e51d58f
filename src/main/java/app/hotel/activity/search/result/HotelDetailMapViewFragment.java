/*
 * Shows one hotel from the search results as a tile on the map view and opens its detail screen
 * when tapped. onCreateView inflates the list tile layout and parses the hotel from the fragment
 * arguments. onResume then takes the host activity and fills the tile with the image, stars,
 * reviews, prices, taxes, deal text, distance and booking badges. Binding needs the host to be a
 * HotelSearchResultActivity whose getHcro() is not null, because the image base URL, currency,
 * trip rating links and search state all come from it. The click listener narrows the activity's
 * shared hotelSearchRequest to this hotel and passes it with the other search state to
 * HotelDetailActivity.
 */
package app.hotel.activity.search.result;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.countrywise.AppTypeController;
import app.hotel.activity.hoteldetail.HotelDetailActivity;
import app.hotel.activity.hotelpriceutil.HotelPricing;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;
import com.pelvevan.uapi.v3.hotels.search.response.LowestPriceData;

import java.util.ArrayList;
import java.util.List;

public class HotelDetailMapViewFragment extends Fragment{
	private View rootView;
	/**
	 * Host activity. It is set on each onResume and read by both the binding code and the click
	 * listener.
	 */
	private HotelSearchResultActivity activity;
	/**
	 * Hotel shown by the tile. initializeUIElements leaves the views untouched while it is null.
	 */
	private HotelInfo hotel;

	private TextView hotelName, hotelArea, hotelPrice, tvDistance,
			tvMinPrice, dealText, tvTaxes;
	TextView noReviews;
	private ImageView hotelMainImage,tripAdvisorRating;

	private IconTextView itvStar1, itvStar2, itvStar3, itvStar4, itvStar5;
	private LinearLayout starRating,llDealHotelImage;
	private LinearLayout llFreeCancellation, llPayLater, llPayAtHotel;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the framework attaches the view that onCreateView returns.
		rootView = inflater.inflate(R.layout.hotel_search_list_view_object,
				container, false);
		Bundle arguments = getArguments();
		// The arguments are expected to hold the hotel as a JSON string under the key "hotel".
		hotel = Util.parseGson(arguments.getString("hotel"), HotelInfo.class);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The cast needs the host to be a HotelSearchResultActivity. Taking it on every resume
		// means binding always uses the current host.
		activity = (HotelSearchResultActivity) getActivity();
		// The tile is rebound on every resume, so it reflects any change to the host's state since
		// the last resume.
		initializeUIElements(hotel);
	}

	private void initializeUIElements(HotelInfo hotel) {
		// When any of the three is missing, nothing is bound and the tile keeps its layout
		// defaults. The click listener is also left unset, so taps do nothing.
		if (hotel != null && activity != null && activity.getHcro() != null) {
			hotelName = (TextView) rootView.findViewById(R.id.tvHotelName);
			hotelName.setTextSize(15);
			hotelArea = (TextView) rootView.findViewById(R.id.tvHotelArea);
			noReviews = (TextView) rootView.findViewById(R.id.tvNoReviews);
			llDealHotelImage = (LinearLayout) rootView
					.findViewById(R.id.llDealHotelImage);
			hotelMainImage = (ImageView) rootView
					.findViewById(R.id.ivHotelImage);
			tripAdvisorRating = (ImageView) rootView
					.findViewById(R.id.ivTripRating);
			hotelPrice = (TextView) rootView.findViewById(R.id.tvPrice);
			hotelPrice.setTextSize(8);
			starRating = (LinearLayout) rootView
					.findViewById(R.id.llHotelStarRating);
			tvDistance = (TextView) rootView.findViewById(R.id.tvDistance);
			hotelMainImage = (ImageView) rootView
					.findViewById(R.id.ivHotelImage);

			itvStar1 = (IconTextView) rootView.findViewById(R.id.itvStar1);
			itvStar2 = (IconTextView) rootView.findViewById(R.id.itvStar2);
			itvStar3 = (IconTextView) rootView.findViewById(R.id.itvStar3);
			itvStar4 = (IconTextView) rootView.findViewById(R.id.itvStar4);
			itvStar5 = (IconTextView) rootView.findViewById(R.id.itvStar5);
			llPayLater = (LinearLayout) rootView.findViewById(R.id.llPayLater);
			llFreeCancellation = (LinearLayout) rootView
					.findViewById(R.id.llFreeCancellation);
			llPayAtHotel = (LinearLayout) rootView
					.findViewById(R.id.llPayAtHotel);
			dealText = (TextView) rootView.findViewById(R.id.dealtext);
		
			// The placeholder is set first, so it stays when the hotel has no images or the Glide
			// load does not replace it.
			hotelMainImage.setImageResource(R.drawable.hotelnoimage);

			tvTaxes = (TextView) rootView.findViewById(R.id.tvTaxes);
			tvTaxes.setTextSize(8);
			tvTaxes.setVisibility(View.GONE);
			tvMinPrice = (TextView) rootView.findViewById(R.id.tvMinPrice);
			tvMinPrice.setTextSize(14);

			if (hotel.getImages() != null) {
				// The full URL is the host's image base URL with the hotel's main image path
				// appended directly.
				UIUtilities.setImageUsingGlide(activity.getHcro()
						.getImageBaseUrl()
						+ hotel.getImages().getMainImage(), hotelMainImage);
			}

			setStarRating(hotel.getStarRating());
			noReviews.setTextSize(10);
			// Without review data the rating image is hidden and a fixed label is shown. Otherwise
			// the count is shown, so 250 reviews gives "250 Reviews".
			if (hotel.getReviewData() == null) {
				tripAdvisorRating.setVisibility(View.GONE);
				noReviews.setText("No Reviews");
			} else {
				tripAdvisorRating.setVisibility(View.VISIBLE);
				tripAdvisorRating.setMaxHeight(8);
				tripAdvisorRating.setMaxWidth(45);
				UIUtilities.setImageURLWithProtocol(
						activity.getTripAdviserImageLink(hotel.getReviewData()
								.getRatingScore()), tripAdvisorRating);
				noReviews.setText(hotel.getReviewData().getNumberOfReviews()
						+ " Reviews");
			}

			hotelName.setText(hotel.getName());
			hotelArea.setText(hotel.getHotelLocation());

			final LowestPriceData lowestPriceData = hotel.getLowestPriceData();

			// Every price, tax and deal view below is set only when price data is attached.
			// Without it they keep their layout state.
			if (lowestPriceData != null) {
				double displayPrice = HotelPricing.getDisplayPrice(activity,
						lowestPriceData.getPricing());
				double strikePrice = HotelPricing.getStrikePrice(activity,
						lowestPriceData.getPricing());
				// The old price is shown struck through only when it is above the display price.
				// For example, display 80 and strike 100 shows 100 crossed out and 80 as the
				// minimum price; equal prices hide the struck-out price.
				if (displayPrice < HotelPricing.getStrikePrice(activity,
						lowestPriceData.getPricing())) {
					hotelPrice.setVisibility(View.VISIBLE);
					hotelPrice.setPaintFlags(hotelPrice.getPaintFlags()
							| Paint.STRIKE_THRU_TEXT_FLAG);
					hotelPrice.setText(Util
							.formatPrice(
									strikePrice + "",
									activity.getCurrencyObject(),
									PreferenceManagerHelper
											.getInt(activity,PreferenceKey.COUNTRY_CODE_BIT, 0)));
				} else
					hotelPrice.setVisibility(View.GONE);
				// Prices are passed to formatPrice as strings built by concatenation, with the
				// country code bit preference defaulting to 0.
				tvMinPrice.setText(Util.formatPrice(displayPrice + "",
						activity.getCurrencyObject(), PreferenceManagerHelper
								.getInt(activity,PreferenceKey.COUNTRY_CODE_BIT, 0)));

				// Taxes appear only outside the B2B and corporate apps, and only when
				// getDisplayTax does not return -1. The India flow uses the GST string, other
				// flows the plain taxes string, and both format getDisplayTaxes().
				if (!AppTypeController.isB2BApp(activity)
						&& !AppTypeController.isCorpApp(activity)
						&& HotelPricing.getDisplayTax(activity,
								lowestPriceData.getPricing()) != -1) {
					tvTaxes.setVisibility(View.VISIBLE);
					if (CountryWiseFeatureController.isIndiaAppFlow(activity))
						tvTaxes.setText(activity
								.getString(
										R.string.gstComplex,
										Util.formatPrice(
												lowestPriceData.getDisplayTaxes(),
												PreferenceManagerHelper
													.getInt(activity,PreferenceKey.COUNTRY_CODE_BIT,
															0))));
					else
						tvTaxes.setText(activity
								.getString(
										R.string.taxes,
										Util.formatPrice(
												lowestPriceData.getDisplayTaxes(),
												PreferenceManagerHelper
													.getInt(activity,PreferenceKey.COUNTRY_CODE_BIT,
															0))));
				} else
					tvTaxes.setVisibility(View.GONE);
				// set deal of the day
				if (!StringUtil.isNullOrEmpty(lowestPriceData
						.getDealTextDisplay())) {
					// The deal text is rendered as HTML. When it is empty, only the deal container
					// is hidden.
					llDealHotelImage.setVisibility(View.VISIBLE);
					dealText.setVisibility(View.VISIBLE);
					dealText.setText(UIUtilities.fromHtml(lowestPriceData
							.getDealTextDisplay()));
				} else
					llDealHotelImage.setVisibility(View.GONE);
			}

			// Distance is hidden by default. It is shown with "Km" appended only when a value
			// exists and is below 6000.
			tvDistance.setVisibility(View.GONE);
			if (hotel.getLocation().getDistanceFromCityCentre() != null)
				if (hotel.getLocation().getDistanceFromCityCentre() < 6000) {
					tvDistance.setText("Distance: "
							+ hotel.getLocation().getDistanceFromCityCentre()
							+ "Km");
					tvDistance.setVisibility(View.VISIBLE);
				}
			LinearLayout llLinearTile = (LinearLayout) rootView
					.findViewById(R.id.llHotelListTile);
			// The tile becomes clickable only here, after a successful bind.
			llLinearTile.setOnClickListener(proceedToBookRoomClickListner);

			if (lowestPriceData != null) {
				// Each badge follows its flag in the price data. Without price data the badges
				// keep their layout visibility.
				UIUtilities.setVisibility(llFreeCancellation,
						lowestPriceData.getFreeCancellation());
				UIUtilities.setVisibility(llPayLater,
						lowestPriceData.getPayLater());
				UIUtilities.setVisibility(llPayAtHotel,
						lowestPriceData.getPayAtHotel());
			}
		}
	}

	/**
	 * Star i gets the filled icon when rating >= i and the empty icon otherwise. A rating of 3
	 * fills stars 1 to 3 and empties 4 and 5; 0 or below empties all five, and above 5 fills all
	 * five.
	 */
	private void setStarRating(int rating) {
		for (int i = 1; i <= 5; i++) {
			if ((rating - i) >= 0) {
				switch (i) {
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

				default:
					break;
				}
			} else {
				switch (i) {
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

				default:
					break;
				}
			}
		}
	}

	/**
	 * Opens the detail screen for this hotel, taking the search context from the host activity.
	 */
	View.OnClickListener proceedToBookRoomClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			List<Integer> hotelIds = new ArrayList<Integer>();
			hotelIds.add(hotel.getHotelId());
			// This overwrites the host's shared request so it names only this hotel. It must
			// happen before Util.getJSON below so the serialized request carries the single id.
			activity.hotelSearchRequest.setHotelIds(hotelIds);
			Intent intent = new Intent(activity, HotelDetailActivity.class);
			intent.putExtra("hotel_id", hotel.getHotelId());
			intent.putExtra("hotel_request_v3",
					Util.getJSON(activity.hotelSearchRequest));
			intent.putExtra("checkin_date", activity.checkInDate);
			intent.putExtra("checkout_date", activity.checkOutDate);
			intent.putExtra("source_city", activity.getCityName());
			// The shortlisted flag is true when the host's shortlist contains this hotel's id.
			intent.putExtra("shortlsted_hotel",
					activity.shortlistedHotel.contains(hotel.getHotelId()));
			intent.putExtra("hotel_search_id", activity.searchId);
			intent.putExtra("room_list", Util.getJSON(activity.roomList));
			intent.putExtra("hotel_name", hotel.getName());			
			activity.startActivity(intent);
		}
	};

}
