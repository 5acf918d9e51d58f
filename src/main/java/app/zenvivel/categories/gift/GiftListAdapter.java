/*
 * Renders each gift record as a list row and handles its button press. getView inflates or reuses
 * a row, and the ViewHolder kept in the row's tag rebinds the texts for the current GiftObject.
 * The gift's type picks which setup method fills the heading, description and button label.
 * Progress is measured against the referral count and refer rank saved in preferences, so those
 * values must be stored before the list is drawn for the row to show current numbers. The button
 * either starts a referral action on the activity or, once a recharge or voucher gift has enough
 * referrals, asks the owning GiftsFragment to switch to the top-up page.
 */
package app.zenvivel.categories.gift;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.renvirix.GiftObject;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.PreferenceManagerHelper;

import com.helpshift.support.Support;

/**
 * GiftsFragment fills this adapter through addAll. The textViewResourceId is only handed to
 * ArrayAdapter, because getView inflates gift_item itself.
 */
public class GiftListAdapter extends ArrayAdapter<GiftObject> {
    public LayoutInflater mInflater;

    public BaseDefaultActivity activity;
    public GiftsFragment giftFragment;


    public GiftListAdapter(BaseDefaultActivity context,
                           int textViewResourceId,
                           GiftsFragment giftFragment) {
        super(context, textViewResourceId);
        mInflater = LayoutInflater.from(context);
        this.activity = context;
        this.giftFragment = giftFragment;

    }

    @Override
    public View getView(
            int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final GiftObject item = getItem(position);
        // A recycled row already carries its holder in the tag, which the ViewHolder constructor
        // set, so view lookups by id happen once per inflated row.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.gift_item, null);
            holder = new ViewHolder(convertView, activity);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs for new and recycled rows alike, so a reused row shows the current item
        // rather than the one it last held.
        holder.setField(item, activity, giftFragment);
        return convertView;
    }

    /**
     * Caches a row's views and the gift last bound to it. The two click listeners are created once
     * per holder and read the gift, activity and fragment fields at click time, so after a rebind
     * they act on the newly bound gift.
     */
    static class ViewHolder {

        TextView tvHeading;
        TextView tvDescription;
        TextView tvGiftTitle;
        TextView tvGiftDesc;
        TextView tvExpiryDate;
        TextView tvTermAndCondition;
        Button bStartEarning;

        private GiftObject gift;
        private BaseDefaultActivity activity;
        private GiftsFragment giftFragment;

        /**
         * The activity argument is not stored here. The activity field stays null until setField
         * runs, and getView calls setField right after construction.
         */
        public ViewHolder(View view, BaseDefaultActivity activity) {
            bindviews(view);

            view.setTag(this);
        }

        private void bindviews(View view) {
            tvHeading = (TextView) view.findViewById(R.id.tvHeading);
            tvDescription = (TextView) view.findViewById(R.id.tvDescription);
            tvGiftTitle = (TextView) view.findViewById(R.id.tvGifTitle);
            tvGiftDesc = (TextView) view.findViewById(R.id.tvGiftDesc);
            tvExpiryDate = (TextView) view.findViewById(R.id.tvExpiryDate);
            tvTermAndCondition = (TextView) view.findViewById(R.id.tvTermAndCondition);
            bStartEarning = (Button) view.findViewById(R.id.bStartEarning);

        }

        /**
         * True when the saved referral count meets or exceeds what the gift needs, with an unsaved
         * count read as 0. For example, a gift needing 5 gives true with a stored count of 5 and
         * false with a count of 3. The method reads the gift and activity fields, so setField must
         * assign them first.
         */
        private boolean isIlligibleForRecharge() {
            int referralCount = PreferenceManagerHelper.getInt(activity,
                    PreferenceKey.USER_REFERRAL_COUNT_FOR_RECHARGE, 0);
            return gift.getReferralCount() <= referralCount;
        }

        public void setField(final GiftObject gift, BaseDefaultActivity activity, GiftsFragment giftFragment) {
            // The fields are assigned before anything else because the setup methods and the click
            // listeners read these fields, not the parameters.
            this.gift = gift;
            this.activity = activity;
            this.giftFragment = giftFragment;
            // The expiry is hidden by default so that a recycled row which showed an expiry does
            // not keep it when the new gift has none.
            tvExpiryDate.setVisibility(View.GONE);
            if (!StringUtil.isNullOrEmpty(gift.getGiftExpiry())) {
                tvExpiryDate.setVisibility(View.VISIBLE);
                tvExpiryDate.setText(gift.getGiftExpiry());
            }

            tvTermAndCondition.setOnClickListener(termsAndConditionListener);

            this.tvGiftDesc.setText(gift.getGiftDesc());

            tvGiftTitle.setText(gift.getGiftTitle());
            // This is the default label, which the recharge, voucher and ticket setups may replace
            // below.
            bStartEarning.setText(activity.getResources().getString(R.string.share_earn));
            // Uses the same parse call, with RECHARGE as the third argument, as the click
            // listener, so the row's appearance and its click action follow the same type.
            switch (EnumFactory.getEnumParse(gift.getGiftType(), EnumFactory.GIFT_TYPE.class, EnumFactory.GIFT_TYPE.RECHARGE)) {
                case MISC:
                    tvHeading.setText(gift.getGiftHeading());
                    tvDescription.setText(gift.getGiftTitle());
                    break;
                case RECHARGE:
                    setupRechargeModule(gift, activity);
                    break;
                case VOUCHER:
                    setupVoucherModule(gift, activity);
                    break;
                case TICKET_WINNER:
                    setupTicketWinnerModule(gift, activity);
                    break;
            }

            bStartEarning.setOnClickListener(startEarningOnClickListener);
        }

