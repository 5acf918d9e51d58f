/*
 * Turns each stored notification into a list row showing its title and alert text, where tapping
 * the text opens a details dialog and a share action sends it on. Each bound row gets fresh
 * listener objects that capture that row's notification, so a recycled row does not keep the
 * previous item's actions. The details dialog offers a button that hands the notification's deep
 * link to HelpshiftUtil. Two further listeners mark a notification liked or disliked, save it, and
 * report it on the row found in the clicked view's tag.
 */
package app.zenvivel.activity.NotificationCenter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.common.response.NotificationResponseObject;
import app.db.NotificationResponseObjectDB;
import app.util.FPair;
import app.util.HelpshiftUtil;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import java.util.List;

public class NotificationCenterListAdapter extends ArrayAdapter<NotificationResponseObject> {
    public BaseDefaultActivity mActivity;
    public LayoutInflater mInflater;
    /**
     * Shared by all rows and reassigned on every getView call, so they only point at the row
     * currently being bound.
     */
    private TextView tvNotification, tvShare, tvNotificationTitle, tvWarning;

    /**
     * getView is overridden, so the resource id passed to ArrayAdapter (0 from
     * NotificationCenterActivity) is not used to build rows.
     */
    public NotificationCenterListAdapter(NotificationCenterActivity activity, int resId, List<NotificationResponseObject> list) {
        super(activity, resId, list);
        this.mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final NotificationResponseObject nro = getItem(position);
        // Reuses a recycled row when given one; otherwise inflates notification_cell without a
        // parent.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.notification_cell, null);
        }
        tvNotification = (TextView) convertView.findViewById(R.id.tvNotification);
        tvShare = (TextView) convertView.findViewById(R.id.tvShare);
        tvWarning = (TextView) convertView.findViewById(R.id.tvWarning);
        tvNotificationTitle = (TextView) convertView.findViewById(R.id.tvNotificationTitle);

        // Reset on each bind because a recycled row may still show a like or dislike message.
        tvWarning.setVisibility(View.GONE);

        tvNotificationTitle.setText(nro.getTitle());
        tvNotification.setText(nro.getAlert());
        // New listeners per bind tie the click to this position's notification.
        tvNotification.setOnClickListener(new NotificationOnClickListener(nro));
        tvShare.setOnClickListener(new ShareOnclickListner(nro));
        return convertView;
    }

    View.OnClickListener likeOnclickListner = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Expects the clicked view's tag to be an FPair of the notification and its row view;
            // any other tag fails the cast.
            FPair<NotificationResponseObject, View> fp = (FPair<NotificationResponseObject, View>) v.getTag();
            NotificationResponseObject nro = fp.first;
            // "L" marks the item liked; it is written back through
            // NotificationResponseObjectDB.add, then the row's warning text and an alert report
            // it.
            nro.setLike_DisLike("L");
            NotificationResponseObjectDB.add(mActivity, nro, null);
            View parent = fp.second;
            parent.findViewById(R.id.tvWarning).setVisibility(View.VISIBLE);
            ((TextView) parent.findViewById(R.id.tvWarning)).setText(mActivity.getString(R.string.liked_this_notificaiton));

            UIUtilities.showConfirmationAlert(mActivity, mActivity.getString(R.string.liked_this_notificaiton), nro.getAlert());
        }
    };
    View.OnClickListener disLikeOnclickListner = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            FPair<NotificationResponseObject, View> fp = (FPair<NotificationResponseObject, View>) v.getTag();
            NotificationResponseObject nro = fp.first;
            // Same flow as the like listener, using "D" and the disliked message.
            nro.setLike_DisLike("D");
            NotificationResponseObjectDB.add(mActivity, nro, null);
            View parent = fp.second;
            parent.findViewById(R.id.tvWarning).setVisibility(View.VISIBLE);
            ((TextView) parent.findViewById(R.id.tvWarning)).setText(mActivity.getString(R.string.disliked_this_notificaiton));

            UIUtilities.showConfirmationAlert(mActivity, mActivity.getString(R.string.disliked_this_notificaiton), nro.getAlert());
        }
    };

    class NotificationOnClickListener implements View.OnClickListener {
        public final NotificationResponseObject nro;

        public NotificationOnClickListener(NotificationResponseObject nro) {
            this.nro = nro;
        }

        @Override
        public void onClick(View v) {
            // Only the dialog's show-details button leads on to the deep link.
            UIUtilities.showConfirmationAlert(mActivity, nro.getTitle(), nro.getAlert(), mActivity.getString(R.string.show_details), new ShowOnClickListner(nro));
        }

        class ShowOnClickListner implements DialogInterface.OnClickListener {
            public final NotificationResponseObject nro;

            public ShowOnClickListner(NotificationResponseObject nro) {
                this.nro = nro;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                HelpshiftUtil.notificationDeepLinkClickHandler(mActivity, nro.getDeepLink());
            }

        }
    }

    class ShareOnclickListner implements View.OnClickListener {
        public final NotificationResponseObject nro;

        public ShareOnclickListner(NotificationResponseObject nro) {
            this.nro = nro;
        }

        @Override
        public void onClick(View v) {
            // Shares the title and alert text through UIUtilities.shareUS.
            UIUtilities.shareUS(mActivity, nro.getTitle(), nro.getAlert());
        }
    }
}
