package app.zenvivel.activity.gstdetails;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class ViaSpinner  extends AppCompatSpinner {

    /**
     * Only the XML-inflation constructor exists, so this spinner is created from layouts, not
     * code.
     */
    public ViaSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Overridden so classes in this package can call it directly.
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
