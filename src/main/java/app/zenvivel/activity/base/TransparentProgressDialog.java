/*
 * Shows a frameless, non-cancellable busy indicator. The constructor builds a centred vertical
 * layout holding a square image and a hidden white message. setMessage switches the text on or
 * off, show starts an endless rotation of the image, and dismiss stops that rotation before
 * closing. Each call to show creates a new rotation, so a dialog can be shown again after a
 * dismiss.
 */
package app.zenvivel.activity.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.StringUtil;
import app.via.library.R;

/**
 * A progress dialog without a frame: the given image spins in the middle of the screen over a
 * dimmed background, with an optional message under it.
 */
public class TransparentProgressDialog extends Dialog {

    private final ImageView imageView;
    private final TextView messageView;

    public TransparentProgressDialog(Context context, int resourceIdOfImage) {
        super(context, R.style.Theme_Transparent);
        // Neither the back key nor a touch outside closes it, so the code that shows it must call
        // dismiss when its work ends.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        imageView = new ImageView(context);
        imageView.setImageResource(resourceIdOfImage);
        // Converts 48dp to pixels for this screen and uses the result for both width and height;
        // at a density of 2.0 this gives 96 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                context.getResources().getDisplayMetrics());
        layout.addView(imageView, new LinearLayout.LayoutParams(size, size));

        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(View.GONE);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The gap between the image and the message is a third of the image size, using integer
        // division; for 96 px that is 32 px.
        messageParams.topMargin = size / 3;
        layout.addView(messageView, messageParams);

        setContentView(layout);
    }

    /**
     * An empty or null message hides the text and leaves only the spinning image.
     */
    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(StringUtil.isNullOrEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
        // One full turn per second, repeated until the dialog is dismissed.
        RotateAnimation rotation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setDuration(1000);
        imageView.startAnimation(rotation);
    }

    @Override
    public void dismiss() {
        // Clears the infinite rotation so it ends together with the dialog; the next show starts a
        // fresh one.
        imageView.clearAnimation();
        super.dismiss();
    }
}
