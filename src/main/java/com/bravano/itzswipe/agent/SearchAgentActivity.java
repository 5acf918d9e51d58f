/*
 * Lets the user look up agents by PIN code and lists them. onCreate wires the views and an inline
 * RecyclerView adapter that reads the shared agents list. search validates the PIN, posts it
 * through Retrofit and, in the callback, refills that list before telling the adapter to redraw.
 * Every change to the list is followed by notifyDataSetChanged, which keeps getItemCount in step
 * with the rows shown.
 */
package com.bravano.itzswipe.agent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.network.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Find our agents: the agents near a 6-digit PIN code (find-our-agents), each with its name,
 * address, PIN code and phone; the server's message when there are none.
 */
public class SearchAgentActivity extends AppCompatActivity {

    private EditText edtPincode;
    private TextView txtStatus;
    /**
     * Shared with the adapter and changed in place (clear, then addAll), so the adapter keeps
     * reading the same reference.
     */
    private final List<AgentResponse.Agent> agents = new ArrayList<>();
    private RecyclerView.Adapter<AgentHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_search_agent);
        findViewById(R.id.imgback).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.txttitle_header)).setText(R.string.search_agent);
        edtPincode = findViewById(R.id.edtPincode);
        txtStatus = findViewById(R.id.txtStatus);
        RecyclerView list = findViewById(R.id.agentRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The anonymous adapter reads agents directly, and each position is an index into that
        // list.
        adapter = new RecyclerView.Adapter<AgentHolder>() {
            @NonNull
            @Override
            public AgentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new AgentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.agent_list_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull AgentHolder holder, int position) {
                // position is below agents.size(), because getItemCount returns that size.
                AgentResponse.Agent agent = agents.get(position);
                holder.name.setText(agent.getName());
                holder.address.setText(agent.getAddress());
                holder.pincode.setText(agent.getPincode());
                holder.mobile.setText(agent.getMobile());
            }

            @Override
            public int getItemCount() {
                return agents.size();
            }
        };
        list.setAdapter(adapter);
        Button search = findViewById(R.id.btnSearchAgent);
        search.setOnClickListener(v -> search());
    }

    private void search() {
        String pincode = edtPincode.getText().toString().trim();
        // Six digits with no leading zero: "411001" passes, while "011001" and "41100" fail and
        // only raise the alert.
        if (!pincode.matches("[1-9][0-9]{5}")) {
            MasterFragment.alertMessage(this, getString(R.string.alert_error), getString(R.string.profile_valid_pincode_validation));
            return;
        }
        AgentRequest request = new AgentRequest();
        request.setPincode(pincode);
        Map<String, String> headers = new HashMap<>();
        // Basic credentials are encoded into the Authorization header of this call.
        headers.put("Authorization", Credentials.basic("apiuser", "YOUR_API_PASSWORD"));
        // The spinner is shown here, and each of the two callbacks hides it again.
        MasterFragment.showProgressDialog(this, true);
        RetrofitClient.getInstance().getMyApi().getAgentData(headers, request).enqueue(new Callback<AgentResponse>() {
            @Override
            public void onResponse(@NonNull Call<AgentResponse> call, @NonNull Response<AgentResponse> response) {
                MasterFragment.showProgressDialog(SearchAgentActivity.this, false);
                // Clearing first means a failed or empty search shows none of the previous rows.
                agents.clear();
                AgentResponse body = response.body();
                // "S" is compared ignoring case, and a null agent_list is treated as no result.
                if (body != null && "S".equalsIgnoreCase(body.getStatus_code()) && body.getAgent_list() != null) {
                    agents.addAll(body.getAgent_list());
                    // The agents_found string takes the count as its format argument, for example
                    // 3 agents gives it 3.
                    txtStatus.setText(getString(R.string.agents_found, agents.size()));
                } else {
                    // When the body is null, as Retrofit returns for a non-2xx answer, the generic
                    // message is shown instead of status_desc.
                    txtStatus.setText(body != null ? body.getStatus_desc() : getString(R.string.some_thing_went_wrong));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(@NonNull Call<AgentResponse> call, @NonNull Throwable t) {
                // On a network failure agents is not cleared, so the earlier results stay listed
                // under the error text.
                MasterFragment.showProgressDialog(SearchAgentActivity.this, false);
                txtStatus.setText(R.string.some_thing_went_wrong);
            }
        });
    }

    /**
     * Holds the four text views of one agent_list_item row, so binding does not look them up
     * again.
     */
    static class AgentHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final TextView pincode;
        final TextView mobile;

        AgentHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            address = itemView.findViewById(R.id.address);
            pincode = itemView.findViewById(R.id.tvPinCode);
            mobile = itemView.findViewById(R.id.mobile_no);
        }
    }
}
