/*
 * Feeds a list widget with one NotificationView per ObjNotificationData entry in the supplied
 * list. getCount reports the list size. getView either builds a new NotificationView or reuses the
 * recycled one it is handed, then copies the entry's date, message, time and header into it.
 */
package com.bravano.itzswipe.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravano.itzswipe.View.NotificationView;
import com.bravano.itzswipe.object.ObjNotificationData;

import java.util.ArrayList;

public class NotificationAdapter extends BaseAdapter {

    Context mContext;
    ArrayList<ObjNotificationData> arrayListNotificationDatas;

    public NotificationAdapter(Context mContext, ArrayList<ObjNotificationData> arrayListNotificationDatas) {

        this.arrayListNotificationDatas = arrayListNotificationDatas;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The row count follows the list directly, so an empty list shows no rows and a null list
        // would throw here.
        return arrayListNotificationDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        NotificationView mNotificationView;

        // Both branches set the same four fields. The recycled branch must set them too, because a
        // reused view still shows the text of the row it last displayed.
        if(convertView == null){

            mNotificationView = new NotificationView(mContext);
            mNotificationView.setStrNotificationDate(arrayListNotificationDatas.get(position).date);
            mNotificationView.setStrNotificationDetails(arrayListNotificationDatas.get(position).notificationMsg);
            mNotificationView.setStrNotificationTime(arrayListNotificationDatas.get(position).time);
            mNotificationView.setStrNotificationTitle(arrayListNotificationDatas.get(position).header);

        }else{
            // This cast relies on the list only handing back views that this adapter created, all
            // of which are NotificationView.
            mNotificationView  = (NotificationView) convertView;
            mNotificationView.setStrNotificationDate(arrayListNotificationDatas.get(position).date);
            mNotificationView.setStrNotificationDetails(arrayListNotificationDatas.get(position).notificationMsg);
            mNotificationView.setStrNotificationTime(arrayListNotificationDatas.get(position).time);
            mNotificationView.setStrNotificationTitle(arrayListNotificationDatas.get(position).header);

        }

        return mNotificationView;
    }


}
