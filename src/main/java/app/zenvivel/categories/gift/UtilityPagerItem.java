/*
 * Maps each pager page name to the fragment class that fills that page and to its title string
 * resource.
 */
package app.zenvivel.categories.gift;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.via.library.R;
import app.zenvivel.categories.renvirix.TopUpFragment;
import app.zenvivel.categories.renvirix.UtilityBaseFragment;

public class UtilityPagerItem {

    enum UTILITY_PAGER_ITEM {
        GIFTS(GiftsFragment.class, R.string.offers),
        RECHARGE(TopUpFragment.class,  R.string.home),
        POINTS_SUMMARY(PointsFragment.class, R.string.home),;

        int stringResource;
        Class<? extends Fragment> fragmentClass;

        /**
         * The parameter type limits the classes to UtilityBaseFragment subclasses. That is what
         * lets the cast in getFragment hold, even though the field is typed as Fragment.
         */
        private UTILITY_PAGER_ITEM(Class<? extends UtilityBaseFragment> fragmentClass, int stringResource) {
            this.fragmentClass = fragmentClass;
            this.stringResource = stringResource;
        }

        /**
         * Builds a new fragment instance on every call and gives it the pager reference.
         */
        public Fragment getFragment(ViewPager viewPager) {

            Fragment fragment = null;
            try {
                // Reflection needs a public no-argument constructor. If instantiation fails, a
                // plain GiftsFragment is returned instead.
                fragment = fragmentClass.newInstance();
                ((UtilityBaseFragment)fragment).viewPager = viewPager;
            } catch (InstantiationException e) {
                fragment = new GiftsFragment();
            } catch (IllegalAccessException e) {
                fragment = new GiftsFragment();
            }
            return fragment;

        }

        public int getStringResource() {
            return stringResource;
        }
    };
}
