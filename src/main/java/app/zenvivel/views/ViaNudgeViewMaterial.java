/*
 * Non-dismissible variant of the nudge banner. It inflates the material layout, looks up the
 * message under the KEY named by the upper-cased view tag, and shows it as HTML. Tapping the
 * message shows the text stored under the tag plus _DETAIL in an alert. It keeps no dismissal time
 * and never hides itself, and setup exceptions are swallowed, leaving whatever was set before the
 * failure.
 */
package app.zenvivel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.response.GKeyValueDatabase;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.UIUtilities;

public class ViaNudgeViewMaterial extends LinearLayout {

    private TextView tvMessage;

    public ViaNudgeViewMaterial(Context context) {
        super(context);
        initViews(context);
    }

    public ViaNudgeViewMaterial(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ViaNudgeViewMaterial(Context context, AttributeSet attrs,
                                int defaultStyle) {
        super(context, attrs, defaultStyle);
        initViews(context);
    }

    private void initViews(final Context context) {
        try {
            final LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.via_nudge_view_material, this);
            tvMessage = (TextView) findViewById(R.id.tvMessage);
            // The tag must come from android:tag in XML so that it already exists during
            // construction.
            String cancelledKey = (String) this.getTag();
            final GKeyValueDatabase.KEY key = GKeyValueDatabase.KEY.valueOf(cancelledKey.toUpperCase());
            //detail message is stored under a separate key
            final GKeyValueDatabase.KEY secondKey = GKeyValueDatabase.KEY.valueOf(cancelledKey.toUpperCase() + "_DETAIL");
            //get Nudge
            String message = KeyValueDatabase.getValueFor(context, key);
            tvMessage.setText(UIUtilities.fromHtml(message));
            tvMessage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail text is fetched when the user taps, so a value saved after
                    // construction is still shown.
                    UIUtilities.showConfirmationAlert(getContext(), "", KeyValueDatabase.getValueFor(getContext(), secondKey), "OK", null, true);

                }
            });
        } catch (final Exception e) {
        }
    }
}
