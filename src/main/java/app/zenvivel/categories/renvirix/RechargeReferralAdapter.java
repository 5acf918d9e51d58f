/*
 * Shows each referral entry as a list row with the referred email and whether it was used for a
 * recharge. Row views are recycled, and a holder stored in the view tag keeps the two lookups by
 * id to once per inflated view. RechargeReferralDetailsHandler fills it with the parsed list and
 * passes it to a dialog builder.
 */
package app.zenvivel.categories.renvirix;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.renvirix.ReferralDetails;
import app.via.library.R;

import java.util.List;

public class RechargeReferralAdapter extends ArrayAdapter<ReferralDetails> {
    private Context context;

    public RechargeReferralAdapter(Context context, int resource, List<ReferralDetails> objects) {
        super(context, resource, objects);
        this.context = context;

    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final ReferralDetails referrenceDetails = getItem(position);
        // A null convertView means there is no row to reuse, so the layout is inflated and its
        // holder is attached as the tag. Otherwise the holder comes back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.referred_friends_dialog, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvFriendsEmail.setText(referrenceDetails.getReferredEmail());
        // The boolean is shown as the literal text "Yes" or "No".
        holder.tvUsedForRecharge.setText(referrenceDetails.isUsedForRecharge() ? "Yes" : "No");
        return convertView;
    }

    /**
     * Keeps the two row TextViews so rebinding a recycled row skips findViewById.
     */
    static class ViewHolder {
        public TextView tvFriendsEmail, tvUsedForRecharge;

        public ViewHolder(View v) {
            bindViews(v);
        }

        private void bindViews(View v) {
            tvFriendsEmail = (TextView) v.findViewById(R.id.tvFriendEmail);
            tvUsedForRecharge = (TextView) v.findViewById(R.id.tvUsedForRecharge);
        }
    }
}
