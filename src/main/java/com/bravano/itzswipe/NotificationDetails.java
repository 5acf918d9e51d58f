/*
 * Shows one notification's date, time, title and HTML body with tappable links, and handles the
 * back key on its own view. initView runs from onActivityCreated after onCreateView has inflated
 * mView. It binds the text views, restores the data from the argument JSON when the field is null,
 * fills the views and installs the key listener.
 */
package com.bravano.itzswipe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.ExceptionUtils;
import app.util.Util;

import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjNotificationData;

public class NotificationDetails extends MasterFragment {
    View mView;
    Context mContext;

    ObjNotificationData objNotificationData;
    TextView txtDate,txtDetails,txtTime,txtTitle;
    public NotificationDetails() {

    }

    /**
     * The data comes through this constructor and is kept in the arguments too, so the screen
     * rebuilt after a rotation or a process restore shows it again. An instance made with the
     * empty constructor and no arguments has null data, so the setText calls throw and are only
     * logged.
     */
    @SuppressLint("ValidFragment")
    public NotificationDetails(ObjNotificationData objNotificationData) {
        this.objNotificationData = objNotificationData;
        Bundle args = new Bundle();
        args.putString("notification", Util.getJSON(objNotificationData));
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.notification_details, null);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        initView();
    }

    void initView() {

        setToolBarTitle("Notification");

        txtDate=(TextView)mView.findViewById(R.id.txtnotif_date_details);
        txtTime=(TextView)mView.findViewById(R.id.txtnotif_time_details);
        txtTitle=(TextView)mView.findViewById(R.id.txtnotif_title);
        txtDetails=(TextView)mView.findViewById(R.id.txtnotif_detail_details);
        // Only an instance rebuilt through the empty constructor reaches this point with null
        // data; its saved JSON is parsed back into the object.
        if (objNotificationData == null && getArguments() != null) {
            objNotificationData = Util.parseGson(ObjNotificationData.class, getArguments().getString("notification"));
        }
        try {
            txtDate.setText(objNotificationData.date);
            // The message is rendered as HTML, and LinkMovementMethod makes the links in it
            // respond to taps.
            txtDetails.setText(Html.fromHtml(objNotificationData.notificationMsg));
            txtDetails.setMovementMethod(LinkMovementMethod.getInstance());
            txtTime.setText(objNotificationData.time);
            txtTitle.setText(objNotificationData.header);
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }

        mView.setFocusableInTouchMode(true);
        mView.requestFocus();
        mView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // There is no action check, so this runs for both the down and the up event of one
                // back press.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.contentFrame);
                    {
                        if (fragment instanceof NotificationDetails) {
                            // With flags 0 the pop stops at the "notificationdetails" entry that
                            // NotificationFragment adds and keeps that entry. Returning false
                            // leaves the key event to the default handling.
                            getActivity().getSupportFragmentManager().popBackStackImmediate("notificationdetails", 0);
                        }
                    }
                }

                return false;
            }
        });
    }
}
