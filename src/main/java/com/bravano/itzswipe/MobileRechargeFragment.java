/*
 * Builds a mobile recharge request from the form and sends it on a background task. The radio
 * group switches the recharge type and the pref key of the matching operator list together. The
 * operator is picked in OperatorFragment, which reports back through its static positionOperator
 * and isFromOperator. onResume reads those against the list for the current key. Wallets come from
 * the stored wallet list. A tap on the button validates the form. MobRechargeAsync then copies the
 * form into an ObjMobRecharge on the UI thread, sends it in the background and shows the answer.
 */
package com.bravano.itzswipe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.ActivityUtils;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.databinding.MobileRechargeFragBinding;
import com.bravano.itzswipe.object.ObjMobRecharge;
import com.bravano.itzswipe.object.ObjPrepaidOperator;
import com.bravano.itzswipe.object.ObjUtility;
import com.bravano.itzswipe.object.ObjWallet;

import java.util.ArrayList;

/**
 * Mobile recharge from the wallet: prepaid, postpaid or data card; operator (OperatorFragment),
 * mobile number, amount and the wallet to pay from (its PIN for wallets other than ASC/MSC), then
 * prepaidRechargeRequest 300. A "utility" argument (a recharge done before) fills the number and
 * operator.
 */
public class MobileRechargeFragment extends MasterFragment {

