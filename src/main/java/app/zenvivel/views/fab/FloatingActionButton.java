package app.zenvivel.views.fab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

import app.via.library.R;

/**
 * A round floating action button showing an image, drawn in fab_colorNormal (fab_colorPressed
 * while pressed, fab_colorDisabled when disabled), in the normal (56dp) or mini (40dp) size. Its
 * label (fab_label) is shown beside it by a FloatingActionMenu.
 */
public class FloatingActionButton extends ImageButton {

    public static final int SIZE_NORMAL = 0;
    public static final int SIZE_MINI = 1;

    private int colorNormal = 0xFFDA4336;
    private int colorPressed = 0xFFE75043;
    private int colorDisabled = 0xFFAAAAAA;
    private int fabSize = SIZE_NORMAL;
    private String labelText;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attrs the values still come from the context's theme, so a button built in
        // code with a ContextThemeWrapper of a button style takes that style.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatingActionButton, defStyleAttr, 0);
        colorNormal = a.getColor(R.styleable.FloatingActionButton_fab_colorNormal, colorNormal);
        colorPressed = a.getColor(R.styleable.FloatingActionButton_fab_colorPressed, colorPressed);
        colorDisabled = a.getColor(R.styleable.FloatingActionButton_fab_colorDisabled, colorDisabled);
        fabSize = a.getInt(R.styleable.FloatingActionButton_fab_size, SIZE_NORMAL);
        labelText = a.getString(R.styleable.FloatingActionButton_fab_label);
        a.recycle();
        setScaleType(ScaleType.CENTER_INSIDE);
        updateBackground();
        setClickable(true);
    }

    private void updateBackground() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{-android.R.attr.state_enabled}, circle(colorDisabled));
        background.addState(new int[]{android.R.attr.state_pressed}, circle(colorPressed));
        background.addState(new int[]{}, circle(colorNormal));
        setBackground(background);
    }

    private static GradientDrawable circle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Diameter in pixels for the button's size.
     */
    int getCircleSize() {
        float density = getResources().getDisplayMetrics().density;
        return Math.round((fabSize == SIZE_MINI ? 40 : 56) * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = getCircleSize();
        setMeasuredDimension(size, size);
    }

    /**
     * Colours and size of the button that opens a FloatingActionMenu, given by the menu's
     * attributes.
     */
    void setMenuButtonStyle(int colorNormal, int colorPressed, int size) {
        this.colorNormal = colorNormal;
        this.colorPressed = colorPressed;
        this.fabSize = size;
        updateBackground();
        requestLayout();
    }

    public void setLabelText(String text) {
        labelText = text;
        if (getParent() instanceof FloatingActionMenu) {
            ((FloatingActionMenu) getParent()).updateLabel(this);
        }
    }

    public String getLabelText() {
        return labelText;
    }
}
