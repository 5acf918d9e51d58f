/*
 * Notification row. The constructor inflates the layout, finds the date, time, title and details
 * views, and gives all four an Ubuntu Medium typeface from assets. Details text is parsed as HTML
 * and uses a link movement method, so links inside it can be tapped. The other setters show plain
 * strings. Each setter also stores its input, so the getters return the raw values, including the
 * unparsed HTML for details.
 */
package com.bravano.itzswipe.View;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravano.itzswipe.R;

public class NotificationView extends LinearLayout {
    View mView;
    TextView txtNotificationDate, txtNotificationDetails, txtNotificationTime, txtNotificationTitle;
    String strNotificationTitle, strNotificationDetails, strNotificationDate, strNotificationTime;
    Context myContext;

    public NotificationView(Context context) {
        super(context);
        myContext = context;
        hookUp();
    }

    void hookUp() {
        mView = View.inflate(myContext, R.layout.notification_single_row, this);
        txtNotificationDate = mView.findViewById(R.id.txtNofificationDate);
        txtNotificationDetails = mView.findViewById(R.id.txtNotificationDetails);
        // With focus turned off, the details view does not take focus away from the row around it.
        txtNotificationDetails.setFocusable(false);
        txtNotificationDetails.setFocusableInTouchMode(false);
        // LinkMovementMethod makes taps on link spans in the text open the link.
        txtNotificationDetails.setMovementMethod(LinkMovementMethod.getInstance());
        txtNotificationTime = mView.findViewById(R.id.txtNotificationTime);
        txtNotificationTitle = mView.findViewById(R.id.txtNotificationTitle);

        // A new Typeface is loaded from assets for each row built.
        Typeface ubunto_m = Typeface.createFromAsset(getContext()
                        .getAssets(),
                "fonts/Ubuntu-M.ttf");

        txtNotificationDate.setTypeface(ubunto_m);
        txtNotificationDetails.setTypeface(ubunto_m);
        txtNotificationTime.setTypeface(ubunto_m);
        txtNotificationTitle.setTypeface(ubunto_m);


    }

    public void setStrNotificationTitle(String strNotificationTitle) {
        this.txtNotificationTitle.setText(strNotificationTitle);
        this.strNotificationTitle = strNotificationTitle;
    }

    public void setStrNotificationDetails(String strNotificationDetails) {
        // Markup becomes styled spans. For example, "Visit <b>us</b>" shows "Visit us" with "us"
        // in bold, while the stored field keeps the markup.
        this.txtNotificationDetails.setText(Html.fromHtml(strNotificationDetails));
        this.txtNotificationDetails.setMovementMethod(LinkMovementMethod.getInstance());
        this.strNotificationDetails = strNotificationDetails;
    }

    public void setStrNotificationDate(String strNotificationDate) {
        this.txtNotificationDate.setText(strNotificationDate);
        this.strNotificationDate = strNotificationDate;
    }

    public void setStrNotificationTime(String strNotificationTime) {
        this.txtNotificationTime.setText(strNotificationTime);
        this.strNotificationTime = strNotificationTime;
    }


    public String getStrNotificationDate() {
        return strNotificationDate;
    }

    public String getStrNotificationDetails() {
        return strNotificationDetails;
    }

    public String getStrNotificationTime() {
        return strNotificationTime;
    }

    public String getStrNotificationTitle() {
        return strNotificationTitle;
    }

}
