package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.ImageView;

public class UIUtils {

    /**
     * Edge in dp when the view has no size yet.
     */
    private static final int DEFAULT_SIZE_DP = 48;

    /**
     * A round badge in backgroundColor with the initials in white in its centre, sized to the
     * image view (its measured size, else its layout size, else 48dp).
     */
    public static Bitmap createIntialsBitmap(ImageView imageView, int backgroundColor, String initials) {
        int size = Math.max(imageView.getWidth(), imageView.getHeight());
        if (size <= 0 && imageView.getLayoutParams() != null) {
            size = Math.max(imageView.getLayoutParams().width, imageView.getLayoutParams().height);
        }
        if (size <= 0) {
            size = (int) (DEFAULT_SIZE_DP * imageView.getResources().getDisplayMetrics().density);
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(backgroundColor);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);

        String text = initials == null ? "" : initials.trim().toUpperCase();
        paint.setColor(Color.WHITE);
        paint.setTextSize(size * 0.4f);
        paint.setTextAlign(Paint.Align.CENTER);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        canvas.drawText(text, size / 2f, size / 2f + bounds.height() / 2f, paint);
        return bitmap;
    }
}
