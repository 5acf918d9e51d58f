/*
 * Fills the top of the hotel detail screen from a content response: shortlist heart, main image,
 * extra image strip, star rating and address. It then hands amenities, description and check-in
 * times to HotelDetailHandler and sets up the map. Only the first hotel of the response is used,
 * and it is kept with the image base URL for the listeners and map callback that run later. The
 * shortlist toggle keeps the activity's id set and hotel list in step and caps them at 50. Image
 * taps open PhotoViewActivity, and the map, when coordinates exist, loads asynchronously and calls
 * back onMapReady to place a marker.
 */
package app.hotel.activity.hoteldetail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.DynamicPermissionsHandler;
import app.zenvivel.util.Log;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelvevan.uapi.v3.hotels.content.HotelContentResponse;
import com.pelvevan.uapi.v3.hotels.search.response.ExtraImage;
import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;

import java.util.List;

public class HotelOverView implements OnMapReadyCallback {
	private HotelDetailHandler hotelDetailHandler;
	/**
	 * Set by initializeElements; the gallery and image listeners read it, and onMapReady returns
	 * early while it is null.
	 */
	private HotelInfo hotel;
	private String imageBaseUrl;
	/**
	 * Stays null until onMapReady, so setMyLocationEnabled does nothing before then.
	 */
	private GoogleMap googleMap;

	private HotelDetailActivity activity;

	public HotelOverView(HotelDetailActivity activity) {
		this.activity = activity;
		hotelDetailHandler = new HotelDetailHandler(activity);
	}



	/**
	 * Must run before any click or map callback, since they read hotel and imageBaseUrl stored
	 * here.
	 */
	public void initializeElements(HotelContentResponse hotelsContentResponse) {

		activity.binding.ivSelect.setOnClickListener(toggleSlectIcon);
		imageBaseUrl = hotelsContentResponse.getImageBaseUrl();
		hotel = hotelsContentResponse.getContent().get(0);
		// The hotel is stored on the heart view so the toggle reads it back from the clicked view.
		activity.binding.ivSelect.setTag(hotel);
		// Shortlist state comes from whether the hotel id is in the activity's shortlisted ids,
		// and the icon is set to match.
		activity.isHotelShortlisted = activity.shortlistedHotel.contains(hotel.getHotelId());
		if (activity.isHotelShortlisted) {
			activity.binding.ivSelect.setText(R.string.icon_heart_solid);
		} else {
			activity.binding.ivSelect.setText(R.string.icon_heart);
		}

		// The placeholder is set first, so a hotel without images shows the no-image drawable.
		activity.binding.ivHotelMainImage.setImageResource(R.drawable.hotelnoimage);
		if (hotel.getImages() != null) {     // setting hotel image
			UIUtilities.setImageUsingGlide(imageBaseUrl + hotel.getImages().getMainImage(), activity.binding.ivHotelMainImage);
			// The gallery opens from the main image only when it has a path; the listener
			// additionally requires extra images.
			if(!StringUtil.isNullOrEmpty(hotel.getImages().getMainImage())){
				activity.binding.ivHotelMainImage.setOnClickListener(openGalery);
			}
		}

		initializeHotelImages();
		setStarRating(activity.binding.starRatingLayout, hotel.getStarRating());

		Spanned spanned = UIUtilities.fromHtml(hotel.getAddress()); // setting hotel address
		// A null parse result becomes an empty string, so the address views are left untouched.
		String strAddress = spanned == null ? "" : spanned.toString();
		if (!StringUtil.isNullOrEmpty(strAddress)) {
			activity.binding.tvHotelAddress.setVisibility(View.VISIBLE);
			activity.binding.tvLocation.setVisibility(View.VISIBLE);
			activity.binding.tvHotelAddress.setText(spanned);
		}

		hotelDetailHandler.init();  // initialize amenities, description and check-in/check-out times
		initializeOnClickListner();
	}

