/*
 * Shows the GPR card's latest transactions in a plain text list, or a message in a separate
 * TextView. On creation it builds the request from the profile's mobile number, with card type GPR
 * and last-10 set, and enqueues it with a basic-auth header. The callback fills either the list or
 * the message, and does nothing once the fragment is no longer added.
 */
package com.bravano.itzswipe.CartSummary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bravano.itzswipe.GPRRetrofit.GPRCardAppliedRetrofit;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.model.TransactionData;
import com.bravano.itzswipe.model.TransactionHistoryRequest;
import com.bravano.itzswipe.model.TransactionHistoryResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The card's last ten transactions (card statement of the GPR card): date, remark and amount of
 * each, or the server's message when there are none.
 */
public class CardStatementFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.card_statement_activity, container, false);
        ListView list = view.findViewById(R.id.list_view);
        TextView empty = view.findViewById(R.id.empty);
        TransactionHistoryRequest request = new TransactionHistoryRequest();
        String mobile = SettingPreferences.getProfileLoginValueFromPref(getActivity(), "profile", "").mobileNo;
        // Sends only the last 10 characters, so a 12-character number with a country prefix is
        // reduced to its final ten digits. Shorter values pass unchanged.
        request.setMobile(mobile.length() > 10 ? mobile.substring(mobile.length() - 10) : mobile);
        request.setCard_type("GPR");
        request.setLast_10(true);
        GPRCardAppliedRetrofit.getInstance().getMyApi()
                .getTransactionHistory(request, Credentials.basic("apiuser", "<API_PASSWORD>"))
                .enqueue(new Callback<TransactionHistoryResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<TransactionHistoryResponse> call, @NonNull Response<TransactionHistoryResponse> response) {
                        // The answer can arrive after the fragment has been removed; isAdded()
                        // guards the use of getActivity() and of the views.
                        if (!isAdded()) {
                            return;
                        }
                        TransactionHistoryResponse body = response.body();
                        // An empty transaction list is handled like a missing body, so the message
                        // path covers both.
                        if (body != null && body.getTransactions() != null && !body.getTransactions().isEmpty()) {
                            List<String> rows = new ArrayList<>();
                            for (TransactionData t : body.getTransactions()) {
                                // Each row reads date, remark and amount, separated by two spaces,
                                // with the rupee sign before the amount.
                                rows.add(t.getTransactionDate() + "  " + t.getTransactionRemark() + "  ₹ " + t.getAmount());
                            }
                            list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
                            empty.setVisibility(View.GONE);
                        } else {
                            // Shows the server's status description when a body is present, and
                            // otherwise the HTTP reason phrase.
                            empty.setText(body != null && body.getStatusDesc() != null ? body.getStatusDesc() : response.message());
                            empty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<TransactionHistoryResponse> call, @NonNull Throwable t) {
                        if (isAdded()) {
                            // A network or parsing failure shows the generic error text rather
                            // than leaving the message hidden.
                            empty.setText(R.string.some_thing_went_wrong);
                            empty.setVisibility(View.VISIBLE);
                        }
                    }
                });
        return view;
    }
}
