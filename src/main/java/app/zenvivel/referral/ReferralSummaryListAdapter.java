/*
 * Renders each earnings entry as a row with its description, amount, expiry text and formatted
 * date. The expiry text is red when the parsed expiry date has passed and green otherwise. getView
 * inflates a fresh row and a fresh ViewHolder on every call, ignoring convertView, so no state
 * carries over between rows.
 */
package app.zenvivel.referral;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.user.points.ReferralSummaryObject;
import app.util.DateUtil;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReferralSummaryListAdapter extends ArrayAdapter<ReferralSummaryObject> {

    public LayoutInflater mInflater;
    public BaseDefaultActivity mActivity;

    public ReferralSummaryListAdapter(BaseDefaultActivity activity, int textViewResourceId, List<ReferralSummaryObject> referralSummaryObjects) {
        super(activity, textViewResourceId, referralSummaryObjects);
        mInflater = LayoutInflater.from(activity);
        this.mActivity = activity;
    }
    
        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            final ReferralSummaryObject pas = getItem(i);
            // convertView is not reused, so every call pays for a full inflate. In return, no
            // field set by an earlier row can leak into this one.
            View view =mInflater.inflate(R.layout.user_earning_cell, null);
            ViewHolder vh = new ViewHolder(view, mActivity);
            vh.setField(pas, mActivity, i);
            return view;
        }

     static class ViewHolder {
        private TextView tvReferName, tvReferViaCash, tvReferDate, tvReferType,tvPointExpiryDate;

        public ViewHolder(View v, BaseDefaultActivity activity) {
            tvReferName = (TextView) v.findViewById(R.id.tvReferName);
            tvReferViaCash = (TextView) v.findViewById(R.id.tvReferViaCash);
            tvReferDate = (TextView) v.findViewById(R.id.tvReferDate);
            tvPointExpiryDate = (TextView) v.findViewById(R.id.tvPointExpiryDate);
        }

        public void setField(ReferralSummaryObject rso, BaseDefaultActivity activity, int position){
            // Visibility is set again on every bind, so the expiry field always shows.
            tvPointExpiryDate.setVisibility(View.VISIBLE);
            tvReferName.setText(rso.getMisc());
            tvReferViaCash.setText(rso.getAmount() + "");
            // A zero or negative amount shows "-" in place of the expiry date, for example an
            // amount of 0.
            if(rso.getAmount() <= 0) {
                tvPointExpiryDate.setText("-");
            }else{
                tvPointExpiryDate.setText(rso.getExpiryDate());
            }
            // The expiry string must match the "dd MMM yyyy" pattern. If parsing fails, expiryDate
            // is null and the colour falls to green below.
            Date expiryDate = DateUtil.getDateFromStringFormat(rso.getExpiryDate(),"dd MMM yyyy");
            // The colour depends only on the date, not on the amount, so a past-dated row with
            // amount 0 shows a red "-".
            if (null != expiryDate && expiryDate.getTime() < Calendar.getInstance().getTimeInMillis()) {
                tvPointExpiryDate.setTextColor(activity.getResources().getColor(R.color.off_red));
            }else{
                tvPointExpiryDate.setTextColor(activity.getResources().getColor(R.color.green_refundable));
            }
            tvReferDate.setText(DateUtil.getDateStringForPointSummary(rso.getDate()));
        }


    }
}
