/*
 * Lists the user's saved cards with a delete icon on each row. Deleting a card needs confirmation;
 * then it sends the removal request, drops the card from the list shown and writes the shorter
 * list back into the stored user information. Each row's delete icon carries its card as a view
 * tag, so one shared listener serves every row.
 */
package app.zenvivel.activity.paymentoption;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import app.user.additional.UserInformation;
import app.via.library.R;
import app.via.library.databinding.SavedCardDetailItemBinding;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.payment.ExpressCheckoutCardDetail;

import java.util.List;

public class SavedCardDetailAdapter extends ArrayAdapter<ExpressCheckoutCardDetail> {

    private LayoutInflater inflater;
    private BaseDefaultActivity activity;
    /**
     * The same list object is handed to the ArrayAdapter superclass, so removing from it changes
     * what the adapter shows once notifyDataSetChanged runs.
     */
    private List<ExpressCheckoutCardDetail> eCheckOutList;
    public SavedCardDetailAdapter(Context context, int resource, List<ExpressCheckoutCardDetail> objects,
                                  BaseDefaultActivity activity) {
        super(context, resource, objects);
        this.eCheckOutList = objects;
        this.activity = activity;
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpressCheckoutCardDetail expressCheckoutCardDetail = getItem(position);
        SavedCardDetailItemBinding savedCardDetailItemBinding;

        // A recycled row already has a data binding attached, so it is fetched rather than
        // inflated again.
        if (null == convertView) {
            savedCardDetailItemBinding = DataBindingUtil.inflate(inflater, R.layout.saved_card_detail_item, null, false);
        } else {
            savedCardDetailItemBinding = DataBindingUtil.getBinding(convertView);
        }

        // Listener and tag are set on every call, because a recycled row would otherwise still
        // point at its previous card.
        savedCardDetailItemBinding.ivDeleteSavedCarDetail.setOnClickListener(deleteSavedCardDetail);
        savedCardDetailItemBinding.ivDeleteSavedCarDetail.setTag(expressCheckoutCardDetail);

        String number = expressCheckoutCardDetail.getNumber();
        savedCardDetailItemBinding.tvSavedCardMasked.setTextSize(16.0f);
        savedCardDetailItemBinding.tvSavedCardMasked.setText(number);

        savedCardDetailItemBinding.icSavedCardIcon.setImageResource(UIUtilities.getCardImageFromCardtype(activity, expressCheckoutCardDetail.getCardType()));

        return savedCardDetailItemBinding.getRoot();

    }

    View.OnClickListener deleteSavedCardDetail = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ExpressCheckoutCardDetail cardDetail = (ExpressCheckoutCardDetail) view.getTag();
            showDialog(cardDetail);
        }
    };

    /**
     * Starts the removal on the server; the caller updates the local list without waiting for its
     * result.
     */
    public void deleteSavedCardDetail(ExpressCheckoutCardDetail spec) {
        RemoveSavedCardRequestHandler removeSavedCardRequestHandler = new RemoveSavedCardRequestHandler(activity, spec);
        removeSavedCardRequestHandler.executeRemoveSavedCardRequest();
    }

    private void showDialog(ExpressCheckoutCardDetail exCheckOut) {

        UIUtilities.showConfirmationAlert(getContext(),
                activity.getString(R.string.confirm_Delete),
                activity.getString(R.string.are_you_sure_you_want_to_delete),
                activity.getString(R.string.dialog_button_Ok),
                activity.getString(R.string.dialog_button_Cancel),

                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The stored user information gets the same shortened list, so later reads
                        // of cached cards no longer include the removed one.
                        deleteSavedCardDetail(exCheckOut);
                        eCheckOutList.remove(exCheckOut);
                        UserInformation spec = UIUtilities.getUserInformationByLoginStatus(activity);
                        spec.setExpressCheckoutCardDetails(eCheckOutList);
                        UIUtilities.setUserInfoObject(activity, spec);

                        // Redraws the rows from the shortened list before the confirmation dialog
                        // closes.
                        notifyDataSetChanged();
                        dialog.dismiss();

                    }
                },

                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, true);

    }


}
