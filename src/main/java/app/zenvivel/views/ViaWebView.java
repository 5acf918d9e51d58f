/*
 * WebView that keeps a scroll threshold of at least 10, which canScrollHor uses to report whether
 * the magnitude of a horizontal offset is below it.
 */
package app.zenvivel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ViaWebView extends WebView {
    /**
     * Starts at 10, and setScrollPosition raises any smaller value to 10.
     */
    int scrollPosition = 10;

    public ViaWebView(Context context) {
        super(context);
    }

    public ViaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean canScrollHor(int direction) {
        // The sign is dropped: with a threshold of 10, a direction of -7 gives 7 < 10 and returns
        // true, while 12 returns false.
        final int offset = Math.abs(direction);
        return offset < scrollPosition;
    }

    @Override
    protected void onScrollChanged(int l, int t, int old_l, int old_t) {
        getContext();
        super.onScrollChanged(l, t, old_l, old_t);
    }

    private void setLayoutVisiblity(LinearLayout layout, int scroll) {
        RelativeLayout.LayoutParams lp;
        lp = (RelativeLayout.LayoutParams) layout.getLayoutParams();

        // Shrinks the layout by scroll pixels, so a height of 100 minus 30 leaves 70. A scroll of
        // 100 or more hides the layout instead. The layout needs RelativeLayout params or the cast
        // throws.
        int finalHeight = lp.height - scroll;
        if (finalHeight <= 0)
            layout.setVisibility(View.GONE);
        else {
            lp.height = finalHeight;
            layout.setLayoutParams(lp);
        }
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = (scrollPosition > 10) ? scrollPosition : 10;
    }

}
