/*
 * Builds the wallet section of the payment screen from the configuration's wallet list. The
 * constructor takes that list and may put one extra configured sub-medium first. addWalletPayments
 * then gives each wallet that has a description in the WALLET_DESCRIPTION map its own row. The
 * rest are collected behind a single "other wallets" entry, and the method finishes by drawing the
 * logo preview strip. Every click installs a CommonWalletPaymentOptionHandler on the activity and
 * calls takeAction.
 */
package app.zenvivel.activity.paymentoption;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.common.HttpLinks;
import app.common.response.GKeyValueDatabase;
import app.util.CommonUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.via.library.databinding.WalletTemplateBinding;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.UIUtilities;

import com.google.gson.reflect.TypeToken;
import com.pelvevan.uapi.payment.PaymentConfigurationResponse;
import com.pelvevan.uapi.payment.SubMedium;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WalletHandler {

    private BookingPaymentOptionActivity activity;
    public List<SubMedium> paymentSubMediumList;
    /**
     * Filled by addWalletPayments. A second call would append the same wallets again and add
     * duplicate rows, so the method is meant to run once per handler.
     */
    public List<SubMedium> otherWallets;


    public WalletHandler(BookingPaymentOptionActivity activity, PaymentConfigurationResponse paymentConfigurationResponse) {
        this.activity = activity;
        // The empty lists are placeholders; paymentSubMediumList is replaced two lines below by
        // the configuration's list.
        paymentSubMediumList = new ArrayList<>();
        otherWallets = new ArrayList<>();
        paymentSubMediumList = paymentConfigurationResponse.getWalletList();
        SubMedium bajajFinserv = paymentConfigurationResponse.getBajajFinserv();
        // parseBoolean defaults to false, so a missing or unparsable flag leaves the extra
        // sub-medium out. Index 0 puts it first both in the rows and in the logo strip.
        if (bajajFinserv != null && CommonUtil.parseBoolean(KeyValueDatabase.getValueFor(activity,
                GKeyValueDatabase.KEY.BAJAJ_FINSERV_ENABLED), false)) {
            paymentSubMediumList.add(0,bajajFinserv);
        }
    }

    public void addWalletPayments() {
        // For any country bit other than 16, wallets are split by description. For 16, the whole
        // list goes behind the single entry, whose title changes to the bank direct debit text.
        if(((B2CIndiaApp)activity.getApplicationContext()).countryBit != 16)
        {
            LayoutInflater inflater = LayoutInflater.from(activity);

            // The description map is keyed by sub-medium id and parsed from the key-value store on
            // each call.
            Type type = new TypeToken<Map<Integer, String>>(){}.getType();
            Map<Integer, String> objectsMap = (Map<Integer, String>) Util.parseGson(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.WALLET_DESCRIPTION), type);

            for (SubMedium subMedium : this.paymentSubMediumList) {
                // wallets without a description are listed under other wallets
                if(StringUtil.isNullOrEmpty(objectsMap.get(subMedium.getId()))) {
                    otherWallets.add(subMedium);
                    continue;
                }

                // Inflated without attaching to the parent, then added explicitly below. The
                // SubMedium stored as the root's tag is read back by the shared click path.
                WalletTemplateBinding binding = DataBindingUtil.inflate(inflater,
                        R.layout.wallet_template,
                        activity.binding.llWallet,
                        false);

                binding.tvWallet.setText(subMedium.getCode());
                binding.itvWallet.setText(com.bravano.itzswipe.R.string.icon_wallet);

                binding.getRoot().setTag(subMedium);
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SubMedium subMedium = (SubMedium) v.getTag();
                        handleWalletClick(subMedium, v);
                    }
                });
                activity.binding.llWallet.addView(binding.getRoot());
            }
        } else {
            // The same list object is used, so the single entry then covers every wallet.
            otherWallets = paymentSubMediumList;
            activity.binding.tvOtherWalletOption.setText(activity.getResources().getString(R.string.bank_direct_debit));
        }

        // This entry passes no selected medium and the full otherWallets list, letting the handler
        // present the choice.
        activity.binding.llOtherWalletOptionTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.mPaymentHandler = new CommonWalletPaymentOptionHandler(activity, null, otherWallets);
                activity.takeAction(v.getId());
            }
        });

        // With no leftover wallets the "other wallets" row is hidden.
        if(otherWallets.isEmpty()) {
            activity.binding.llOtherWalletOptionTitle.setVisibility(View.GONE);
        } else {
            activity.binding.llOtherWalletOptionTitle.setVisibility(View.VISIBLE);
        }

        addBankLogo();
    }

    /**
     * Records the chosen sub-medium and its type on the activity, installs a single-medium handler
     * and titles the action bar with its code. takeAction receives the view id, or the code when
     * the view has no positive id.
     */
    private void handleWalletClick(SubMedium subMedium, View v) {
        activity.setPaymentSubType(subMedium, subMedium.getType());
        activity.mPaymentHandler = new CommonWalletPaymentOptionHandler(activity, subMedium, null);
        UIUtilities.setActionBarTitle(activity, subMedium.getCode());
        if(v.getId() <= 0) {
            activity.takeAction(subMedium.getCode());
        } else {
            activity.takeAction(v.getId());
        }
    }

    /**
     * Clears the strip first, so repeated calls replace the logos instead of stacking them. Logos
     * come from the full list, including wallets behind the "other" entry. Example: 5 sub-mediums
     * give 3 logos and "+2"; 3 give 3 logos and no counter.
     */
    private void addBankLogo() {

        activity.binding.llWalletImages.removeAllViews();

        LayoutInflater wLayoutInflater = LayoutInflater.from(activity.getBaseContext());
        int i = 0;

        int imageCount = paymentSubMediumList.size();
        if (imageCount > 3) {
            imageCount = imageCount - 3;
            for (i = 0; i <= 2; i++) {
                View convertView = wLayoutInflater.inflate(R.layout.iv_bank_logo, null, false);
                ImageView bankLogo = ((ImageView) convertView.findViewById(R.id.iv));
                UIUtilities.setImageUsingGlide(HttpLinks.getPaymentModeLogo(paymentSubMediumList.get(i).getId()), bankLogo, R.drawable.credit_debit_card_light);
                activity.binding.llWalletImages.addView(convertView);
            }

            View convertView = wLayoutInflater.inflate(R.layout.tv_bank_count, null, false);
            ((TextView) convertView.findViewById(R.id.tv)).setText("+" + imageCount);
            activity.binding.llWalletImages.addView(convertView);
        } else {
            for (SubMedium subMedium : paymentSubMediumList) {
                View convertView = wLayoutInflater.inflate(R.layout.iv_bank_logo, null, false);
                ImageView bankLogo = ((ImageView) convertView.findViewById(R.id.iv));
                UIUtilities.setImageUsingGlide(HttpLinks.getPaymentModeLogo(subMedium.getId()), bankLogo, R.drawable.credit_debit_card_light);
                activity.binding.llWalletImages.addView(convertView);
            }
        }

    }
}
