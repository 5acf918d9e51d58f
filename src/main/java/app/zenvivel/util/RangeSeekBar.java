/*
 * Each thumb's position is stored as a fraction of the range, 0 to 1, with the minimum never above
 * the maximum. Drawing maps fractions to x coordinates inset by the thumb radius, and the getters
 * map them linearly back to values of the boxed type of the absolute minimum. A touch-down picks
 * the thumb under the finger, moves drag it, and release (or each move, if enabled) reports both
 * values to the listener.
 */
package app.zenvivel.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;

/**
 * A seek bar with two thumbs that select a range between an absolute minimum and maximum. The
 * value type is any of the boxed number types (the filters use Integer and Double).
 */
public class RangeSeekBar<T extends Number> extends View {

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }

    private enum Thumb {MIN, MAX}

    private static final int ACTIVE_COLOR = Color.rgb(0x12, 0xB5, 0x8A);
    private static final int INACTIVE_COLOR = Color.GRAY;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept both boxed, for the caller's type, and as doubles, for the arithmetic.
     */
    private final T absoluteMinValue, absoluteMaxValue;
    private final double absoluteMinValuePrim, absoluteMaxValuePrim;
    /**
     * Picks the boxed type that normalizedToValue returns; it is taken from the class of the
     * absolute minimum.
     */
    private final NumberType numberType;
    /**
     * In pixels; also the inset at each end of the track, so a thumb at 0 or 1 stays inside the
     * view.
     */
    private final float thumbRadius;
    private final float lineHeight;

    /**
     * Invariant 0 <= normalizedMinValue <= normalizedMaxValue <= 1, kept by the two normalized
     * setters.
     */
    private double normalizedMinValue = 0d;
    private double normalizedMaxValue = 1d;
    /**
     * The thumb being dragged, null between gestures.
     */
    private Thumb pressedThumb = null;
    private boolean notifyWhileDragging = false;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(T absoluteMinValue, T absoluteMaxValue, Context context) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        this.absoluteMinValuePrim = absoluteMinValue.doubleValue();
        this.absoluteMaxValuePrim = absoluteMaxValue.doubleValue();
        // Construction fails with IllegalArgumentException for any other Number subclass.
        this.numberType = NumberType.fromNumber(absoluteMinValue);
        float density = context.getResources().getDisplayMetrics().density;
        this.thumbRadius = 12 * density;
        this.lineHeight = 3 * density;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setNotifyWhileDragging(boolean flag) {
        this.notifyWhileDragging = flag;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Derived from the fraction on each call, so the value always passes through the rounding in
     * normalizedToValue.
     */
    public T getSelectedMinValue() {
        return normalizedToValue(normalizedMinValue);
    }

    public T getSelectedMaxValue() {
        return normalizedToValue(normalizedMaxValue);
    }

    /**
     * Values outside the absolute range are clamped to it. When min and max are equal the whole
     * range stays selected.
     */
    public void setSelectedMinValue(T value) {
        if (absoluteMaxValuePrim - absoluteMinValuePrim == 0) {
            setNormalizedMinValue(0d);
        } else {
            // The result is also capped at the current maximum: with range 0..100 and max at 50,
            // setting min to 80 leaves it at 50, so set the maximum first when moving both up.
            setNormalizedMinValue(valueToNormalized(value));
        }
    }

    public void setSelectedMaxValue(T value) {
        if (absoluteMaxValuePrim - absoluteMinValuePrim == 0) {
            setNormalizedMaxValue(1d);
        } else {
            setNormalizedMaxValue(valueToNormalized(value));
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width 200 px is used only when the parent gives no constraint.
        int width = 200;
        if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(widthMeasureSpec)) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        // Thumb diameter plus vertical padding: radius 24 px and no padding give 48 px; a smaller
        // exact or at-most size wins.
        int height = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom());
        if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(heightMeasureSpec)) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(INACTIVE_COLOR);
        // Grey track between the thumb centres at fraction 0 and fraction 1.
        canvas.drawRect(thumbRadius, centerY - lineHeight / 2, getWidth() - thumbRadius, centerY + lineHeight / 2, paint);
        float minX = normalizedToScreen(normalizedMinValue);
        float maxX = normalizedToScreen(normalizedMaxValue);
        paint.setColor(ACTIVE_COLOR);
        // Active segment between the two thumbs, drawn over the grey track.
        canvas.drawRect(minX, centerY - lineHeight / 2, maxX, centerY + lineHeight / 2, paint);
        drawThumb(canvas, minX, centerY, Thumb.MIN == pressedThumb);
        drawThumb(canvas, maxX, centerY, Thumb.MAX == pressedThumb);
    }

    private void drawThumb(Canvas canvas, float x, float y, boolean pressed) {
        paint.setColor(ACTIVE_COLOR);
        // A pressed thumb is drawn at full radius, others at 80 percent, each with a white dot of
        // 35 percent.
        canvas.drawCircle(x, y, pressed ? thumbRadius : thumbRadius * 0.8f, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, thumbRadius * 0.35f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Masking drops the pointer index bits, so multi-touch forms of these actions match too.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = evalPressedThumb(event.getX());
                if (pressedThumb == null) {
                    // A touch away from both thumbs falls back to default View handling and starts
                    // no drag.
                    return super.onTouchEvent(event);
                }
                setPressed(true);
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while a thumb is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                trackTouchEvent(event);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves after a down that missed both thumbs are ignored.
                if (pressedThumb != null) {
                    trackTouchEvent(event);
                    if (notifyWhileDragging) {
                        notifyListener();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pressedThumb != null) {
                    trackTouchEvent(event);
                    setPressed(false);
                }
                pressedThumb = null;
                invalidate();
                // Notifies on every release, even when no thumb was dragged.
                notifyListener();
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends the drag without notifying the listener.
                pressedThumb = null;
                setPressed(false);
                invalidate();
                break;
        }
        // Every other event is consumed while the view is enabled.
        return true;
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    private void trackTouchEvent(MotionEvent event) {
        // The clamped fraction under the finger; the setters stop a thumb at the other one, so
        // dragging past it does not swap them.
        double value = screenToNormalized(event.getX());
        if (Thumb.MIN == pressedThumb) {
            setNormalizedMinValue(value);
        } else if (Thumb.MAX == pressedThumb) {
            setNormalizedMaxValue(value);
        }
    }

    /**
     * The thumb under x, or null. When both thumbs are under x (they overlap), the minimum thumb is
     * taken if it sits in the right half, so it can still be dragged away from the end.
     */
    private Thumb evalPressedThumb(float touchX) {
        // A thumb is hit when the touch lies within thumbRadius of its centre.
        boolean minPressed = Math.abs(touchX - normalizedToScreen(normalizedMinValue)) <= thumbRadius;
        boolean maxPressed = Math.abs(touchX - normalizedToScreen(normalizedMaxValue)) <= thumbRadius;
        if (minPressed && maxPressed) {
            // Example: width 400, both thumbs at 1.0, touch at 350 gives 0.875 > 0.5, so MIN is
            // chosen and can be dragged left.
            return (touchX / getWidth() > 0.5f) ? Thumb.MIN : Thumb.MAX;
        } else if (minPressed) {
            return Thumb.MIN;
        } else if (maxPressed) {
            return Thumb.MAX;
        }
        return null;
    }

    private void setNormalizedMinValue(double value) {
        // Limited first by the maximum thumb, then to the range 0 to 1.
        normalizedMinValue = Math.max(0d, Math.min(1d, Math.min(value, normalizedMaxValue)));
        invalidate();
    }

    private void setNormalizedMaxValue(double value) {
        // Limited first by the minimum thumb, then to the range 0 to 1.
        normalizedMaxValue = Math.max(0d, Math.min(1d, Math.max(value, normalizedMinValue)));
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private T normalizedToValue(double normalized) {
        // Linear map: range 0..1000 and fraction 0.2531 give 253.1, then two-decimal rounding,
        // then for Integer 253.
        double v = absoluteMinValuePrim + normalized * (absoluteMaxValuePrim - absoluteMinValuePrim);
        // rounded to avoid values such as 5.0000000001 for integer types
        return (T) numberType.toNumber(Math.round(v * 100) / 100d);
    }

    private double valueToNormalized(T value) {
        // A zero span maps every value to 0 instead of dividing by zero.
        if (0 == absoluteMaxValuePrim - absoluteMinValuePrim) {
            return 0d;
        }
        return (value.doubleValue() - absoluteMinValuePrim) / (absoluteMaxValuePrim - absoluteMinValuePrim);
    }

    private float normalizedToScreen(double normalizedCoord) {
        // Example: width 448 and radius 24 put fraction 0.5 at 24 + 0.5 * 400 = 224.
        return (float) (thumbRadius + normalizedCoord * (getWidth() - 2 * thumbRadius));
    }

    private double screenToNormalized(float screenCoord) {
        int width = getWidth();
        // No track to measure when the view is no wider than one thumb, so the fraction is 0.
        if (width <= 2 * thumbRadius) {
            return 0d;
        }
        // Inverse of normalizedToScreen; touches left or right of the track are clamped to 0 or 1.
        double result = (screenCoord - thumbRadius) / (width - 2 * thumbRadius);
        return Math.min(1d, Math.max(0d, result));
    }

    private enum NumberType {
        LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

        static <E extends Number> NumberType fromNumber(E value) {
            if (value instanceof Long) return LONG;
            if (value instanceof Double) return DOUBLE;
            if (value instanceof Integer) return INTEGER;
            if (value instanceof Float) return FLOAT;
            if (value instanceof Short) return SHORT;
            if (value instanceof Byte) return BYTE;
            if (value instanceof BigDecimal) return BIG_DECIMAL;
            throw new IllegalArgumentException("Number class '" + value.getClass().getName() + "' is not supported");
        }

        /**
         * Integer types round half up before narrowing; the short and byte casts wrap values
         * outside their ranges.
         */
        Number toNumber(double value) {
            switch (this) {
                case LONG:
                    return Math.round(value);
                case DOUBLE:
                    return value;
                case INTEGER:
                    return (int) Math.round(value);
                case FLOAT:
                    return (float) value;
                case SHORT:
                    return (short) Math.round(value);
                case BYTE:
                    return (byte) Math.round(value);
                default:
                    // BigDecimal(double) keeps the exact binary value of the double, so 0.1
                    // becomes a long decimal expansion.
                    return new BigDecimal(value);
            }
        }
    }
}
