/*
 * Bottom sheet that loads the user's beneficiaries, shows the ones with status "E", and lets the
 * user pick one to delete or to send money to. onCreateView binds the views and picks a button
 * mode from the BENEFICIARY preference, then getPayeeList fetches the list through Retrofit and
 * hands the filtered rows to a PayeeListAdapter. Row taps come back through getPayee, which stores
 * the chosen beneficiary in fields and sets isSelected. The delete and send buttons read those
 * fields. A delete runs DeleteBeneficiaryAsync, which reloads the list and clears the selection
 * when the server answers "Y".
 */
package com.bravano.itzswipe.beneficiary;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.PreferenceKey;
import app.util.ExceptionUtils;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.SessionID;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.beneficiary.response.DeletePayeeResponse;
import com.bravano.itzswipe.beneficiary.response.P2abene;
import com.bravano.itzswipe.beneficiary.response.PayeeListResponse;
import com.bravano.itzswipe.kyc.KYCActivity;
import com.bravano.itzswipe.network.RetrifitClientNetwork;
import com.bravano.itzswipe.object.ObjWallet;
import com.bravano.itzswipe.payorsendmoney.PayOrSendMoneyActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayeeListFragment extends BottomSheetDialogFragment implements PayeeListner{
    private RecyclerView payeeListRecyclerView;
    private Button btnDeletePayee, btnSendPayee,btnAddBeneficiary;
    private Context mContext;
    /**
     * Set to true only by getPayee. Both validators refuse to proceed while it is false, and it is
     * reset when the view is created, when the sheet is shown again and after a successful delete.
     */
    private Boolean isSelected = false;
    private PayeeListAdapter payeeListAdapter;
    /**
     * Fields of the last tapped beneficiary. getPayeeList does not clear them, so isSelected, not
     * their emptiness, decides whether a selection exists.
     */
    private String baneID = "";
    private String beneaccount = "";
    private String beneifsc = "";
    private String benename = "";
    private LinearLayout bottomLayout;
    private ProgressDialog progressBar;
    /**
     * Read once in initView; the send button only proceeds when this equals "F", ignoring case.
     */
    private String currentKYCStatus;
    /**
     * The mode read from the BENEFICIARY preference, either "add_beneficiary" or "send_money".
     */
    private String beneficiaryType;
    /**
     * Raw list from the last successful response, replaced on each load.
     */
    private List<P2abene> p2abenesList = new ArrayList<>();
    /**
     * Rows with status "E". This exact list object is passed to the adapter, and it is cleared at
     * the start of each load.
     */
    private List<P2abene> newP2abenesList = new ArrayList<>();
    TextView txtNoAbailablePayee;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payee_list, container, false);
        // mContext must be set before initView, because initView reads preferences through it.
        mContext = getActivity();
        initView(view);
        isSelected = false;
        // Needs payeeListRecyclerView and txtNoAbailablePayee from initView, so it runs only after
        // initView.
        getPayeeList();
        return view;
    }


    /**
     * When this sheet becomes visible, it replaces the content of parentLayout with a fresh
     * PayeeListFragment on the back stack, clears the selection and loads the list again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            FragmentManager manager = getParentFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.parentLayout, new PayeeListFragment()).addToBackStack(null).commit();
            isSelected = false;
            getPayeeList();
        }
    }

    private void initView(View view) {
        payeeListRecyclerView = (RecyclerView) view.findViewById(R.id.payeeListRecyclerView);
        btnDeletePayee = view.findViewById(R.id.btnDeletePayee);
        btnSendPayee = view.findViewById(R.id.btnSendPayee);
        txtNoAbailablePayee = view.findViewById(R.id.txtNoAbailablePayee);
        btnAddBeneficiary = view.findViewById(R.id.btnAddBeneficiary);
        bottomLayout = view.findViewById(R.id.bottomLayout);

        currentKYCStatus = SettingPreferences.getKYCStatus(mContext);
        beneficiaryType = PreferenceManagerHelper.getString(mContext, PreferenceKey.BENEFICIARY, "");
        // "add_beneficiary" shows only the delete button across the full weight. "send_money"
        // shows the add and send buttons with a weight sum of 2. Any other value leaves the
        // layout's default visibilities.
        if (beneficiaryType.equalsIgnoreCase("add_beneficiary")) {
            btnAddBeneficiary.setVisibility(View.GONE);
            btnDeletePayee.setVisibility(View.VISIBLE);
            btnSendPayee.setVisibility(View.GONE);
            bottomLayout.setWeightSum(1);
        } else if (beneficiaryType.equalsIgnoreCase("send_money")) {
            btnAddBeneficiary.setVisibility(View.VISIBLE);
            btnDeletePayee.setVisibility(View.GONE);
            btnSendPayee.setVisibility(View.VISIBLE);
            bottomLayout.setWeightSum(2);
        }

        btnAddBeneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the stored mode to "add_beneficiary" before opening the add screen, so
                // the next time this sheet initialises it shows the delete-only layout.
                PreferenceManagerHelper.putString(mContext, PreferenceKey.BENEFICIARY, "add_beneficiary");
                Intent intent = new Intent(mContext, AddBeneficiaryActivity.class);
                mContext.startActivity(intent);
            }
        });
        btnDeletePayee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty filtered list gets a plain alert. Otherwise validateInput still
                // requires a tapped row before the confirmation popup opens.
                if (newP2abenesList.size() != 0) {
                    if (validateInput()) {
                        final Dialog dialog = new Dialog(mContext);
                        dialog.setContentView(R.layout.delete_payee_popup);
                        // The popup can only be closed with its two buttons.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

                        // In the delete popup, btnKYCLater cancels and btnActivateNow confirms the
                        // deletion.
                        Button btnKYCLater = dialog.findViewById(R.id.btnKYCLater);
                        Button btnActivateKYC = dialog.findViewById(R.id.btnActivateNow);

                        btnKYCLater.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        btnActivateKYC.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // mContext is the hosting activity from getActivity(), passed here
                                // as a LifecycleOwner. The deletion uses baneID as it stands when
                                // the task runs.
                                new DeleteBeneficiaryAsync().execute((LifecycleOwner) mContext);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                } else {
                    MasterFragment.alertMessage(mContext, getResources().getString(R.string.alert_error), "Please add a beneficiary first!");
                }
            }
        });

        btnSendPayee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending needs a stored wallet list whose first wallet has the reload flag "true"
                // (any case) and a KYC status of "F". For example, a flag of "false" or a status
                // of "P" sends the user to KYCActivity instead.
                ArrayList<ObjWallet> walletObjects = SettingPreferences.getWalletListValueFromPref(mContext, "walletList", null);
                if (walletObjects != null && walletObjects.get(0).getIsCreditDebitNetBankingReloadAllowed().equalsIgnoreCase("true") && currentKYCStatus.equalsIgnoreCase("F")) {
                    // Only the account, name and IFSC are passed on; the beneficiary id and status
                    // are not.
                    if (validateSendPayeeData()) {
                        Intent intent = new Intent(mContext, PayOrSendMoneyActivity.class);
                        intent.putExtra("beneAccount", beneaccount);
                        intent.putExtra("beneName", benename);
                        intent.putExtra("beneIFSC", beneifsc);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(mContext, KYCActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Returns false and shows select_Payee when nothing is tapped, or bene_id when the stored id
     * is empty. An exception while reading resources is logged, and whatever validity had been
     * reached is returned.
     */
    private boolean validateInput() {
        boolean validity = true;
        String error = "";
        try {
            if (isSelected) {
                if (TextUtils.isEmpty(baneID)) {
                    validity = false;
                    error = getResources().getString(R.string.bene_id);
                } else if (!(TextUtils.isEmpty(baneID)) && baneID.length() < 1) {
                    validity = false;
                    error = getResources().getString(R.string.bene_id);
                }
            } else {
                validity = false;
                error = getResources().getString(R.string.select_Payee);
            }
            if (!validity) {
                MasterFragment.alertMessage(mContext, getResources().getString(R.string.alert_error), error);

            }
        } catch (Exception ex) {
            ExceptionUtils.logException(ex);
        }
        return validity;
    }

    /**
     * Checks account, then IFSC, then name, and the first empty one chooses the message. For
     * example, an empty IFSC with a filled account gives bene_ifsc_not_found. Any failure shows an
     * alert, and exceptions are only logged.
     */
    private boolean validateSendPayeeData() {
        boolean validity = true;
        String error = "";
        try {
            if (isSelected) {
                if (TextUtils.isEmpty(beneaccount)) {
                    validity = false;
                    error = getResources().getString(R.string.bene_account_not_found);
                } else if (!(TextUtils.isEmpty(beneaccount)) && beneaccount.length() < 1) {
                    validity = false;
                    error = getResources().getString(R.string.bene_account_not_valid);
                } else if (TextUtils.isEmpty(beneifsc)) {
                    validity = false;
                    error = getResources().getString(R.string.bene_ifsc_not_found);
                } else if (!(TextUtils.isEmpty(beneifsc)) && beneifsc.length() < 1) {
                    validity = false;
                    error = getResources().getString(R.string.bene_ifsc_not_valid);
                } else if (TextUtils.isEmpty(benename)) {
                    validity = false;
                    error = getResources().getString(R.string.bene_name_not_found);
                } else if (!(TextUtils.isEmpty(benename)) && benename.length() < 1) {
                    validity = false;
                    error = getResources().getString(R.string.bene_name_not_valid);
                }
            } else {
                validity = false;
                error = getResources().getString(R.string.select_Payee);
            }
            if (!validity) {
                MasterFragment.alertMessage(mContext, getResources().getString(R.string.alert_error), error);
            }
        } catch (Exception ex) {
            ExceptionUtils.logException(ex);
        }
        return validity;
    }

    /**
     * Makes the list visible before the request so that an earlier empty-state hide is undone. The
     * callbacks then either bind the rows or hide the list and show txtNoAbailablePayee.
     */
    private void getPayeeList() {
        newP2abenesList.clear();
        payeeListRecyclerView.setVisibility(View.VISIBLE);
        String username = SettingPreferences.getValueFromPref(getActivity(), "sysUsername", "");
        Map<String, String> param = new HashMap<>();
        // The request carries an action tag "BENELIST" plus the stored sysUsername.
        param.put("about", "BENELIST");
        param.put("username", username);
        Call<PayeeListResponse> call = RetrifitClientNetwork.getInstance().getMyApi().getPayeeList(param);
        call.enqueue(new Callback<PayeeListResponse>() {
            @Override
            public void onResponse(Call<PayeeListResponse> call, Response<PayeeListResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        p2abenesList = response.body().getP2abene();
                        if (p2abenesList != null && p2abenesList.size() > 0) {
                            for (int i = 0; i < p2abenesList.size(); i++) {
                                // Keeps rows whose status is "E" in any case. For example,
                                // statuses E, D and e keep the first and third rows.
                                if (p2abenesList.get(i).getStatus().equalsIgnoreCase("E")) {
                                    newP2abenesList.add(p2abenesList.get(i));
                                }
                            }
                            if (newP2abenesList.size() != 0) {
                                bindPayeeListData(newP2abenesList);
                                txtNoAbailablePayee.setVisibility(View.GONE);
                            } else {
                                payeeListRecyclerView.setVisibility(View.GONE);
                                txtNoAbailablePayee.setVisibility(View.VISIBLE);
                            }
                        } else {
                            payeeListRecyclerView.setVisibility(View.GONE);
                            txtNoAbailablePayee.setVisibility(View.VISIBLE);
                            txtNoAbailablePayee.setText("No Record found!");
                        }
                    } else {
                        payeeListRecyclerView.setVisibility(View.GONE);
                        txtNoAbailablePayee.setVisibility(View.VISIBLE);
                        txtNoAbailablePayee.setText("No Record found!");
                    }
                } else {
                    payeeListRecyclerView.setVisibility(View.GONE);
                    txtNoAbailablePayee.setVisibility(View.VISIBLE);
                    txtNoAbailablePayee.setText("No Record found!");
                }
            }

            @Override
            public void onFailure(Call<PayeeListResponse> call, Throwable t) {
                payeeListRecyclerView.setVisibility(View.GONE);
                txtNoAbailablePayee.setVisibility(View.VISIBLE);
                txtNoAbailablePayee.setText("No Record found!");
            }
        });
    }

    /**
     * A new adapter is built on every load, with this fragment as its listener, so
     * selectedPosition starts again at -1.
     */
    private void bindPayeeListData(List<P2abene> newP2abenesList) {
        payeeListAdapter = new PayeeListAdapter(getActivity(), newP2abenesList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        payeeListRecyclerView.setLayoutManager(layoutManager);
        payeeListRecyclerView.setAdapter(payeeListAdapter);
        payeeListAdapter.notifyDataSetChanged();
    }

    /**
     * Called by the adapter on a row tap. The posted refresh runs after the current click
     * finishes, so every row rebinds against the adapter's new selectedPosition and the earlier
     * tick clears. beneStatus is accepted but not stored.
     */
    @Override
    public void getPayee(String beneId, String beneAccount, String beneIFSC,String beneName,String beneStatus) {
        isSelected = true;
        payeeListRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                payeeListAdapter.notifyDataSetChanged();
                btnDeletePayee.setClickable(true);
            }
        });
        baneID = beneId;
        beneaccount = beneAccount;
        beneifsc = beneIFSC;
        benename = beneName;
    }

    /**
     * Deletes the beneficiary in baneID with an API call made off the main thread. A progress
     * dialog covers the call, and the result is acted on in onPostExecute.
     */
    public class DeleteBeneficiaryAsync extends SimpleAsyncReplacement<String, Void> {
        /**
         * Filled in doInBackground and read in onPostExecute, so the parse must finish before the
         * post step.
         */
        DeletePayeeResponse deletePayeeResponse = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = ProgressDialog.show(mContext, "", "Loading...");
        }

        @Override
        protected String doInBackground(Void... empty) {
            // The request carries the device IP, the stored device id, the username, the
            // beneficiary id and the action code "D".
            String IPAddress = SessionID.getIPAddress(mContext);
            String deviceID = SettingPreferences.getValueFromPref(mContext, "AndroidDeviceId", null);
            String username = SettingPreferences.getValueFromPref(getActivity(), "sysUsername", "");
            String response = new APIRequests(mContext).deleteNewPayeeReq(IPAddress, deviceID, username, baneID, "D");
            deletePayeeResponse = APIParser.deletePayeeResponse(response,getActivity());
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressBar.dismiss();
            // "Y" (any case) shows the server's message, reloads the list and clears isSelected,
            // so another delete needs a fresh tap. Any other code only shows the message.
            if (deletePayeeResponse.responseCode.equalsIgnoreCase("Y")) {
                MasterFragment.alertMessage(mContext, getResources().getString(R.string.alert_error), deletePayeeResponse.responseDesc);
                getPayeeList();
                isSelected = false;

            } else {
                MasterFragment.alertMessage(mContext, getResources().getString(R.string.alert_error), deletePayeeResponse.responseDesc);
            }
        }
    }

}
