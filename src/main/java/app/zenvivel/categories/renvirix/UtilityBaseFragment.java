/*
 * Base fragment with a public ViewPager field and a helper that casts the host activity to
 * BaseDefaultActivity.
 */
package app.zenvivel.categories.renvirix;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.zenvivel.activity.base.BaseDefaultActivity;

public abstract class UtilityBaseFragment extends Fragment {
    public  ViewPager       viewPager;

    public BaseDefaultActivity getBaseDefaultActivity()
    {
        // Throws ClassCastException if the host activity is not a BaseDefaultActivity.
        return (BaseDefaultActivity) getActivity();
    }

}
