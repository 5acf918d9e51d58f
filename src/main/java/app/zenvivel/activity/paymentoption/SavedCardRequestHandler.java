/*
 * Loads the user's saved cards and presents them on the payment screen; in deposit mode it loads
 * the deposit balance and distributor credit instead. executeCardRequest serves cards from the
 * stored user information when they are present; otherwise it fetches account details and
 * continues in onEndParsingResponse. Cards appear both in a pick-a-card dialog, skipped in
 * background mode, and as inline rows on the booking payment screen. Picking one in either place
 * passes the card to a credit card option handler. Balance and credit text go only to a
 * BookingPaymentOptionActivity.
 */
package app.zenvivel.activity.paymentoption;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.common.HttpLinks;
import app.common.eventtracker.TrackGeneralErrors;
import app.user.additional.UserInformation;
import app.util.CommonUtil;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.via.library.databinding.PaymentOptionsBinding;
import app.via.library.databinding.SavedCardDetailItemBinding;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.payment.ExpressCheckoutCardDetail;
import com.pelvevan.uapi.profile.AccountResponse;

import java.util.List;

public class SavedCardRequestHandler implements ResponseParserListener<AccountResponse> {

    /**
     * Cards last loaded from the cache or the server; both showCards and makeListButtons read
     * them.
     */
    public List<ExpressCheckoutCardDetail> cardList;
    /**
     * Only the two-argument constructor sets it; without it, picking a card in the dialog does
     * nothing.
     */
    public IPaymentHandler iPaymentHandler;
    private BaseDefaultActivity activity;
    private boolean getDepositBalance = false;
    /**
     * Set on each request; when true the selection dialog is not shown and makeListButtons may
     * open the saved card widget.
     */
    private boolean isBackground;

    public SavedCardRequestHandler(BaseDefaultActivity activity, IPaymentHandler iPaymentHandler) {
        this.activity = activity;
        this.iPaymentHandler = iPaymentHandler;
    }

    public SavedCardRequestHandler(BaseDefaultActivity activity) {
        this.activity = activity;
    }

    public SavedCardRequestHandler(BaseDefaultActivity activity, boolean getDepositBalance) {
        this.activity = activity;
        this.getDepositBalance = getDepositBalance;
    }

    public void executeCardRequest(boolean background) {
        this.isBackground = background;
        UserInformation userInfo = UIUtilities.getUserInformationByLoginStatus(activity);
        if(null==userInfo){
            return;
        }
        // Deposit mode asks the server every time; card mode does so only when no card list has
        // been stored yet. An empty stored list is not null, so it is shown without a request.
        if (userInfo.getExpressCheckoutCardDetails() == null || getDepositBalance) {

            ViaOkHttpClient<AccountResponse> apiHandler = new ViaOkHttpClient<>(activity, HttpLinks.LINK.ACCOUNT_DETAILS, null, this, "", "", "");
            apiHandler.execute();

        } else {
            cardList = userInfo.getExpressCheckoutCardDetails();
            showCards();
            makeListButtons();
        }

    }

    @Override
    public void onEndParsingResponse(AccountResponse apro) {
        if (apro == null)
            return;


        if (!StringUtil.isNullOrEmpty(apro.getErrorDetail())) {

            // Any error detail ends processing, with the message shown in a logout dialog and a
            // snackbar.
            activity.showLogoutDialog(apro.getErrorDetail());
            UIUtilities.showSnackBar(activity, apro.getErrorDetail());
            return;
        }


        // Deposit mode on any other activity falls through to the card branch.
        if (getDepositBalance && activity instanceof BookingPaymentOptionActivity) {
            // Without user details the balance text is empty; otherwise it reads " ( Balance: "
            // plus the formatted amount and " )".
            String depositAmount = (apro.getProfile().getUserDetails() != null)
                    ? " ( " + "Balance: " + Util.formatPrice(apro
                    .getProfile().getUserDetails().getDepositBalance(), ((B2CIndiaApp) activity
                    .getApplicationContext()).countryBit) + " )" : "";
            setDepositBalance(depositAmount);


            /********** Show distributor credit details *****************/

            double dis_bal = CommonUtil.parseDouble(apro.getDistributorCredit(), 0);

            // Credit that fails to parse falls back to 0, so it is shown only when it is positive.
            if(dis_bal>0) {
                depositAmount = " ( " + "Credit: " + Util.formatPrice(apro.getDistributorCredit(), ((B2CIndiaApp) activity
                        .getApplicationContext()).countryBit) + " )";
                setDistributedCredit(depositAmount);
            }

        } else {
            // The fetched list replaces the cached one in the stored user information, so the next
            // executeCardRequest can skip the network.
            cardList = apro.getExpressCheckoutCardDetails();

            /*******************update the list in the stored user info*******************************/

            UserInformation userInfo = UIUtilities.getUserInformationByLoginStatus(activity);
            userInfo.setExpressCheckoutCardDetails(cardList);
            UIUtilities.setUserInfoObject(activity, userInfo);

            showCards();
            makeListButtons();
        }

    }

    private void setDepositBalance(String depositBalance) {
        ((BookingPaymentOptionActivity) activity).setDepositBalance(depositBalance);
    }

     private void setDistributedCredit(String distributedCreditBalance) {
        ((BookingPaymentOptionActivity) activity).setDistributedCreditBalance(distributedCreditBalance);
    }

