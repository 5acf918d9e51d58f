/*
 * Shows the domestic limits of the card identified by the stored CRN as four lines of text. The
 * request carries the CRN and a bearer token, both read from preferences, with empty strings when
 * they are missing. Only a response that has every level down to the card limit fills the text.
 */
package com.bravano.itzswipe.CartSummary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.common.PreferenceKey;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.GPRRequest.ChangePinRequest;
import com.bravano.itzswipe.GPRResponse.CardIssuanceResponse;
import com.bravano.itzswipe.GPRResponse.Domestic;
import com.bravano.itzswipe.GPRRetrofit.RetrofitGPRClient;
import com.bravano.itzswipe.R;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The card's domestic limits (e-commerce, POS, ATM, contactless) as the card server keeps them for
 * the card of the stored CRN.
 */
public class ManageCardLimitFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.manage_card_limit_activity, container, false);
        TextView limits = view.findViewById(R.id.txtCardLimits);
        ChangePinRequest request = new ChangePinRequest();
        // The CRN is the only field set on this request object; a missing preference sends an
        // empty string.
        request.setCrn(PreferenceManagerHelper.getString(getActivity(), PreferenceKey.CRN_GPR, ""));
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + PreferenceManagerHelper.getString(getActivity(), PreferenceKey.USER_BEARER_TOKEN, ""));
        RetrofitGPRClient.getInstance().getMyApi().cardUsageDetail(headers, request).enqueue(new Callback<CardIssuanceResponse>() {
            @Override
            public void onResponse(@NonNull Call<CardIssuanceResponse> call, @NonNull Response<CardIssuanceResponse> response) {
                CardIssuanceResponse body = response.body();
                // Checks each level of the nested response before use. It also returns early when
                // the fragment is detached, leaving the TextView with its layout text.
                if (!isAdded() || body == null || body.getPayload() == null || body.getPayload().getData() == null
                        || body.getPayload().getData().getCard_limit() == null) {
                    return;
                }
                Domestic domestic = body.getPayload().getData().getCard_limit().getDomestic();
                // Produces four lines, one for each channel: e-commerce, POS, ATM and contactless.
                limits.setText("E-commerce: " + domestic.getEcom_limit() + "\nPOS: " + domestic.getPos_limit()
                        + "\nATM: " + domestic.getAtm_limit() + "\nContactless: " + domestic.getContactless_limit());
            }

            // Failures are ignored, so the limits text keeps whatever the layout shows.
            @Override
            public void onFailure(@NonNull Call<CardIssuanceResponse> call, @NonNull Throwable t) {
            }
        });
        return view;
    }
}
