/*
 * Dismissible banner that shows a message stored in the key-value store under a key named by the
 * view's tag. initViews inflates the layout, derives the message key and a _DETAIL key from the
 * tag, and hides the view when the message is empty or was dismissed within the last 24 hours.
 * Tapping the message shows the detail text in an alert, and tapping cancel records the dismissal
 * time and hides the view. Any failure during setup hides the view.
 */
package app.zenvivel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.response.GKeyValueDatabase;
import app.util.CommonUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.UIUtilities;

public class ViaNudgeView extends LinearLayout {

    private TextView tvMessage;
    private IconTextView cancelButton;

    public ViaNudgeView(Context context) {
        super(context);
        initViews(context);
    }

    public ViaNudgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ViaNudgeView(Context context, AttributeSet attrs,
                        int defaultStyle) {
        super(context, attrs, defaultStyle);
        initViews(context);
    }

    private void initViews(final Context context) {
        try {
            final LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.via_nudge_view, this);
            tvMessage = (TextView) findViewById(R.id.tvMessage);
            cancelButton = (IconTextView) findViewById(R.id.tvCancellation);
            // The tag has to come from android:tag in XML, which the super constructor sets.
            // Without it the value is null, toUpperCase throws, and the catch hides the view.
            String cancelledKey = (String) this.getTag();
            // valueOf throws IllegalArgumentException when the upper-cased tag names no KEY
            // constant, and that also ends in the catch.
            final GKeyValueDatabase.KEY key = GKeyValueDatabase.KEY.valueOf(cancelledKey.toUpperCase());
            // The home nudge has no cancel button, so it cannot be dismissed.
            if(cancelledKey.equalsIgnoreCase("HOME_NUDGE"))
                cancelButton.setVisibility(View.GONE);
            //detail message is stored under a separate key
            final GKeyValueDatabase.KEY secondKey = GKeyValueDatabase.KEY.valueOf(cancelledKey.toUpperCase() + "_DETAIL");
            //get Nudge
            String message = KeyValueDatabase.getValueFor(context, key);
            //check for cancellation
            final long cancelTime = CommonUtil.parseLong(KeyValueDatabase.getValueFor(context, key.name() + "_TIME"), 0L);
            // A nudge dismissed at time T stays hidden until T + 86,400,000 ms. With no saved time
            // the parse default is 0, and 0 + 86,400,000 is far below the current time, so the
            // nudge shows if it has a message.
            if ((cancelTime + 24 * 60 * 60 * 1000 > System.currentTimeMillis()) || StringUtil.isNullOrEmpty(message)) {
                cancelNudge();
            }
            // Still runs after cancelNudge, so a hidden view also gets its text and listeners.
            tvMessage.setText(UIUtilities.fromHtml(message));
            tvMessage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIUtilities.showConfirmationAlert(getContext(), "", KeyValueDatabase.getValueFor(getContext(), secondKey), "OK", null, true);

                }
            });
            // Saves the current milliseconds as text under the key name plus _TIME, which is the
            // value parsed back above on the next construction.
            cancelButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //save nudge time for that particular key
                    KeyValueDatabase.saveValueFor(context, key.name() + "_TIME", System.currentTimeMillis() + "");
                    cancelNudge();
                }
            });
        } catch (final Exception e) {
            cancelNudge();
        }
    }

    private void cancelNudge() {
        try {
            setVisibility(View.GONE);
        } catch (final Exception ignored) {
        }
    }
}
