/*
 * Turns off the shifting behaviour of a BottomNavigationView by setting the menu view's private
 * "mShiftingMode" field to false through reflection. It then sets every item to always show its
 * label and re-applies each item's checked state. Any exception stops the remaining steps without
 * being reported.
 */
package app.zenvivel.categories;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper {
    public void removeShiftMode(BottomNavigationView view) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {

                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                // 1 = labels always shown
                item.setLabelVisibilityMode(1);
                // The checked state is set again after the label mode change so that each item is
                // redrawn consistently.
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (Exception e) {
            // shift mode is left unchanged when the field cannot be accessed
        }
    }

}
