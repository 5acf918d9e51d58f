/*
 * An AppCompatSpinner that paints a small gray text label across its top strip. The first time a
 * label is set, the top padding grows so that strip is free. setFloatingLabelText stores the
 * label, adds that padding and requests a redraw. onDraw lets the spinner draw its selection first
 * and then paints the label over the freed strip.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner with a small floating label above its selection (e.g. "Transaction System", or the
 * label of a dynamic form field, which the form reads back as the field's name).
 */
public class MaterialSpinner extends AppCompatSpinner {

    private CharSequence floatingLabelText;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Height reserved above the selection: 1.4 times the label's pixel size. Where 12sp is 24px,
     * this is (int) 33.6 = 33px.
     */
    private final int labelSpace;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        // Passes the AppCompat spinnerStyle attribute so the widget keeps the standard spinner
        // look.
        this(context, attrs, androidx.appcompat.R.attr.spinnerStyle);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The text size must be set before labelSpace is derived from it in the constructor.
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        labelPaint.setColor(Color.GRAY);
        labelSpace = (int) (labelPaint.getTextSize() * 1.4f);
    }

    public CharSequence getFloatingLabelText() {
        return floatingLabelText;
    }

    public void setFloatingLabelText(CharSequence floatingLabelText) {
        boolean hadLabel = this.floatingLabelText != null;
        this.floatingLabelText = floatingLabelText;
        // Padding is added only on the change from no label to a label, so replacing one label
        // with another does not stack extra space.
        if (!hadLabel && floatingLabelText != null) {
            setPadding(getPaddingLeft(), getPaddingTop() + labelSpace, getPaddingRight(), getPaddingBottom());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (floatingLabelText != null) {
            // The baseline sits at the text size in pixels, so the glyphs fall inside the top
            // strip; x at the left padding lines the label up with the content.
            canvas.drawText(floatingLabelText.toString(), getPaddingLeft(), labelPaint.getTextSize(), labelPaint);
        }
    }
}
