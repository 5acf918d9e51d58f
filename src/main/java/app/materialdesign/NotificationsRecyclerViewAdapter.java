/*
 * Binds each stored notification to a card showing its title, alert text and image, and handles
 * taps on the row and on its share button. The fragment passes in the activity and the list;
 * onCreateViewHolder inflates notification_cell, NotificationsViewHolder looks up its four views
 * once, and onBindViewHolder fills them for each position. Tapping a row opens a confirmation
 * dialog whose confirm button passes the notification's deep link to a helper. Tapping share
 * passes the title and alert text to a share helper.
 */
package app.materialdesign;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.response.NotificationResponseObject;
import app.util.HelpshiftUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import java.util.List;

public class NotificationsRecyclerViewAdapter extends RecyclerView.Adapter<NotificationsRecyclerViewAdapter.NotificationsViewHolder>{

	public LayoutInflater mInflater;
	public BaseDefaultActivity mActivity;
	private List<NotificationResponseObject> summaryList;

	@Override
	public NotificationsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.notification_cell, parent, false);
		return new NotificationsViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(NotificationsViewHolder holder, final int position) {
		//set data here
		NotificationResponseObject nro = summaryList.get(position);
		holder.tvNotificationTitle.setText(nro.getTitle());
		holder.tvNotification.setText(nro.getAlert());
		// A non-empty image URL is loaded into the image view; otherwise the bundled placeholder
		// drawable is shown.
		if(!StringUtil.isNullOrEmpty(nro.getImgUrl())){
			UIUtilities.setImageUsingGlide(nro.getImgUrl(), holder.ivNotification);
		}else{
			holder.ivNotification.setImageResource(R.drawable.notification_dummy);
		}
		// New listeners are made on every bind, so a recycled holder acts on the notification it
		// now shows, not one it showed earlier.
		holder.itemView.setOnClickListener(new NotificationOnClickListener(nro));

		holder.tvShare.setOnClickListener(new ShareOnclickListner(nro));
	}

	@Override
	public int getItemCount() {
		// The count comes from the list reference given to the constructor; later changes to that
		// list show only after a notify call.
		return summaryList.size();
	}

	public NotificationsRecyclerViewAdapter(BaseDefaultActivity context,
	                                        List<NotificationResponseObject> summaryList) {
		this.mActivity = context;
		this.summaryList = summaryList;
	}


	public class NotificationsViewHolder extends RecyclerView.ViewHolder {

		private TextView tvNotification;
		private ImageView ivNotification;
		private TextView tvShare;
		private TextView tvNotificationTitle;

		public NotificationsViewHolder(View itemView) {
			super(itemView);
			tvNotification = itemView.findViewById(R.id.tvNotification);
			ivNotification = itemView.findViewById(R.id.ivNotification);
			tvShare = itemView.findViewById(R.id.tvShare);
			tvNotificationTitle = itemView.findViewById(R.id.tvNotificationTitle);
		}
	}

	class NotificationOnClickListener implements View.OnClickListener {


		public final NotificationResponseObject nro;

		public NotificationOnClickListener(NotificationResponseObject nro) {
			this.nro = nro;

		}

		@Override
		public void onClick(View v) {
			// The dialog repeats the title and alert text and offers a "show details" button wired
			// to ShowOnClickListner.
			UIUtilities.showConfirmationAlert(mActivity, nro.getTitle(), nro.getAlert(), mActivity.getString(R.string.show_details), new ShowOnClickListner(nro));

		}

		class ShowOnClickListner implements DialogInterface.OnClickListener {

			public final NotificationResponseObject nro;

			public ShowOnClickListner(final NotificationResponseObject nro) {
				this.nro = nro;
			}

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The stored deep link and the activity go to the helper, which does the
				// navigation.
				HelpshiftUtil.notificationDeepLinkClickHandler(mActivity, nro.getDeepLink());
			}
		}
	}

	class ShareOnclickListner implements View.OnClickListener {

		public final NotificationResponseObject nro;

		public ShareOnclickListner(final NotificationResponseObject nro) {
			this.nro = nro;

		}

		@Override
		public void onClick(View v) {
			// Sharing sends only the title and alert text, not the image or the deep link.
			UIUtilities.shareUS(mActivity, nro.getTitle(), nro.getAlert());

		}

	}

}
