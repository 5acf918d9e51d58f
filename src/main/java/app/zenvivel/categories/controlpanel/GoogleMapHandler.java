/*
 * Wraps a Google Play services location client for one activity. getGoogleApiClient builds the
 * client lazily with the location API and registers this object for both connection callbacks.
 * getLocation reads the last known fused location from that client. The callbacks do nothing, so a
 * caller finds out the client has connected only by calling getLocation again.
 */
package app.zenvivel.categories.controlpanel;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

/**
 * This class is for Google Maps Api Client and for Location
 * 
 */
public class GoogleMapHandler implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
		com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {

	private Activity activity;
	/**
	 * Google Api Client for getting locations
	 */
	private GoogleApiClient mGoogleApiClient;

	public GoogleMapHandler(Activity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 
	 * @return Returns GOOGLE API CLIENT object
	 */
	public GoogleApiClient getGoogleApiClient() {
		// The client is built once and reused, so later calls return the same client, with the
		// activity given at construction as its context.
		if (mGoogleApiClient == null)
			mGoogleApiClient = new GoogleApiClient.Builder(activity).addApi(LocationServices.API)
					.addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
		return mGoogleApiClient;
	}

	/**
	 * 
	 * @return Returns LOCATION OBJECT
	 */
	public Location getLocation() {
		// getGoogleApiClient must have run first, because the client is created only there. While
		// the client is not connected, this call starts a connection and returns null, so any call
		// made before the connection completes yields null.
		if (mGoogleApiClient.isConnected()) {
			int permission = ActivityCompat.checkSelfPermission(activity,
			        Manifest.permission.ACCESS_FINE_LOCATION);

			// Without fine location permission the result is null, and no permission request is
			// made here.
			if (permission == PackageManager.PERMISSION_GRANTED) {
				return LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
			}
			else  return null;
		}
		else mGoogleApiClient.connect();
		return null;
	}

	@Override
	public void onConnected(Bundle bundle) {
		/**
		 * Blank implementation
		 */
	}

	@Override
	public void onConnectionSuspended(int i) {
		/**
		 * Blank implementation
		 */
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		/**
		 * Blank implementation
		 */
	}
}