    private MobileRechargeFragBinding binding;
    /**
     * Filled in the same order as the spinner's labels, so a spinner position indexes this list
     * directly.
     */
    private ArrayList<ObjWallet> wallets = new ArrayList<>();
    private ArrayList<ObjPrepaidOperator> operators = new ArrayList<>();
    private ObjPrepaidOperator operator;
    /**
     * type is sent as request.type; operatorsKey chooses which stored operator list is shown and
     * read, and the two always change together.
     */
    private String type = "Prepaid";
    private String operatorsKey = "prepaidOperators";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MobileRechargeFragBinding.inflate(inflater, container, false);
        setToolBarTitle(getString(R.string.mobile_recharge), true);
        binding.rgRecharge.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbPostPaid_recharge) {
                type = "Postpaid";
                operatorsKey = "postpaidOperators";
            } else if (checkedId == R.id.rbDataCard_recharge) {
                type = "DataCard";
                operatorsKey = "dataCardOperators";
            } else {
                type = "Prepaid";
                operatorsKey = "prepaidOperators";
            }
            // The old operator came from another type's list, so it is cleared and must be picked
            // again.
            operator = null;
            binding.txtoperatorMobile.setText("");
        });
        // Not focusable, so a tap opens the operator list instead of the keyboard.
        binding.txtoperatorMobile.setFocusable(false);
        // operatorsKey is read at tap time, so the list opened matches the type currently checked.
        binding.txtoperatorMobile.setOnClickListener(v -> ActivityUtils.replaceFragment(
                getActivity().getSupportFragmentManager(), OperatorFragment.newInstance(operatorsKey), R.id.contentFrame, true));
        ArrayList<ObjWallet> stored = SettingPreferences.getWalletListValueFromPref(getActivity(), "walletList", null);
        ArrayList<String> names = new ArrayList<>();
        if (stored != null) {
            for (ObjWallet wallet : stored) {
                wallets.add(wallet);
                // A wallet with familyDesc "Cash" and balance 250.0 is shown as "Cash (₹ 250.0)".
                names.add(wallet.familyDesc + " (₹ " + wallet.balance + ")");
            }
        }
        binding.getWalletId.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, names));
        binding.btnRecharge.setOnClickListener(v -> {
            if (isValidated()) {
                new MobRechargeAsync().execute(MobileRechargeFragment.this);
            }
        });
        try {
            // A value of another type under "utility" throws ClassCastException, which the catch
            // below logs.
            ObjUtility utility = getArguments() == null ? null : (ObjUtility) getArguments().getSerializable("utility");
            if (utility != null) {
                binding.edtMobileNoMobrecharge.setText(utility.getMobile());
                // Marks a pick as made, so the next onResume applies the utility's position to the
                // list of the current key (prepaid unless changed). A null position becomes -1,
                // which onResume's range check skips.
                OperatorFragment.isFromOperator = true;
                OperatorFragment.positionOperator = utility.getPosition() == null ? -1 : utility.getPosition();
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again when OperatorFragment pops itself off the back stack, so the list is reloaded
        // for whatever type is checked now; it can be null.
        operators = SettingPreferences.getPreOperatorsListValueFromPref(getActivity(), operatorsKey, null);
        // An out-of-range position, such as 5 in a list of 3, leaves the operator unchanged.
        if (OperatorFragment.isFromOperator && operators != null
                && OperatorFragment.positionOperator >= 0 && OperatorFragment.positionOperator < operators.size()) {
            operator = operators.get(OperatorFragment.positionOperator);
            binding.txtoperatorMobile.setText(operator.name);
        }
        // Cleared whether or not it was applied, so a later resume does not reapply an old pick.
        OperatorFragment.isFromOperator = false;
    }

    private ObjWallet selectedWallet() {
        int pos = binding.getWalletId.getSelectedItemPosition();
        // With no wallets the spinner reports -1, which yields null here.
        return pos >= 0 && pos < wallets.size() ? wallets.get(pos) : null;
    }

    /**
     * Operator chosen, a 10-digit mobile number, an amount above 0, a wallet, and the PIN of a
     * wallet that needs one.
     */
    private boolean isValidated() {
        String error = null;
        String amount = binding.edtAmountMobrecharge.getText().toString();
        ObjWallet wallet = selectedWallet();
        if (operator == null) {
            error = "Please select operator";
        } else if (!binding.edtMobileNoMobrecharge.getText().toString().matches("[0-9]{10}")) {
            error = "Please enter valid mobile number";
        } else if (TextUtils.isEmpty(amount) || !amount.matches("[0-9]+(\\.[0-9]+)?") || Double.parseDouble(amount) <= 0) {
            error = getString(R.string.add_money_amount_validation);
        } else if (wallet == null) {
            error = "Please select wallet";
        } else if (needsPin(wallet) && TextUtils.isEmpty(binding.edtTransactionPINNoMobrecharge.getText())) {
            error = getString(R.string.edt_sm_bank_pin_validation);
        }
        if (error != null) {
            alertMessage(getActivity(), getString(R.string.alert_error), error);
            return false;
        }
        return true;
    }

    private static boolean needsPin(ObjWallet wallet) {
        return !(wallet.family.equalsIgnoreCase("ASC") || wallet.family.equalsIgnoreCase("MSC"));
    }

    class MobRechargeAsync extends SimpleAsyncReplacement<ObjMobRecharge, Void> {
        /**
         * Each task builds and sends one request; the fields are filled in onPreExecute because
         * they read views on the UI thread.
         */
        private final ObjMobRecharge request = new ObjMobRecharge();

        @Override
        protected void onPreExecute() {
            showProgressDialog(getActivity(), true);
            // Relies on isValidated having just passed, so operator and wallet are both set.
            ObjWallet wallet = selectedWallet();
            request.operatorId = operator.operatorId;
            request.operator = operator.name;
            request.type = type;
            request.mobileNo = binding.edtMobileNoMobrecharge.getText().toString();
            request.amount = binding.edtAmountMobrecharge.getText().toString();
            request.walletSerialId = wallet.serialId;
            // For ASC and MSC wallets no PIN is copied and the field keeps its default.
            if (needsPin(wallet)) {
                request.transactionPin = binding.edtTransactionPINNoMobrecharge.getText().toString();
            }
        }

        @Override
        protected ObjMobRecharge doInBackground(Void[] params) {
            return APIParser.parseMobRechData(new APIRequests(getActivity()).createMobRechargeReq(request), getActivity());
        }

        @Override
        protected void onPostExecute(ObjMobRecharge result) {
            showProgressDialog(getActivity(), false);
            // Nothing is shown if parsing gave no result or the fragment was removed while the
            // request ran.
            if (result == null || !isAdded()) {
                return;
            }
            // On "Y" only the amount is cleared, so number, operator and wallet stay ready for
            // another recharge. Codes other than "Y" or "N" show nothing.
            if ("Y".equalsIgnoreCase(result.responseCode)) {
                alertMessage(getActivity(), getString(R.string.success), result.responseDesc + "\nTransaction Id: " + result.transactionId);
                binding.edtAmountMobrecharge.setText("");
            } else if ("N".equalsIgnoreCase(result.responseCode)) {
                alertMessage(getActivity(), getString(R.string.alert_error), result.responseDesc);
            }
        }
    }
}
