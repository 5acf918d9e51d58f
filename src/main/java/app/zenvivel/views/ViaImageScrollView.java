/*
 * ScrollView that forwards each scroll offset change to a single optional listener, passing itself
 * together with the new and old offsets.
 */
package app.zenvivel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ViaImageScrollView extends ScrollView {

    /**
     * Callback that receives the scrolled view along with the new and the previous x and y scroll
     * offsets.
     */
    public interface OnScrollChangedListener {
        public void onScrollChanged(ScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private OnScrollChangedListener mOnScrollChangedListener;

    public ViaImageScrollView(Context context) {
        super(context);
    }

    public ViaImageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViaImageScrollView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The framework handling runs first, so the listener sees offsets that are already
        // applied.
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }

    /**
     * Replaces any earlier listener, and passing null stops notifications.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }
}
