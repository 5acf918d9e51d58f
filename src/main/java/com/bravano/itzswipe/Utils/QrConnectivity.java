/*
 * Checks for a live network and shows connectivity message boxes around one spinner shared by the
 * whole app. The spinner lives in a static field, so every caller and instance sees the same one,
 * and showProgressDialog both creates and removes it. The alert box and the confirmation box take
 * their context from the instance. Their OK buttons call showProgressDialog with false, which
 * takes down any spinner that is still up.
 */
package com.bravano.itzswipe.Utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bravano.itzswipe.R;

public class QrConnectivity {

    private Context context;
    /**
     * Static, so one spinner is shared by all callers. It is null when none has been created or
     * the last one was dropped.
     */
    static ProgressDialog dialog;
    public QrConnectivity(Context context){
        this.context = context;
    }

    public boolean checkInternetConnection(){

        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // True only when there is an active network that reports both available and connected.
        // With no active network the first test short-circuits and the result is false.
        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Works as a toggle. With check true and no dialog, it builds and shows one. A dialog that is
     * no longer showing is dropped first. Any call made while a dialog is showing, whatever check
     * is, dismisses it and clears the field.
     */
    public static void showProgressDialog(Context context,boolean check ){

        try {
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (dialog != null && !dialog.isShowing()) {
                dialog = null;
            }
            if (dialog == null && check == true) {
                // Title and message are null because the content view is replaced straight after
                // with the small spinner layout.
                dialog = ProgressDialog.show(context, null, null);
                dialog.setContentView(R.layout.small_progress_bar);
                dialog.setProgressStyle(android.R.style.Widget_ProgressBar);
                // A transparent background and a dim amount of 0 leave only the spinner visible
                // without darkening the screen, and the screen is kept on while it shows.
                dialog.getWindow().setBackgroundDrawable(new  ColorDrawable(android.graphics.Color. TRANSPARENT));
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.dimAmount = 0.0f;
                dialog.getWindow().setAttributes(layoutParams);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // Neither back nor an outside touch closes it, so it stays until another
                // showProgressDialog call or the confirmation box's cancel button takes it down.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
    public void alertboxConnectivity(String title, String mymessage) {
        TextView tv = new TextView(context);
        tv.setText(title);
        // Padding is in pixels and size 18 is in sp. The same header is built in
        // confirmationBoxConnectivity, so a style change belongs in both.
        tv.setPadding(70, 20, 10, 10);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextSize(18);
        new AlertDialog.Builder(context).setMessage(mymessage)
                .setCustomTitle(tv)
                .setCancelable(false)

                .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                         // With false the toggle can only dismiss: a showing spinner is closed and
                         // cleared, and with none showing nothing happens.
                         showProgressDialog(context,false);
                    }
                })
                .show();
    }
    public void confirmationBoxConnectivity(String title,String mymessage) {
        TextView tv = new TextView(context);
        tv.setText(title);
        tv.setPadding(70, 20, 10, 10);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextSize(18);
        new AlertDialog.Builder(context).setMessage(mymessage)
                .setCustomTitle(tv)
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog, int id) {
                               // dismisses the shared progress dialog
                               if (QrConnectivity.dialog != null) {
                                   // This dismisses without clearing the field. The next
                                   // showProgressDialog call finds the dialog not showing and sets
                                   // the field to null before acting.
                                   QrConnectivity.dialog.dismiss();
                               }
                            }
                        })

                .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        showProgressDialog(context,false);
                    }
                })
                .show();
    }
}
