/*
 * Fetches the notifications in the background and lists them; tapping a row opens
 * NotificationDetails. onActivityCreated runs initView, which sets the title, the row click
 * listener and the back-key handler, and then starts NotificationAsyc. The task stores the parsed
 * responses in arrayListNotifications, which onItemClick later reads. Its onPostExecute turns each
 * response into either a filled list or an alert.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Adapter.NotificationAdapter;
import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjNotification;
import com.bravano.itzswipe.object.ObjNotificationData;

import java.util.ArrayList;

public class NotificationFragment extends MasterFragment implements AdapterView.OnItemClickListener {

    View mView;
    Context mContext;
    ListView mListViewNofification;
    NotificationAdapter notificationAdapter;
    /**
     * Null before loading. Each element is one parsed response carrying a code, a description and
     * a data list.
     */
    ArrayList<ObjNotification> arrayListNotifications = null;

    public NotificationFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.notification_list, null);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        initView();
        new NotificationAsyc().execute(this);
    }

    void initView() {
        setToolBarTitle("Notifications", true);
        mListViewNofification = (ListView) mView.findViewById(R.id.listview_notification);
        mListViewNofification.setOnItemClickListener(this);

        mView.setFocusableInTouchMode(true);
        mView.requestFocus();
        mView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // This runs for both key actions. With flags 0 it pops entries added after the
                // "notification" entry but keeps that entry, and returning false lets the back
                // press continue.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.contentFrame);
                    {
                        if (fragment instanceof NotificationFragment) {
                            getActivity().getSupportFragmentManager().popBackStackImmediate("notification", 0);
                        }
                    }
                }

                return false;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        try {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The entry is named "notificationdetails" so the details screen's back handler can
            // pop back to it.
            fragmentTransaction.addToBackStack("notificationdetails");
            // The row position indexes the data list of the first response only. With one "Y"
            // response holding three items, tapping row 2 opens item 2 of that list. Any
            // exception, such as an index out of range, is only logged.
            fragmentTransaction.replace(R.id.contentFrame, new NotificationDetails(arrayListNotifications.get(0).arrayListNotificationDatas.get(pos)));
            fragmentTransaction.commit();
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    class NotificationAsyc extends SimpleAsyncReplacement<Void, Void> {

        ArrayList<ObjNotificationData> arrayListNotificationDatas = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(mContext, true);
        }

        @Override
        protected Void doInBackground(Void... params) {

            arrayListNotifications = new ArrayList<>();
            String strJson = null;

            APIRequests apiRequests = new APIRequests(mContext);
            strJson = apiRequests.createNotificationRequest();

            // This overwrites the outer field from the background task, and onPostExecute reads it
            // afterwards. A null result is reported there as a server connection error.
            arrayListNotifications = APIParser.parseNotificationData(strJson, getActivity());

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            showProgressDialog(mContext, false);
            try {
                if (arrayListNotifications == null) {
                    alertMessage(getActivity(), getResources().getString(R.string.alert_error), "Server Connection Error");
                } else if (arrayListNotifications != null && arrayListNotifications.size() > 0) {
                    for (int i = 0; i < arrayListNotifications.size(); i++) {

                        if (arrayListNotifications.get(i).responseCode.equalsIgnoreCase("Y")) {
                            arrayListNotificationDatas = new ArrayList<>();
                            arrayListNotificationDatas = arrayListNotifications.get(i).arrayListNotificationDatas;

                            if (arrayListNotificationDatas.size() == 0) {
                                alertMessage(getActivity(), getResources().getString(R.string.alert_error), "No notifications available at the moment");
                            } else {
                                notificationAdapter = new NotificationAdapter(mContext, arrayListNotificationDatas);
                                mListViewNofification.setAdapter(notificationAdapter);
                            }

                        } else if (arrayListNotifications.get(i).responseCode.equalsIgnoreCase("N")) {

                            alertMessage(getActivity(), getResources().getString(R.string.alert_error), arrayListNotifications.get(i).responseDesc);
                        }
                    }
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
    }
}
