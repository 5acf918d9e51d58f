/*
 * Fills the profile screen from two sources. Name, mobile and e-mail come at once from the profile
 * stored in preferences. Occupation and annual income come later from the card server, queried by
 * the last 10 characters of that mobile number. The server call's callback writes only the two
 * server-backed fields.
 */
package com.bravano.itzswipe.CartSummary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bravano.itzswipe.GPRRequest.GPRAvailabilityRequest;
import com.bravano.itzswipe.GPRRetrofit.GPRCardAppliedRetrofit;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.VKYCResponse.ProfileDetailsResponse;
import com.bravano.itzswipe.object.ObjProfileDetails;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The card holder's profile: name, mobile and e-mail of the wallet profile, and occupation and
 * annual income of the card server's profile data (its message when it has none).
 */
public class ProfileDetailsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_details_activity, container, false);
        ObjProfileDetails profile = SettingPreferences.getProfileLoginValueFromPref(getActivity(), "profile", "");
        ((TextView) view.findViewById(R.id.txtName)).setText(profile.firstName + " " + profile.lastName);
        ((TextView) view.findViewById(R.id.txtMobileNo)).setText(profile.mobileNo);
        ((TextView) view.findViewById(R.id.txtEmail)).setText(profile.emailId);
        TextView occupation = view.findViewById(R.id.txtOccupation);
        TextView income = view.findViewById(R.id.txtAnnualIncome);
        GPRAvailabilityRequest request = new GPRAvailabilityRequest();
        String mobile = profile.mobileNo;
        // Same trimming as the other card calls: only the final 10 characters of the number are
        // sent.
        request.setMobile(mobile.length() > 10 ? mobile.substring(mobile.length() - 10) : mobile);
        GPRCardAppliedRetrofit.getInstance().getMyApi()
                .getProfileDetails(request, Credentials.basic("apiuser", "YOUR_API_PASSWORD"))
                .enqueue(new Callback<ProfileDetailsResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ProfileDetailsResponse> call, @NonNull Response<ProfileDetailsResponse> response) {
                        ProfileDetailsResponse body = response.body();
                        if (!isAdded() || body == null) {
                            return;
                        }
                        // Occupation decides the case. When it is present, occupation and income
                        // are shown; otherwise the server's status description goes into the
                        // occupation field and income stays blank.
                        if (body.getOccupation() != null) {
                            occupation.setText(body.getOccupation());
                            income.setText(body.getAnnual_income());
                        } else {
                            occupation.setText(body.getStatus_desc());
                        }
                    }

                    // A failed call leaves both server-backed fields as laid out.
                    @Override
                    public void onFailure(@NonNull Call<ProfileDetailsResponse> call, @NonNull Throwable t) {
                    }
                });
        return view;
    }
}
