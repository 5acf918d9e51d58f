/*
 * Builds an expandable action menu. The constructor reads the menu_* attributes, creates the menu
 * button itself and wires its click to toggle. Each member button goes through register, which
 * records it, creates a styled TextView label for it and inserts both just below the menu button
 * in child order, so the menu button stays drawn on top. open and close flip the opened flag and
 * fade the buttons and labels. onMeasure stacks the button heights and reserves room for the
 * widest label, and onLayout places the menu button in a corner with the members in a column from
 * it, labels beside them.
 */
package app.zenvivel.views.fab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.via.library.R;

/**
 * A round menu button that opens a column of FloatingActionButtons, each with its label beside
 * it. The buttons are the FloatingActionButton children declared in the layout and those added
 * with addMenuButton. Closed, only the menu button shows.
 */
public class FloatingActionMenu extends ViewGroup {

    /**
     * Values of menu_openDirection and menu_labels_position. onLayout tests only for these, so any
     * other value means opening down and labels on the right.
     */
    private static final int OPEN_UP = 0;
    private static final int LABELS_ON_LEFT = 0;
    private static final int ANIMATION_DURATION = 200;

    private final FloatingActionButton menuButton;
    /**
     * Member buttons in stacking order: the first sits next to the menu button. The menu button
     * itself is never in this list.
     */
    private final List<FloatingActionButton> buttons = new ArrayList<>();
    /**
     * Label of each member button, filled by register. updateLabel ignores buttons not found here.
     */
    private final Map<FloatingActionButton, TextView> labels = new HashMap<>();

    private int buttonSpacing;
    private int labelsMargin;
    private int openDirection = OPEN_UP;
    private int labelsPosition = LABELS_ON_LEFT;
    private int labelsColorNormal;
    private ColorStateList labelsTextColor;
    private float labelsTextSize;
    private int labelsCornerRadius;
    private int labelsPaddingHorizontal;
    private int labelsPaddingVertical;
    private int backgroundColor;

