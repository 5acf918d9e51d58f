/*
 * Gets one location fix and lists the nearby KYC centres returned by the server. Once the activity
 * exists, a high-accuracy LocationRequest and a matching settings request are built and the
 * location permission is checked. startLocationUpdates confirms the device settings before
 * requesting updates. The first fix stores lat/lng, stops updates and runs getKycCenter, which
 * queries in the background and then fills the RecyclerView or shows the empty view. Three flags
 * coordinate onPause and onResume. A denied permission, a declined settings dialog or an empty
 * result all end at showEmpty.
 */
package com.bravano.itzswipe.kyc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.HttpLinks;
import app.common.quertadmin.KycCenterResponse;
import app.common.quertadmin.QueryRequest;
import app.common.quertadmin.QueryResponse;

import com.bravano.itzswipe.Api.WebServices;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.databinding.FragmentKycCenterBinding;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class KycCenterFragment extends MasterFragment {
    /**
     * KYCActivity looks this fragment up by this tag to forward the settings result, so the
     * fragment must be added under it.
     */
    public static final String TAG = "KYC_LOCATION";
    private static final int LOCATION_PERMISSION = 1212;
    private FragmentKycCenterBinding binding;
    private FusedLocationProviderClient mFusedLocationProvider;
    /**
     * Replaced on the background thread by the server's list and read in onPostExecute. It starts
     * empty, so a failed query counts as no results.
     */
    private List<KycCenterResponse> kycCenterResponseList = new ArrayList<>();
    private LocationSettingsRequest mLocationSettingsRequest;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallBack;
    /**
     * Written on the main thread in handleNewLocation before the query task starts, then read by
     * that task.
     */
    private double lat;
    private double lng;
    /**
     * Limits the turn-on-location dialog to one showing per resume. onPause clears it.
     */
    private boolean deniedResolutionDialog = false;
    /**
     * True while updates are requested and no fix has arrived yet.
     */
    private boolean locationUpdatesActive = false;
    /**
     * Set by onPause when it stopped updates before the first fix, so onResume requests them again.
     */
    private boolean restartUpdatesOnResume = false;
    /**
     * LocationRequest intervals are in milliseconds, so 10 asks for updates about as fast as the
     * provider can deliver them.
     */
    private final long UPDATE_INTERVAL = 10;
    private final long FASTEST_INTERVAL  = 10;
    /**
     * Request code for the settings-resolution dialog. KYCActivity compares incoming request codes
     * against it.
     */
    public static final short LOCATION_ON_REQUEST = 23;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kyc_center, container, false);
        return binding.getRoot();
    }

    @Override
    public boolean exitActions() {
        // Pops the back stack itself and returns true, so KYCActivity also runs its default back
        // handling.
        getActivity().getSupportFragmentManager().popBackStackImmediate();
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mFusedLocationProvider = new FusedLocationProviderClient(getActivity());
        // Only the first non-null result is used. The callback unregisters itself after handling
        // it.
        mLocationCallBack = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                handleNewLocation(locationResult.getLastLocation());
                mFusedLocationProvider.removeLocationUpdates(this);
                // Cleared so onPause does not schedule a restart once a fix has arrived.
                locationUpdatesActive = false;
            }
        };

        setToolBarTitle("KYC Center", true);
        setStatusBarColor(R.color.sky_ebix);
        mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        // The settings check uses the same request as the updates, so the device is tested against
        // high accuracy.
        mLocationSettingsRequest = builder.build();
        mSettingsClient = LocationServices.getSettingsClient(getActivity());
        // Either starts updates now or asks for the permission. The answer to the request arrives
        // in onRequestPermissionsResult.
        checkPermissions();

    }
    protected void startLocationUpdates() {
        Task<LocationSettingsResponse> task = mSettingsClient.checkLocationSettings(mLocationSettingsRequest);
        // Both listeners are tied to the activity, so they are removed when it stops.
        task.addOnSuccessListener(getActivity(), (OnSuccessListener<LocationSettingsResponse>) locationSettingsResponse -> {
            mFusedLocationProvider.requestLocationUpdates(mLocationRequest, mLocationCallBack, null);
            locationUpdatesActive = true;
        });
        task.addOnFailureListener(getActivity(), e -> {
            if (e instanceof ResolvableApiException) {
                // Ask the user to turn location on only once per resume
                if(!deniedResolutionDialog) {
                    try {
                        ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                        resolvableApiException.startResolutionForResult(getActivity(), LOCATION_ON_REQUEST);
                    } catch (IntentSender.SendIntentException sendEx) {
                    }
                    // Set even when launching the dialog throws, so there is no retry until the
                    // next onPause resets it.
                    deniedResolutionDialog = true;
                }
            }
        });
    }

    private boolean checkPermissions() {
        // Returns true after starting updates when permission is held. Otherwise it requests the
        // permission and returns false.
        if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
            return true;
        } else {
            requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION);
        }
        return false;
    }

    private void initView(List<KycCenterResponse> kycCenterResponseList) {
        binding.rvKycCenter.setItemAnimator(new DefaultItemAnimator());
        binding.rvKycCenter.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each call adds another divider decoration to the same RecyclerView.
        binding.rvKycCenter.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        KycCenterRecyclerAdapter kycCenterRecyclerAdapter =  new KycCenterRecyclerAdapter();
        binding.rvKycCenter.setAdapter(kycCenterRecyclerAdapter);
        kycCenterRecyclerAdapter.setList(getActivity(), kycCenterResponseList);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION_PERMISSION: {
                // An empty result array, as after a cancelled request, is treated as a denial and
                // shows the empty view.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates();
                } else {
                    showEmpty();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Updates restart only when the user accepted the settings dialog. A cancel, or any other
        // request code passed here, shows the empty view.
        if (requestCode == LOCATION_ON_REQUEST && resultCode == Activity.RESULT_OK) {
            startLocationUpdates();
        } else {
            showEmpty();
        }
    }

    private void handleNewLocation(Location location) {
        lat = location.getLatitude();
        lng = location.getLongitude();
        // Each fix starts a new server query for these coordinates.
        new getKycCenter().execute(this);
    }

    private void stopLocationUpdates() {
        mFusedLocationProvider.removeLocationUpdates(mLocationCallBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests updates again only when onPause stopped them before a fix arrived.
        if (restartUpdatesOnResume) {
            restartUpdatesOnResume = false;
            startLocationUpdates();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopLocationUpdates();
        // The OR keeps a pending restart across repeated pauses. For example, active=true on pause
        // gives restart=true; after a fix, active=false, so nothing is scheduled.
        restartUpdatesOnResume = restartUpdatesOnResume || locationUpdatesActive;
        locationUpdatesActive = false;
        // Lets the next resume show the settings dialog again.
        deniedResolutionDialog = false;
    }

    class getKycCenter extends SimpleAsyncReplacement<Void, Void> {
        private QueryResponse queryResponse;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void[] params) {
            QueryRequest queryUtilityRequest = new QueryRequest();
            // Sends the coordinates as "lat" and "lng" query pairs using their String.valueOf
            // form, e.g. 12.9716.
            List<com.pelvevan.uapi.util.Pair> topUpQueryPairList = new ArrayList<>();
            topUpQueryPairList.add(new com.pelvevan.uapi.util.Pair("lat", String.valueOf(lat)));
            topUpQueryPairList.add(new com.pelvevan.uapi.util.Pair("lng", String.valueOf(lng)));
            queryUtilityRequest.setQueryList(topUpQueryPairList);
            queryUtilityRequest.setQueryId("Pyc+JhQHPlNZ");
            WebServices client = new WebServices();
            queryResponse =
                    client.executeRequest(getActivity(), HttpLinks.LINK.GET_NEAR_KYC_AGENT, null,
                            queryUtilityRequest, "", QueryResponse.class);

            // A null response leaves the list as it was, so onPostExecute shows either the
            // previous result or the empty view.
            if (queryResponse != null)
                kycCenterResponseList = queryResponse.getKycResponseList();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The progress bar is hidden on both branches. An empty list shows the empty view
            // instead of the RecyclerView content.
            if (!kycCenterResponseList.isEmpty()) {
                binding.indeterminateBar.setVisibility(View.GONE);
                initView(kycCenterResponseList);
            } else {
                showEmpty();
            }
        }
    }

    private void showEmpty() {
        binding.indeterminateBar.setVisibility(View.GONE);
        binding.empty.setVisibility(View.VISIBLE);
    }
}