	/**
	 * Opens the gallery at the first extra image, and does nothing when the hotel has no extra
	 * images.
	 */
	private OnClickListener openGalery = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if(hotel!=null && hotel.getImages()!=null && !ListUtil.isEmpty(hotel.getImages().getExtraImages())){
				openGaleryActivity(0);
			}
			
		}
	};

	/**
	 * Adds or removes the hotel in both the id set and the hotel list, so the two stay in step.
	 */
	OnClickListener toggleSlectIcon = new OnClickListener() {
		@Override
		public void onClick(View v) {
			HotelInfo hotel = (HotelInfo) v.getTag();
			// State is read again from the id set on every tap rather than taken from the flag.
			activity.isHotelShortlisted = activity.shortlistedHotel.contains(hotel.getHotelId());

			if (activity.isHotelShortlisted) {
				activity.binding.ivSelect.setText(R.string.icon_heart);
				activity.isHotelShortlisted = false;
				activity.shortlistedHotel.remove(hotel.getHotelId());
				activity.currentShortlistedHotel.remove(hotel);

			} else {
				// At 50 or more shortlisted ids the add is refused with a snackbar and nothing
				// else changes; removal has no cap.
				if(activity.shortlistedHotel.size() >= 50){
					UIUtilities.showSnackBar(activity, R.string.exceed_sortlested_item);
					return;
				}

				activity.shortlistedHotel.add(hotel.getHotelId());
				activity.currentShortlistedHotel.add(hotel);
				activity.binding.ivSelect.setText(R.string.icon_heart_solid);
				activity.isHotelShortlisted = true;


			}
		}
	};
	private void initilizeMap() {

		MapFragment mapFragment = ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.map));
		if (mapFragment != null) {
			// The map loads asynchronously and calls back onMapReady on this object.
			mapFragment.getMapAsync(this);
		}
	}

	// Override Methods

	@Override
	public void onMapReady(GoogleMap googleMap) {
		// Any exception during marker or camera setup is logged and not passed on.
		try {
			this.googleMap = googleMap;

			// Without a hotel, the map is kept but gets no marker or camera move.
			if (hotel == null) {
				return;
			}
			DynamicPermissionsHandler permissionsHandler = new DynamicPermissionsHandler(activity);
			// The my-location layer is turned on only when fine location permission is reported as
			// granted.
			boolean isGranted = permissionsHandler.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, 511, activity.getString(R.string.location_permission_rationale));
			if (isGranted)
				this.setMyLocationEnabled(true);

			// The marker title is name and address joined by a comma and parsed as HTML; the
			// snippet is the description run through fromHtml three times.
			googleMap.addMarker(new MarkerOptions().position(new LatLng(hotel.getLatitude(), hotel.getLongitude())).title((UIUtilities.fromHtml(StringUtil.checkNullEmpty(hotel.getName()) + "," + StringUtil.checkNullEmpty(hotel.getAddress()))).toString()).snippet(""+
					UIUtilities.fromHtml(UIUtilities.fromHtml(UIUtilities.fromHtml(StringUtil.checkNullEmpty(hotel.getDescriptionString())).toString()).toString())));
			// Centres the camera on the hotel at zoom 15.
			googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(hotel.getLatitude(), hotel.getLongitude()), (float) 15.0));

		} catch (Exception ex) {
			Log.e("e", ex.toString());
		}


	}


	/**
	 * Does nothing until onMapReady has stored the map.
	 */
	public void setMyLocationEnabled(boolean isEnable) {

		if (googleMap != null) {
			googleMap.setMyLocationEnabled(isEnable);
		}
	}

	private void initializeOnClickListner() {
		// The map is shown only when both coordinates are present and print as non-empty text.
		if(hotel.getLatitude() != null && hotel.getLongitude() != null && !StringUtil.isNullOrEmpty(hotel.getLatitude().toString()) && !StringUtil.isNullOrEmpty(hotel.getLongitude().toString())){
			 // Only this branch requests the map, so onMapReady never runs for a hotel without
			 // coordinates.
			 initilizeMap();
			 activity.binding.llMapFragment.setVisibility(View.VISIBLE);
		}else{
			activity.binding.llMapFragment.setVisibility(View.GONE);
		}
	}

	/**
	 * Draws five stars, filled while i is at most star. Example: star 3 gives three filled and two
	 * empty; 0 gives five empty, and any value above 5 gives five filled. Old stars are removed
	 * first so repeat calls don't stack.
	 */
	private void setStarRating(LinearLayout starRatingLayout, int star) {
		starRatingLayout.removeAllViews();
		for (int i = 1; i <= 5; i++) {
			IconTextView starIcon = new IconTextView(activity);
			starIcon.setPadding(10, 0, 0, 5);
			starIcon.setTextSize(14);
			starIcon.setTextColor(activity.getResources().getColor(R.color.white));
			if ((star - i) >= 0) {
				starIcon.setIconText(R.string.icon_rate);
			} else {
				starIcon.setIconText(R.string.icon_empty_star);
			}
			starRatingLayout.addView(starIcon);

		}

	}


	private void initializeHotelImages() {
		// Any exception, including one from a hotel whose images are null, ends the method with
		// the strip left as it was.
		try {

			if(!ListUtil.isEmpty(hotel.getImages().getExtraImages())){
				int count = hotel.getImages().getExtraImages().size();
				// With fewer than two extra images the strip is hidden, though a single extra
				// image still opens from the main image.
				if(count<2){
					activity.binding.hsHotelImages.setVisibility(View.GONE);
					return;
				}
				activity.binding.hsHotelImages.setVisibility(View.VISIBLE);
				activity.binding.llHotelImages.removeAllViews();
				LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
				for(int i=0; i < count; i++){
					View view = inflater.inflate(R.layout.hotel_more_images, null);
					UIUtilities.setImageUsingGlide(imageBaseUrl + hotel.getImages().getExtraImages().get(i).getUrl(), (ImageView) view.findViewById(R.id.ivHotelMoreImage));
					// Each thumbnail carries its index so that its click opens the gallery at that
					// image.
					view.setTag(i);
					view.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Integer tag = (Integer) v.getTag();
							// A missing tag falls back to the first image.
							int index = tag == null ? 0 : tag;
							openGaleryActivity(index);
						}
					});
					activity.binding.llHotelImages.addView(view);
				}

				


			}
		} catch (Exception ex) {

		}
	}
	
	
	/**
	 * Sends the extra images as JSON, together with the start index and the image base URL, under
	 * the three extra keys the launched activity receives.
	 */
	private void openGaleryActivity(final int index){
		final List<ExtraImage> listExtraImages = hotel.getImages().getExtraImages();
		Intent intent = new Intent(activity, PhotoViewActivity.class);
		intent.putExtra("photo_array", Util.getJSON(listExtraImages));
		intent.putExtra("position", index);
		intent.putExtra("imageBaseURL", imageBaseUrl);
		activity.startActivity(intent);
		
	}
}