        private void setupVoucherModule(GiftObject gift, BaseDefaultActivity activity) {
            tvGiftDesc.setText("\u20b9 " + gift.getGiftAmount());
            if (!isIlligibleForRecharge()) {
                int referralCount = PreferenceManagerHelper.getInt(activity,
                        PreferenceKey.USER_REFERRAL_COUNT_FOR_RECHARGE, 0);

                // Always positive here, because this branch runs only when the stored count is
                // below the gift's requirement. A gift needing 5 with 3 stored shows "Just 2
                // more".
                int nReferralPending =  gift.getReferralCount() - referralCount;
                tvHeading.setText(
                        Html.fromHtml("<font color=\"#12B58A\">Just " + nReferralPending + " more</font> referrals away!"));
                tvDescription.setText("Refer via app & earn \u20b9 " + gift.getGiftAmount() + " recharge.");
                bStartEarning.setText(activity.getResources().getString(R.string.share_earn));
            } else {
                tvHeading.setText("Congrats!");
                bStartEarning.setText("Claim reward");
                tvDescription.setText("You have earned \u20b9 " + gift.getGiftAmount()+ " "+ gift.getGiftTitle());
            }

        }

        /**
         * Shows the same progress text as the voucher setup. Only the reached-goal wording
         * differs.
         */
        private void setupRechargeModule(GiftObject gift, BaseDefaultActivity activity) {
            tvGiftDesc.setText("\u20b9 " + gift.getGiftAmount());
            if (!isIlligibleForRecharge()) {
                int referralCount = PreferenceManagerHelper.getInt(activity,
                        PreferenceKey.USER_REFERRAL_COUNT_FOR_RECHARGE, 0);

                int nReferralPending =  gift.getReferralCount() - referralCount;
                tvHeading.setText(
                        Html.fromHtml("<font color=\"#12B58A\">Just " + nReferralPending + " more</font> referrals away!"));
                tvDescription.setText("Refer via app & earn \u20b9 " + gift.getGiftAmount() + " recharge.");
                bStartEarning.setText(activity.getResources().getString(R.string.share_earn));
            } else {
                tvHeading.setText("Congrats!");
                bStartEarning.setText("Recharge Now");
                tvDescription.setText("You have earned \u20b9 " + gift.getGiftAmount() + " recharge.");
            }
        }

        private void setupTicketWinnerModule(GiftObject gift, BaseDefaultActivity activity) {
            int rank = PreferenceManagerHelper.getInt(activity,
                    PreferenceKey.REFER_RANK, 0);

            // Ranks 1 to 5 count as winners. A rank of 0, the value when no rank is saved, falls
            // to the else branch.
            if (rank <= 5 && rank > 0) {
                tvHeading.setText("Congrats!");
                tvDescription.setText(activity.getResources().getString(R.string.winner_statement));
                bStartEarning.setText("Claim Reward");
            } else {
                tvHeading.setText(gift.getGiftItem());
                // For a rank above 5 the number itself is shown; rank 8 reads "Just 8 rank away".
                // A rank of 0 or below gets the generic statement instead.
                if (rank>0) {
                    tvDescription.setText(Html.fromHtml("<font color=\"#12B58A\">Just "+rank+" rank</font> away from a Free Ticket!"));
                } else {
                    tvDescription.setText(activity.getResources().getString(R.string.refer_earn_free_ticket_statement));
                }

                bStartEarning.setText(activity.getResources().getString(R.string.share_earn));
            }

        }

        View.OnClickListener termsAndConditionListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Support.showSingleFAQ(activity, gift.getHelpShiftId());
            }

        };

        View.OnClickListener startEarningOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recharge and voucher gifts use the same threshold as isIlligibleForRecharge.
                // Below the requirement the user is sent to refer more; otherwise the gift goes to
                // the top-up page.
                switch (EnumFactory.getEnumParse(gift.getGiftType(), EnumFactory.GIFT_TYPE.class, EnumFactory.GIFT_TYPE.RECHARGE)) {
                    case RECHARGE:
                    case VOUCHER:
                        int referralCount = PreferenceManagerHelper.getInt(activity, PreferenceKey.USER_REFERRAL_COUNT_FOR_RECHARGE, 0);
                        if  (referralCount < gift.getReferralCount()) {
                            // getClass().getName() here returns the name of this anonymous
                            // listener class.
                            activity.startReferAction(getClass().getName());
                        }
                        else{
                            giftFragment.goToTopUpFragment(gift);
                        }
                        break;
                    default:
                        activity.startReferAction(getClass().getName());
                        break;
                }
            }
        };

    }
}
