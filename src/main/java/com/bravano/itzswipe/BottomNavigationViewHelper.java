package com.bravano.itzswipe;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper {

    /**
     * Uses reflection to clear the private "mShiftingMode" flag, then forces labels on every item.
     * If the field is missing, the loop still runs, so labels are forced on every item regardless.
     */
    public void removeShiftMode(BottomNavigationView view) {
        // Assumes the first child is the menu view; any other child fails the cast before the try.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            // Restores the field's original access after writing it.
            shiftingMode.setAccessible(false);
        } catch (Exception e) {

        }
        try {
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
                // Re-applies each item's own checked state after the label mode changes.
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (Exception e) {

        }
    }
}
