/*
 * Pairs each of three tab kinds, offers, notifications and orders, with a title string and a
 * layout resource; all three point at the same pager item layout.
 */
package app.zenvivel.categories.main;

import app.via.library.R;

public class MainFragmentItem{

    public enum FRAGMENT_ITEMS{
        OFFERS(R.string.offers, R.layout.main_fragment_pager_items),
        NOTIFICATIONS(R.string.notifications, R.layout.main_fragment_pager_items),
        ORDERS(R.string.orders, R.layout.main_fragment_pager_items);

        public int stringId;
        public int layoutResId;

        FRAGMENT_ITEMS(int stringId, int layout) {
            this.stringId = stringId;
            this.layoutResId = layout;
        }
    }

}
