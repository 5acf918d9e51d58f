/*
 * Extends the barcode scanner's viewfinder so that the scan box is a centred rectangle three
 * quarters of the view wide and three quarters of that tall. Four L-shaped corner marks are drawn
 * over the base drawing. updateFramingRect is rerun on size changes and on refreshSizes, so the
 * box follows the current view size.
 */
package com.bravano.itzswipe.payorsendmoney;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.bravano.itzswipe.R;
import com.journeyapps.barcodescanner.ViewfinderView;

public class CutomViewFinderView extends ViewfinderView {

    /**
     * Subtracted from the view size when a computed box dimension would exceed it.
     */
    private static final int MIN_DIMENSION_DIFF = 50;
    private static final float PORTRAIT_WIDTH_RATIO = 3/4f;
    private static final float PORTRAIT_WIDTH_HEIGHT_RATIO = 3/4f;

    /**
     * Inset applied on every side of the box; at zero the box keeps its computed size.
     */
    private int mViewFinderOffset = 0;
    private final int borderColor= getResources().getColor(R.color.viewfinder_border);
    private final int mDefaultBorderStrokeWidth = getResources().getInteger(R.integer.viewfinder_border_width);
    private final int defaultBorderLineLength= getResources().getInteger(R.integer.viewfinder_border_length);

    Paint borderPaint;

    public CutomViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(mDefaultBorderStrokeWidth);
        borderPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The base view can leave these rectangles null before sizes are known; the corners are
        // skipped until then.
        if (framingRect == null || previewFramingRect == null) {
            return;
        }
        drawViewFinderBorder(canvas);
    }

    public void drawViewFinderBorder(Canvas canvas) {

        // The path is not reset between corners, so each drawPath call strokes every corner added
        // so far and the last call draws all four.
        Path path = new Path();

// Top left corner
        path.moveTo(framingRect.left, framingRect.top + defaultBorderLineLength);
        path.lineTo(framingRect.left, framingRect.top);
        path.lineTo(framingRect.left + defaultBorderLineLength, framingRect.top);
        canvas.drawPath(path, borderPaint);

// Top right corner
        path.moveTo(framingRect.right, framingRect.top + defaultBorderLineLength);
        path.lineTo(framingRect.right, framingRect.top );
        path.lineTo(framingRect.right - defaultBorderLineLength, framingRect.top);
        canvas.drawPath(path, borderPaint);

// Bottom right corner
        path.moveTo(framingRect.right, framingRect.bottom - defaultBorderLineLength);
        path.lineTo(framingRect.right, framingRect.bottom );
        path.lineTo(framingRect.right - defaultBorderLineLength, framingRect.bottom);
        canvas.drawPath(path, borderPaint);

// Bottom left corner
        path.moveTo(framingRect.left, framingRect.bottom - defaultBorderLineLength);
        path.lineTo(framingRect.left, framingRect.bottom );
        path.lineTo(framingRect.left + defaultBorderLineLength, framingRect.bottom);
        canvas.drawPath(path, borderPaint);
    }

    /**
     * Example: a 1080x1920 view gives width 810 and height 607 (607.5 truncated), offsets 135 and
     * 656, so the box is (135,656)-(945,1263). For a 1920x1000 view the height is 1080, which
     * exceeds 1000 and becomes 950.
     */
    public synchronized void updateFramingRect() {

        Point viewResolution = new Point(getWidth(), getHeight());
        int width;
        int height;

        width = (int) (getWidth() * PORTRAIT_WIDTH_RATIO);
        height = (int) (width * PORTRAIT_WIDTH_HEIGHT_RATIO);
        if (width > getWidth()) {
            width = getWidth() - MIN_DIMENSION_DIFF;
        }
        if (height > getHeight()) {
            height = getHeight() - MIN_DIMENSION_DIFF;
        }


        int leftOffset = (viewResolution.x - width) / 2;
        int topOffset = (viewResolution.y - height) / 2;
        // A positive offset shrinks the box inward by that amount on each side.
        framingRect = new Rect(leftOffset + mViewFinderOffset, topOffset + mViewFinderOffset,
                leftOffset + width - mViewFinderOffset, topOffset + height - mViewFinderOffset);
    }

    @Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        updateFramingRect();
    }

    @Override
    protected void refreshSizes() {
        super.refreshSizes();
        updateFramingRect();
    }
}
