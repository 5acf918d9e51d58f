/*
 * Lists the pages the main pager can show, each tied to a fragment class and a tab title string,
 * and creates a fragment of that class on request.
 */
package app.zenvivel.categories.main;

import androidx.fragment.app.Fragment;

import app.materialdesign.NotificationsFragment;
import app.via.library.R;

public class MainFragmentPagerItems {

    enum MAIN_FRAGMENT_PAGER_ITEMS{

        /**
         * The constant names must match upper-cased CategoryItem names, since the pager adapter
         * resolves pages with valueOf.
         */
        NOTIFICATIONS(NotificationsFragment.class, R.string.home),
        DEALS(OfferFragment.class, R.string.deals),
        MORE(MoreFragment.class, R.string.more);

        Class<? extends Fragment> fragmentClass;
        int stringResource;
        MAIN_FRAGMENT_PAGER_ITEMS(Class<? extends Fragment> clazz, int stringResource) {
           this.fragmentClass = clazz;
           this.stringResource = stringResource;
        }

        // Falls back to the offers page if the fragment cannot be instantiated
        public Fragment getFragment(){
            Fragment f = null;
            try {
                // newInstance needs an accessible no-argument constructor; each call returns a new
                // fragment, never a cached one.
                f = this.fragmentClass.newInstance();
            } catch (InstantiationException e) {
                f = new OfferFragment();
            } catch (IllegalAccessException e) {
                f = new OfferFragment();
            }
            return  f;
        }

        public int getStringResource() {
            return stringResource;
        }
    }

}
