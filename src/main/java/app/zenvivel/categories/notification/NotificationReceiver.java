/*
 * Takes the JSON string from a broadcast's "data" extra, parses it into a
 * NotificationResponseObject and stores it in the local notification database. A broadcast without
 * extras is ignored. If parsing yields null, nothing is stored. peekService only logs before
 * delegating to the default behaviour.
 */
package app.zenvivel.categories.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.common.ReflectionParser;
import app.common.response.NotificationResponseObject;
import app.db.NotificationResponseObjectDB;
import app.zenvivel.util.Log;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("on receive","on receive");
        if(intent.getExtras() != null ) {
            String notificationObjectJson  = intent.getExtras().getString("data");
            ReflectionParser<NotificationResponseObject> reflectionParser = new ReflectionParser<>();
            NotificationResponseObject notificationResponseObject = reflectionParser.getResponseObjectJson(null,NotificationResponseObject.class,notificationObjectJson);
            // A failed parse is skipped here, so only objects that parsed are added.
            if(notificationResponseObject != null)
            NotificationResponseObjectDB.add(context,notificationResponseObject,null);
        }
    }

    @Override
    public IBinder peekService(Context myContext, Intent service) {
        Log.i("on receive","on peek");
        return super.peekService(myContext, service);
    }
}
