/*
 * Shows one map marker at a location passed in through the launching Intent. onCreate blocks
 * screen recording, wires the title bar, adds a SupportMapFragment to contentFrame, asks for the
 * map asynchronously, and then reads the coordinates and title from the Intent extras into fields.
 * onMapReady builds the marker from whatever those fields hold when the map callback runs, so the
 * extras must be set by the caller before launch.
 */
package com.bravano.itzswipe.kyc;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.ActivityUtils;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.base.IBaseView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class ECWLocatorActivity extends AppCompatActivity implements IBaseView.BaseActivity, OnMapReadyCallback {
	private TextView txtTitle;
	private RelativeLayout linearTop;
	private double latitude, longitude;
	private String locationTitle;
	/**
	 * Intent extra keys. Only LOCATION_NAME is public, while the coordinate keys are private, so
	 * callers outside this class cannot name them through these constants.
	 */
	private static final String LATITUDE = "LAT", LONGITUDE = "LNG";
	public static final String LOCATION_NAME = "LC_NAME";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ItzUtilities.disableScreenRecording(this);
		setContentView(R.layout.activity_pay_send_money);
		initTitleBar();
		SupportMapFragment mapFragment = new SupportMapFragment();
		ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mapFragment, R.id.contentFrame, false);
		mapFragment.getMapAsync(this);
		getLocationFromIntent();
	}
	
	@Override
	public void setToolBarTitle(String title, boolean isHeader) {
		// isHeader hides or shows the whole header bar. The title text is set in both cases.
		linearTop.setVisibility(isHeader ? View.VISIBLE : View.GONE);
		txtTitle.setText(title);
	}
	
	private void initTitleBar() {
		linearTop = findViewById(R.id.lineartopheader);
		ImageView imgBack = findViewById(R.id.imgback);
		txtTitle = findViewById(R.id.txttitle_header);
		// The back arrow behaves like the system back button.
		imgBack.setOnClickListener(v -> onBackPressed());
	}
	
	@Override
	public void onMapReady(GoogleMap googleMap) {
		// Runs once the map is ready. If the extras were missing, the marker sits at latitude 0,
		// longitude 0 with no title.
		googleMap.addMarker(new MarkerOptions()
				                    .position(new LatLng(latitude, longitude))
				                    .title(locationTitle));
	}
	
	private void getLocationFromIntent() {
		// getDoubleExtra falls back to 0 when the key is absent or holds a different type, so a
		// missing extra silently becomes coordinate 0.
		latitude = getIntent().getDoubleExtra(LATITUDE, 0);
		longitude = getIntent().getDoubleExtra(LONGITUDE, 0);
		// Null when the extra is absent. The marker then has no title.
		locationTitle = getIntent().getStringExtra(LOCATION_NAME);
	}
}
