/*
 * Applies style settings from loosely typed attribute maps to Android views. Each map-based setter
 * first sizes the view from "layout_height" and "layout_width" through setLayoutParam. It then
 * walks the map, applies the keys it recognises and ignores the rest. Private helpers turn string
 * values into Gravity, ScaleType or pixel sizes. The button variant instead takes its map from the
 * submit form's header and can pin the button to the bottom of a RelativeLayout.
 */
package app.dynamicform;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class DynamicAttributes {
    /**
     * Values must already have the exact boxed types used by the casts: colours as String,
     * textSize as Long, and gravity as a single name. An Integer or Double textSize throws
     * ClassCastException.
     */
    public static void setTextViewAttributes(Context context,TextView textView, HashMap<String, Object> attributes) {
        if (textView != null && attributes != null) {
            setLayoutParam(context,textView,attributes.get("layout_height"),attributes.get("layout_width"));
            for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
                switch (attribute.getKey()) {
                    case "textColor":
                        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a colour name such as
                        // "red". Anything else throws IllegalArgumentException.
                        textView.setTextColor(Color.parseColor((String) attribute.getValue()));
                        break;
                    case "textSize":
                        // setTextSize with one argument takes scaled pixels, so 14 means 14sp.
                        textView.setTextSize((long) attribute.getValue());
                        break;
                    case "gravity":
                        textView.setGravity(getGravityFromString((String) attribute.getValue()));
                        break;
                }
            }
        }
    }

    /**
     * Uses the same casts as setTextViewAttributes, plus "hint" as a String.
     */
    public static void setEditTextAttributes(Context context, EditText editText, HashMap<String, Object> attributes) {
        if (editText != null && attributes != null) {
            setLayoutParam(context, editText, attributes.get("layout_height"), attributes.get("layout_width"));
            for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
                switch (attribute.getKey()) {
                    case "textColor":
                        editText.setTextColor(Color.parseColor((String) attribute.getValue()));
                        break;
                    case "textSize":
                        editText.setTextSize((long) attribute.getValue());
                        break;
                    case "hint":
                        editText.setHint((String) (attribute.getValue()));
                        break;
                    case "gravity":
                        editText.setGravity(getGravityFromString((String) attribute.getValue()));
                        break;
                }
            }
        }
    }

    /**
     * dynamicForm.getOnSubmitForm() must be non-null. The style map is that form's header
     * description attributes, and no layout size keys are read.
     */
    public static void setButtonAttributes(Context context, Button button, DynamicForm dynamicForm) {
        if (dynamicForm.getOnSubmitForm().getHeader() != null && dynamicForm.getOnSubmitForm().getHeader().getDescriptionAttributes() != null) {
            HashMap<String, Object> attributes = dynamicForm.getOnSubmitForm().getHeader().getDescriptionAttributes();

            if (button == null || attributes == null) {
                return;
            }
            for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
                switch (attribute.getKey()) {
                    case "textColor":
                        button.setTextColor(Color.parseColor((String) attribute.getValue()));
                        break;
                    case "textSize":
                        button.setTextSize((long) attribute.getValue());
                        break;
                    case "gravity":
                        button.setGravity(getGravityFromString((String) attribute.getValue()));
                        break;
                    case "backgroundColor":
                        // setBackgroundColor replaces the button's background drawable with a
                        // plain colour.
                        button.setBackgroundColor(Color.parseColor((String) attribute.getValue()));
                }
            }
        }
        // ALIGN_PARENT_BOTTOM only takes effect when the button's parent is a RelativeLayout. The
        // margins are 10 raw pixels, not dp, on the left, right and bottom.
        if (dynamicForm.getOnSubmitForm().getIsBottomAligned()) {
            RelativeLayout.LayoutParams params = new  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.setMargins(10, 0, 10, 10);
            button.setLayoutParams(params);
        }
    }

    /**
     * Only the layout size is applied. The key loop has no cases, so any other key has no effect.
     */
    public static void setSpinnerAttributes(Context context, Spinner spinner, HashMap<String, Object> attributes) {
        if (spinner != null && attributes != null) {
            setLayoutParam(context,spinner,attributes.get("layout_height"),attributes.get("layout_width"));
            for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
                switch (attribute.getKey()) {

                }
            }
        }
    }

    public static void setImageViewAttributes(Context context, ImageView imageView, HashMap<String, Object> attributes) {
        if (imageView != null && attributes != null) {
            setLayoutParam(context,imageView,attributes.get("layout_height"),attributes.get("layout_width"));
            for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
                switch (attribute.getKey()) {
                    case "scaleType":
                        imageView.setScaleType(getScaleTypeFromString((String) attribute.getValue()));
                        break;
                    case "adjustViewBounds":
                        // The value must be a Boolean. A string such as "true" throws
                        // ClassCastException.
                        imageView.setAdjustViewBounds((Boolean) attribute.getValue());
                        break;
                }
            }
        }
    }

    /**
     * Matches one name exactly. Combined values such as "center|top" and unknown names give
     * NO_GRAVITY, and a null value throws NullPointerException in the switch.
     */
    private static int getGravityFromString(String value) {
        switch (value) {
            case "center":
                return Gravity.CENTER;
            case "center_horizontal":
                return Gravity.CENTER_HORIZONTAL;
            case "center_vertical":
                return Gravity.CENTER_VERTICAL;
            case "left":
                return Gravity.LEFT;
            case "right":
                return Gravity.RIGHT;
            case "top":
                return Gravity.TOP;
            case "fill":
                return Gravity.FILL;
            case "fill_horizontal":
                return Gravity.FILL_HORIZONTAL;
            case "fill_vertical":
                return Gravity.FILL_VERTICAL;
            case "bottom":
                return Gravity.BOTTOM;
            default:
                return Gravity.NO_GRAVITY;
        }
    }

    /**
     * Names follow the XML scaleType spellings. Unknown names fall back to CENTER_CROP, and null
     * throws NullPointerException.
     */
    private static ImageView.ScaleType getScaleTypeFromString(String value) {
        switch (value) {
            case "center":
                return ImageView.ScaleType.CENTER;
            case "centerCrop":
                return ImageView.ScaleType.CENTER_CROP;
            case "centerInside":
                return ImageView.ScaleType.CENTER_INSIDE;
            case "fitCenter":
                return ImageView.ScaleType.FIT_CENTER;
            case "fitEnd":
                return ImageView.ScaleType.FIT_END;
            case "fitStart":
                return ImageView.ScaleType.FIT_START;
            case "fitXY":
                return ImageView.ScaleType.FIT_XY;
            case "matrix":
                return ImageView.ScaleType.MATRIX;
            default:
                return ImageView.ScaleType.CENTER_CROP;
        }
    }

    /**
     * Nothing changes unless both dimensions are present. The view gets LinearLayout.LayoutParams,
     * which suit a LinearLayout parent, and that constructor takes width before height.
     */
    public static void setLayoutParam(Context context,View view,Object height,Object width) {
        if (height != null && width != null) {
            view.setLayoutParams(new LinearLayout.LayoutParams(getLayoutParam(context,width), getLayoutParam(context,height)));
        }
    }

    /**
     * The strings "match_parent" and "wrap_content" are checked first. A Long is taken as dp and
     * converted to pixels, then truncated: 48 on a 2.0-density screen gives 96. Any other type,
     * such as a Double or a numeric string, gives WRAP_CONTENT.
     */
    private static int getLayoutParam(Context context,Object param) {
        if (param.toString().equals("match_parent")) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }else if (param.toString().equals("wrap_content")) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }else if (param instanceof Long) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ((Long)param).floatValue(), context.getResources().getDisplayMetrics());
        }else {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }
}
