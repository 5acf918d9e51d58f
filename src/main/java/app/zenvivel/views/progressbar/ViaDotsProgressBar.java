/*
 * Draws a row of dots that swell one after another while work is pending. It also decides whether
 * the row is visible at all. show() and hide() go through two posted Runnables and the shownAt
 * timestamp, so a brief wait never shows the row and a shown row stays up for MIN_SHOW_TIME.
 * showNow() and hideNow() cancel both pending Runnables and act at once. showNow() creates one
 * ValueAnimator on first use and restarts it later; its updates move animatedPosition and trigger
 * a redraw. onDraw() turns animatedPosition into each dot's radius. onMeasure() and onDraw() size
 * the row from the largest radius, so the view never has to grow while dots swell.
 */
package app.zenvivel.views.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.via.library.R;

/**
 * A row of dots that swell one after another while something loads. show() appears only if the
 * wait lasts longer than SHOW_DELAY and, once shown, hide() keeps it up for at least
 * MIN_SHOW_TIME, so short waits do not flicker; showNow() and hideNow() act at once.
 */
public class ViaDotsProgressBar extends View {

    private static final long SHOW_DELAY = 500;
    private static final long MIN_SHOW_TIME = 500;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final int numDots;
    private final float scaleMultiplier;
    private final int animationDuration;
    private final float horizontalSpacing;

    private ValueAnimator animator;
    /**
     * Negative means no animation is running; onDraw then draws every dot at its base radius.
     */
    private float animatedPosition = -1f;
    /**
     * Wall-clock millis of the last showNow(), or -1 while hidden; show() and hide() test its sign
     * to tell the two states apart.
     */
    private long shownAt = -1;

    private final Runnable delayedShow = new Runnable() {
        @Override
        public void run() {
            showNow();
        }
    };

    private final Runnable delayedHide = new Runnable() {
        @Override
        public void run() {
            hideNow();
        }
    };

    public ViaDotsProgressBar(Context context) {
        this(context, null);
    }

    public ViaDotsProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViaDotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Density turns the dp defaults into pixels: the 4dp radius becomes 8px at density 2.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViaDotsProgressBar, defStyleAttr, 0);
        paint.setColor(a.getColor(R.styleable.ViaDotsProgressBar_android_color, Color.GRAY));
        radius = a.getDimension(R.styleable.ViaDotsProgressBar_android_radius, 4 * density);
        numDots = a.getInt(R.styleable.ViaDotsProgressBar_dd_numDots, 3);
        scaleMultiplier = a.getFloat(R.styleable.ViaDotsProgressBar_dd_scaleMultiplier, 1.75f);
        animationDuration = a.getInt(R.styleable.ViaDotsProgressBar_dd_animationDuration, 300);
        horizontalSpacing = a.getDimension(R.styleable.ViaDotsProgressBar_dd_horizontalSpacing, 6 * density);
        a.recycle();
    }

    /**
     * Shows the dots unless hide() comes within SHOW_DELAY.
     */
    public void show() {
        removeCallbacks(delayedHide);
        // Already visible: cancelling a pending hide is all that is needed, so the row stays up
        // and no new delay starts.
        if (shownAt >= 0) {
            return;
        }
        // Removing before posting restarts the SHOW_DELAY window, so repeated calls do not queue
        // several shows.
        removeCallbacks(delayedShow);
        postDelayed(delayedShow, SHOW_DELAY);
    }

    /**
     * Hides the dots, after they have been up for MIN_SHOW_TIME.
     */
    public void hide() {
        removeCallbacks(delayedShow);
        // Never shown, or the delayed show was just cancelled: hiding at once also sets GONE, so
        // the view is hidden even if it started visible.
        if (shownAt < 0) {
            hideNow();
            return;
        }
        long shownFor = System.currentTimeMillis() - shownAt;
        if (shownFor >= MIN_SHOW_TIME) {
            hideNow();
        } else {
            // Shown 200 ms ago, for example, means the hide is posted for 300 ms later, making the
            // total time on screen 500 ms.
            removeCallbacks(delayedHide);
            postDelayed(delayedHide, MIN_SHOW_TIME - shownFor);
        }
    }

    public void showNow() {
        removeCallbacks(delayedShow);
        removeCallbacks(delayedHide);
        shownAt = System.currentTimeMillis();
        setVisibility(VISIBLE);
        if (animator == null) {
            // One cycle swells each dot in turn; position runs over the dots and one pause slot.
            animator = ValueAnimator.ofFloat(0f, numDots + 1);
            // The product is taken in long. With the defaults it is 300 × 4 = 1200 ms per cycle.
            animator.setDuration((long) animationDuration * (numDots + 1));
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    animatedPosition = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void hideNow() {
        removeCallbacks(delayedShow);
        removeCallbacks(delayedHide);
        // Resetting to -1 lets the next show() start a fresh delay rather than treating the row as
        // already shown.
        shownAt = -1;
        if (animator != null) {
            animator.cancel();
        }
        // Without this reset, the last frame's swollen dot would remain if the view were drawn
        // again.
        animatedPosition = -1f;
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops posted Runnables and the animator from running on a detached view; shownAt and
        // visibility are left as they are.
        removeCallbacks(delayedShow);
        removeCallbacks(delayedHide);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private float maxRadius() {
        return radius * scaleMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes the row as if every dot were at its largest radius. With the defaults (radius 4dp,
        // multiplier 1.75, 3 dots, spacing 6dp) this gives 3 × 14 + 2 × 6 = 54dp wide and 14dp
        // high, plus padding.
        int width = Math.round(numDots * 2 * maxRadius() + (numDots - 1) * horizontalSpacing)
                + getPaddingLeft() + getPaddingRight();
        int height = Math.round(2 * maxRadius()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = 2 * maxRadius() + horizontalSpacing;
        float rowWidth = numDots * 2 * maxRadius() + (numDots - 1) * horizontalSpacing;
        // Centres the row in whatever width the parent gave, then moves to the first dot's centre.
        // At exactly 54dp wide the first centre sits at 7dp.
        float startX = (getWidth() - rowWidth) / 2f + maxRadius();
        float centerY = getHeight() / 2f;
        for (int i = 0; i < numDots; i++) {
            // A dot is largest when the position passes its index and back to normal one slot
            // later.
            float distance = Math.abs(animatedPosition - (i + 0.5f));
            // The swell peaks at position i + 0.5 and is zero from half a unit away. At position
            // 1.5 dot 1 has swell 1 and radius 4 × 1.75 = 7. At position 1.0 its distance is 0.5,
            // so its swell is 0.
            float swell = animatedPosition < 0 ? 0f : Math.max(0f, 1f - 2 * distance);
            float dotRadius = radius * (1f + (scaleMultiplier - 1f) * swell);
            canvas.drawCircle(startX + i * step, centerY, dotRadius, paint);
        }
    }
}
