/*
 * Lifts the attached view out of a Snackbar's way inside a CoordinatorLayout, then animates it
 * back down once the Snackbar is removed.
 */
package app.zenvivel.categories.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

public class MoveUpwardBehavior extends CoordinatorLayout.Behavior<View> {
    public MoveUpwardBehavior() {
    }

    public MoveUpwardBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The child moves up by whatever part of the Snackbar is visible: at rest, a 120px
        // Snackbar gives min(0, 0 - 120) = -120; sliding in at translationY 120 it gives 0; and
        // min never lets the child move down.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        // Animated back to 0 rather than reset at once, so the view glides down as the Snackbar
        // leaves.
        ViewCompat.animate(child).translationY(0).start();
    }
}