    /**
     * Only a CreditCardOptionHandler receives the card. If applying it throws, the user is asked
     * to choose another card and the failure is tracked with the card type. Any error in that
     * tracking is swallowed, so the alert still stands.
     */
    private void setSavedCardDetail(ExpressCheckoutCardDetail spec) {
        try {
            if (iPaymentHandler instanceof CreditCardOptionHandler)
                ((CreditCardOptionHandler) iPaymentHandler).setSavedCardDetail(spec);
        } catch (Exception e) {
            UIUtilities.showErrorWithOkButton(activity, R.string.select_another_saved_card);

            try {
                TrackGeneralErrors trackGeneralErrors = new TrackGeneralErrors("SavedCard", spec.getCardType().name());
                TrackingEventHandler.trackEvent(activity,
                        trackGeneralErrors.getEvent_primary_tracker(), trackGeneralErrors.getEventMap());
            }catch (Exception e1){/*DO Nothing*/}
        }
    }

    private void setIsSavedCreditCard() {
        if (iPaymentHandler instanceof CreditCardOptionHandler)
            ((CreditCardOptionHandler) iPaymentHandler).setIsSavedCreditCard(false);
    }

    private void showCards() {

        // Background loads only refresh the inline rows and never pop up the dialog.
        if (isBackground)
            return;
        final SavedCardDetailAdapter adapter = new SavedCardDetailAdapter(activity, R.layout.saved_card_detail_item, cardList, activity);

        AlertDialog.Builder alertDialogbBuilder = new AlertDialog.Builder(activity).setCustomTitle((UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.select_card))));

        alertDialogbBuilder.setCancelable(true);

        // With no cards the dialog shows a single message row. The delete icon slot is reused to
        // show a card image, and the card icon and separator are hidden.
        if (ListUtil.isEmpty(cardList)) {

            SavedCardDetailItemBinding savedCardDetailItemBinding = DataBindingUtil.inflate((LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE), R.layout.saved_card_detail_item, null, false);

            savedCardDetailItemBinding.tvSavedCardMasked.setText(activity.getString(R.string.no_credit_or_debit_cards_saved_yet));
            savedCardDetailItemBinding.icSavedCardIcon.setVisibility(View.GONE);
            savedCardDetailItemBinding.separator.setVisibility(View.GONE);
            savedCardDetailItemBinding.ivDeleteSavedCarDetail.setImageResource(R.drawable.credit_debit_card_dark);
            savedCardDetailItemBinding.ivDeleteSavedCarDetail.setVisibility(View.VISIBLE);

            alertDialogbBuilder.setView(savedCardDetailItemBinding.getRoot());
        } else
            alertDialogbBuilder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // Without a payment handler, tapping a card in the dialog has no effect.
                    if (iPaymentHandler != null)
                        setSavedCardDetail(adapter.getItem(which));
                }
            });

        alertDialogbBuilder.setNegativeButton(activity.getString(R.string.dialog_button_Cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        UIUtilities.showDialogWithGreenDivider(activity, alertDialogbBuilder);
    }

    /**
     * Rebuilds the inline saved card rows on the booking payment screen from cardList. Any other
     * activity, or an empty list, leaves the screen untouched.
     */
    public void makeListButtons() {
        if (!(activity instanceof BookingPaymentOptionActivity)) {
            return;
        }

        final BookingPaymentOptionActivity bpoActivity = (BookingPaymentOptionActivity) activity;
        final PaymentOptionsBinding binding = bpoActivity.binding;
        if (ListUtil.isEmpty(cardList)) {
            return;
        }
        // A background load reveals the saved card widget unless the flight block button has
        // already been pressed.
        if (isBackground && !bpoActivity.isFlightBlockPressed ) {
            bpoActivity.showSavedCardWidget();
        }
        // Clearing first keeps repeated calls from adding the same cards twice.
        binding.savedCardList.removeAllViews();
        int size = cardList.size();
        int i = 0;
        for (final ExpressCheckoutCardDetail item : cardList) {

            SavedCardDetailItemBinding savedCardDetailItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(bpoActivity),
                    R.layout.saved_card_detail_item,
                    null,
                    false
            );

            // Inline rows cannot delete cards, so their delete icon is hidden.
            savedCardDetailItemBinding.ivDeleteSavedCarDetail.setVisibility(View.GONE);

            String number = item.getNumber();
            savedCardDetailItemBinding.tvSavedCardMasked.setText(number);

            savedCardDetailItemBinding.icSavedCardIcon.setImageResource(UIUtilities.getCardImageFromCardtype(activity, item.getCardType()));
            savedCardDetailItemBinding.getRoot().setBackgroundResource(R.drawable.list_effect);

            // Tapping a row opens the credit option section, hides the choose-saved-card prompt
            // and applies this card.
            savedCardDetailItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bpoActivity.takeAction(R.id.llCreditOptionTitle);
                    binding.layoutCreditCartOption.llChooseSavedCard.setVisibility(View.GONE);
                    setSavedCardDetail(item);
                }
            });
            binding.savedCardList.addView(savedCardDetailItemBinding.getRoot());

            // separator line after every card except the last
            if (size - 1 != i++) {
                // The post-increment compares the old index: with three cards, indexes 0 and 1 get
                // a line and index 2 does not. The line goes inside the card's own row view, not
                // into the list container.
                View line = bpoActivity.getLayoutInflater().inflate(R.layout.line, (ViewGroup) savedCardDetailItemBinding.getRoot(), false);
                ((ViewGroup) savedCardDetailItemBinding.getRoot()).addView(line);
            }
        }

    }

}
