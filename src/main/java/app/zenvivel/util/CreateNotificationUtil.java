/*
 * Posts a system notification that opens a given activity when tapped. createNotification builds
 * the launch Intent and wraps it in a PendingIntent, createNotificationStructure adds the icons
 * and text, and the result is posted under the caller's id.
 */
package app.zenvivel.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.via.library.R;
import app.zenvivel.activity.NotificationActivity;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.categories.NavDrawerItem;

public class CreateNotificationUtil {

	public static void createNotification(Context context, String bigText,
			String bookingId, String msg, Class<? extends BaseDefaultActivity> nextClass, NavDrawerItem.DRAWER_ACTON drawerAction,int id) {
		try {

			Intent tripdetailIntent = new Intent(context, nextClass);
			if (drawerAction != null) {
				// The drawer action travels as its toString() text under the "drawer_action" key.
				tripdetailIntent.putExtra("drawer_action", drawerAction.toString());
			}
			// Every target except NotificationActivity starts as the root of a fresh task,
			// clearing whatever that task held.
			if (nextClass != NotificationActivity.class) {
				tripdetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			}

			PendingIntent intent = null;
			// For Android 31+ (S) the immutable flag is required
			if (Build.VERSION.SDK_INT >= 31) {
				// Request code 0 with FLAG_UPDATE_CURRENT means a later notification for the same
				// target activity overwrites the extras of an earlier pending intent, because
				// extras do not tell pending intents apart.
				intent = PendingIntent.getActivity(context, 0,
						tripdetailIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
			}
			else {
				intent = PendingIntent.getActivity(context, 0,
						tripdetailIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			}
			NotificationManager mNotifyMgr = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification = createNotificationStructure(context,
					msg, bigText, bookingId, intent).build();
			// Reusing an id replaces the notification already shown under it; if any step above
			// throws, the exception is caught and nothing is posted.
			mNotifyMgr.notify(id, notification);
		}	 catch (Exception e) {
		}
	}

	private static NotificationCompat.Builder createNotificationStructure(Context context,
			String msg, String bigText, String bookingId, PendingIntent intent) {
		NotificationCompat.Builder mBuilder;
		Bitmap bitMapLogo = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.new_logo);
		// The bookingId becomes the title, msg the collapsed text and bigText the expanded text.
		mBuilder = new NotificationCompat.Builder(
				context).setSmallIcon(R.drawable.white_notification_icon)
				.setLargeIcon(bitMapLogo).setContentTitle(bookingId)
				.setContentText(msg).setDefaults(Notification.DEFAULT_ALL)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(bigText));
		// Tapping the notification also dismisses it.
		mBuilder.setAutoCancel(true);

		mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
		/*
		 * When notification is tapped, it should start the intent
		 */
		mBuilder.setContentIntent(intent);

		return mBuilder;
	}

}