    /**
     * opened drives member visibility. menuHidden records that hideMenu took the menu away, so
     * showMenu restores it even while visibility still reads VISIBLE during the fade-out.
     */
    private boolean opened = false;
    private boolean closedOnTouchOutside = false;
    private boolean menuHidden = false;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatingActionMenu, defStyleAttr, 0);
        // Dimension defaults are in dp scaled by density, e.g. at density 2 the spacing is 8px and
        // the label margin 16px.
        buttonSpacing = a.getDimensionPixelSize(R.styleable.FloatingActionMenu_menu_buttonSpacing, Math.round(4 * density));
        labelsMargin = a.getDimensionPixelSize(R.styleable.FloatingActionMenu_menu_labels_margin, Math.round(8 * density));
        openDirection = a.getInt(R.styleable.FloatingActionMenu_menu_openDirection, OPEN_UP);
        labelsPosition = a.getInt(R.styleable.FloatingActionMenu_menu_labels_position, LABELS_ON_LEFT);
        labelsColorNormal = a.getColor(R.styleable.FloatingActionMenu_menu_labels_colorNormal, 0xFF333333);
        labelsTextColor = a.getColorStateList(R.styleable.FloatingActionMenu_menu_labels_textColor);
        if (labelsTextColor == null) {
            labelsTextColor = ColorStateList.valueOf(Color.WHITE);
        }
        labelsTextSize = a.getDimension(R.styleable.FloatingActionMenu_menu_labels_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        labelsCornerRadius = a.getDimensionPixelSize(R.styleable.FloatingActionMenu_menu_labels_cornerRadius, Math.round(3 * density));
        // menu_labels_padding is only a base: horizontal padding defaults to 4/3 of it and
        // vertical padding to half. E.g. 6dp at density 2 is 12px, giving 16px and 6px.
        // paddingLeft and paddingTop, when given, set both sides of their axis.
        int padding = a.getDimensionPixelSize(R.styleable.FloatingActionMenu_menu_labels_padding, Math.round(6 * density));
        labelsPaddingHorizontal = a.getDimensionPixelSize(R.styleable.FloatingActionMenu_menu_labels_paddingLeft, padding * 4 / 3);
        labelsPaddingVertical = a.getDimensionPixelSize(R.styleable.FloatingActionMenu_menu_labels_paddingTop, padding / 2);
        backgroundColor = a.getColor(R.styleable.FloatingActionMenu_menu_backgroundColor, Color.TRANSPARENT);

        // The menu button is built in code, so its colours and size come from the menu's
        // attributes through setMenuButtonStyle, not from its own fab_* attributes.
        menuButton = new FloatingActionButton(context);
        menuButton.setMenuButtonStyle(
                a.getColor(R.styleable.FloatingActionMenu_menu_colorNormal, 0xFFDA4336),
                a.getColor(R.styleable.FloatingActionMenu_menu_colorPressed, 0xFFE75043),
                a.getInt(R.styleable.FloatingActionMenu_menu_fab_size, FloatingActionButton.SIZE_NORMAL));
        Drawable icon = a.getDrawable(R.styleable.FloatingActionMenu_menu_icon);
        // Without menu_icon the platform's add icon is used.
        menuButton.setImageDrawable(icon != null ? icon : getResources().getDrawable(android.R.drawable.ic_input_add, null));
        String menuLabel = a.getString(R.styleable.FloatingActionMenu_menu_fab_label);
        if (menuLabel != null) {
            menuButton.setContentDescription(menuLabel);
        }
        a.recycle();

        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(true);
            }
        });
        // Added as the first child; children from the layout are added after it, which is why
        // onFinishInflate moves it to the end.
        addView(menuButton);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The buttons declared in the layout join the menu; the menu button is drawn above them.
        List<FloatingActionButton> declared = new ArrayList<>();
        // The buttons are collected into a separate list first because register adds label views,
        // which would shift the indices during this loop.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != menuButton && child instanceof FloatingActionButton) {
                declared.add((FloatingActionButton) child);
            }
        }
        for (FloatingActionButton fab : declared) {
            register(fab);
        }
        // Moving the menu button to the last index makes it draw above the members and sets up the
        // order that addMenuButton and register rely on.
        bringChildToFront(menuButton);
    }

    /**
     * Adds a button to the menu; it shows the next time the menu opens.
     */
    public void addMenuButton(FloatingActionButton fab) {
        // Inserting at childCount - 1 puts the button just before the menu button, which stays
        // last; max(0, ...) covers an empty group.
        addView(fab, Math.max(0, getChildCount() - 1));
        register(fab);
    }

    private void register(FloatingActionButton fab) {
        // Registration order is stacking order in onLayout.
        buttons.add(fab);
        TextView label = new TextView(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(labelsColorNormal);
        background.setCornerRadius(labelsCornerRadius);
        label.setBackground(background);
        label.setTextColor(labelsTextColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelsTextSize);
        label.setPadding(labelsPaddingHorizontal, labelsPaddingVertical, labelsPaddingHorizontal, labelsPaddingVertical);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        labels.put(fab, label);
        // The label also goes just below the menu button, by the same index rule.
        addView(label, Math.max(0, getChildCount() - 1));
        updateLabel(fab);
        // A button added while the menu is open shows at once; otherwise it waits, invisible, for
        // the next open. onMeasure counts members whatever their visibility, so opening never
        // resizes the menu.
        fab.setVisibility(opened ? VISIBLE : INVISIBLE);
    }

    /**
     * Shows the button's current label text; a button without one has no label.
     */
    void updateLabel(FloatingActionButton fab) {
        TextView label = labels.get(fab);
        if (label == null) {
            return;
        }
        label.setText(fab.getLabelText());
        // A null or empty label stays invisible even when the menu is open; open repeats this test
        // on the label's text.
        boolean hasText = fab.getLabelText() != null && fab.getLabelText().length() > 0;
        label.setVisibility(opened && hasText ? VISIBLE : INVISIBLE);
        // The label's width feeds the widest-label term in onMeasure, so new text needs a new
        // layout pass.
        requestLayout();
    }

    public boolean isOpened() {
        return opened;
    }

    public void toggle(boolean animate) {
        if (opened) {
            close(animate);
        } else {
            open(animate);
        }
    }

    public void open(boolean animate) {
        // A repeated open returns early, so a second call does not restart the fades; close does
        // the same.
        if (opened) {
            return;
        }
        opened = true;
        // The backdrop colour (transparent by default) is painted only while the menu is open.
        setBackgroundColor(backgroundColor);
        for (FloatingActionButton fab : buttons) {
            show(fab, animate);
            TextView label = labels.get(fab);
            // Labels without text stay hidden while their buttons fade in.
            if (label != null && label.getText().length() > 0) {
                show(label, animate);
            }
        }
    }

    public void close(boolean animate) {
        if (!opened) {
            return;
        }
        opened = false;
        setBackgroundColor(Color.TRANSPARENT);
        for (FloatingActionButton fab : buttons) {
            hide(fab, animate);
            TextView label = labels.get(fab);
            if (label != null) {
                hide(label, animate);
            }
        }
    }

    private static void show(View view, boolean animate) {
        view.setVisibility(VISIBLE);
        if (animate) {
            // Alpha is reset to 0 first so the fade starts from nothing, even if a previous hide
            // left the view partly faded.
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
        } else {
            view.setAlpha(1f);
        }
    }

    private static void hide(final View view, boolean animate) {
        if (animate) {
            // The view stays VISIBLE while it fades and becomes INVISIBLE only when the 200 ms
            // fade ends.
            view.animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(INVISIBLE);
                }
            }).start();
        } else {
            view.setVisibility(INVISIBLE);
        }
    }

    /**
     * Brings back a menu hidden by hideMenu.
     */
    public void showMenu(boolean animate) {
        // Cancels any running fade of the menu before fading it back in, so a pending hide does
        // not finish after the show.
        if (getVisibility() != VISIBLE || menuHidden) {
            menuHidden = false;
            animate().cancel();
            show(this, animate);
        }
    }

    /**
     * Closes the menu and takes it off the screen, e.g. while a list under it scrolls.
     */
    public void hideMenu(boolean animate) {
        if (getVisibility() == VISIBLE) {
            // Members close without animation before the menu itself fades, so their own fades
            // don't run under the menu's.
            close(false);
            menuHidden = true;
            hide(this, animate);
        }
    }

    /**
     * When true, a touch on the menu outside its buttons closes an open menu.
     */
    public void setClosedOnTouchOutside(boolean close) {
        closedOnTouchOutside = close;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child consumed reach here. While open with closedOnTouchOutside
        // set, the whole gesture is consumed, and the menu closes when the finger lifts. Returning
        // true for ACTION_DOWN is what delivers the later ACTION_UP.
        if (closedOnTouchOutside && opened) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                close(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child is measured, invisible ones included, so button and label sizes are ready
        // both for the sums below and for onLayout.
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        int buttonsWidth = menuButton.getMeasuredWidth();
        int labelsWidth = 0;
        // Height stacks the menu button and each member plus one spacing, e.g. at density 1 with
        // spacing 4 and members of 56 and 40: 56 + 60 + 44 = 160px. Width is the widest button
        // plus the widest label and its margin.
        int height = menuButton.getMeasuredHeight();
        for (FloatingActionButton fab : buttons) {
            buttonsWidth = Math.max(buttonsWidth, fab.getMeasuredWidth());
            height += buttonSpacing + fab.getMeasuredHeight();
            TextView label = labels.get(fab);
            if (label != null) {
                labelsWidth = Math.max(labelsWidth, label.getMeasuredWidth() + labelsMargin);
            }
        }
        int width = buttonsWidth + labelsWidth + getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        boolean labelsLeft = labelsPosition == LABELS_ON_LEFT;
        // The buttons share one vertical axis: the menu button's centre, at the side away from
        // the labels.
        int centerX = labelsLeft ? width - getPaddingRight() - menuButton.getMeasuredWidth() / 2
                : getPaddingLeft() + menuButton.getMeasuredWidth() / 2;
        boolean up = openDirection == OPEN_UP;
        // Opening up puts the menu button at the bottom and opening down puts it at the top,
        // inside the padding in both cases.
        int menuTop = up ? height - getPaddingBottom() - menuButton.getMeasuredHeight() : getPaddingTop();
        menuButton.layout(centerX - menuButton.getMeasuredWidth() / 2, menuTop,
                centerX + menuButton.getMeasuredWidth() / 2, menuTop + menuButton.getMeasuredHeight());

        // next is the edge the next member sits against. E.g. opening up in a 300px high menu with
        // no padding, a 56px menu button and spacing 4: menuTop is 244, a 56px member gets top
        // 184, and a 40px member after it gets top 140.
        int next = up ? menuTop - buttonSpacing : menuTop + menuButton.getMeasuredHeight() + buttonSpacing;
        for (FloatingActionButton fab : buttons) {
            int fabTop = up ? next - fab.getMeasuredHeight() : next;
            // Each member is centred on centerX, so mini and normal buttons line up by their
            // centres.
            int fabLeft = centerX - fab.getMeasuredWidth() / 2;
            fab.layout(fabLeft, fabTop, fabLeft + fab.getMeasuredWidth(), fabTop + fab.getMeasuredHeight());
            TextView label = labels.get(fab);
            if (label != null) {
                // The label is centred vertically on its button, e.g. a 20px label beside a 56px
                // button starts 18px below the button's top. It sits labelsMargin away from the
                // button on the labels side.
                int labelTop = fabTop + (fab.getMeasuredHeight() - label.getMeasuredHeight()) / 2;
                int labelLeft = labelsLeft ? fabLeft - labelsMargin - label.getMeasuredWidth()
                        : fabLeft + fab.getMeasuredWidth() + labelsMargin;
                label.layout(labelLeft, labelTop, labelLeft + label.getMeasuredWidth(), labelTop + label.getMeasuredHeight());
            }
            next = up ? fabTop - buttonSpacing : fabTop + fab.getMeasuredHeight() + buttonSpacing;
        }
    }
}
