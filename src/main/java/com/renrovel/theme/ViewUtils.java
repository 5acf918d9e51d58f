/*
 * Scales every TextView under a root view by a style's text size on top of remembered defaults.
 * storeDefaultTextSizes walks the tree once and records each TextView's pixel size in a shared
 * weak map. setAllTextSize first restores those recorded sizes, then adds the style's pixel size
 * to each view's current size. The result is converted by screen density before being set. Because
 * of the restore step, repeated calls with different styles do not pile up increments.
 */
package com.renrovel.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewUtils {
    /**
     * Weak keys let entries drop once a TextView is no longer referenced elsewhere, so stored
     * views do not outlive their screens.
     */
    private static Map<TextView, Float> defaultTextSizes = new WeakHashMap<>();
    public static int fontStyle = 0;

    public static List<TextView> findAllTextViews(View rootView) {
        List<TextView> allTextViews = new ArrayList<>();
        findTextViewsRecursive(rootView, allTextViews);

        return allTextViews;
    }

    /**
     * Depth-first pre-order walk that includes the root itself when it is a TextView.
     */
    private static void findTextViewsRecursive(View view, List<TextView> list) {
        if (view instanceof TextView) {
            list.add((TextView) view);
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                findTextViewsRecursive(viewGroup.getChildAt(i), list);
            }
        }

    }

    public static void setAllTextSize(Context context, View rootView, int styleResId) {
        // Restoring first means a view reached here starts from its recorded default; views never
        // passed to storeDefaultTextSizes keep whatever size they had.
        resetTextSizes(context, defaultTextSizes);
        List<TextView> textViews = findAllTextViews(rootView);

        for (TextView textView : textViews) {
            TypedArray typedArray = context.obtainStyledAttributes(styleResId, new int[]{android.R.attr.textSize});
            // A style without textSize yields -1, which shrinks each view by one pixel.
            float styleTextSize = typedArray.getDimensionPixelSize(0, -1);
            typedArray.recycle();
            // Example with 40px stored, an 8px style and density 2: reset gives 40px, then
            // 40+8=48, divided by 2 gives 24.
            setTextSizeByRatio(context, textView, textView.getTextSize(), styleTextSize);
        }
    }

    public static void setTextSizeByRatio(Context context, TextView textView, float originalTextSize, float ratioTextSize) {
        textView.setTextSize(pxToDp(context, originalTextSize + ratioTextSize));
    }

    public static float pxToDp(Context context, float pixels) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return pixels / metrics.density;
    }

    /**
     * Re-storing a view overwrites its earlier entry, and the same shared map is returned.
     */
    public static Map<TextView, Float> storeDefaultTextSizes(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            defaultTextSizes.put(textView, textView.getTextSize());
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                storeDefaultTextSizes(viewGroup.getChildAt(i));
            }
        }

        return defaultTextSizes;
    }

    public static void resetTextSizes(Context context, Map<TextView,Float> defaultTextSizes) {
        for (Map.Entry<TextView, Float> entry : defaultTextSizes.entrySet()) {
            TextView textView = entry.getKey();
            float defaultTextSize = entry.getValue();
            textView.setTextSize(pxToDp(context, defaultTextSize));
        }
    }
}
