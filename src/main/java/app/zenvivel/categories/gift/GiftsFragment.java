/*
 * Shows the gift list page inside the utility pager and hands a chosen gift over to another page.
 * The gifts come from JSON cached in KeyValueDatabase, which is parsed into a GiftListObject and
 * loaded into a GiftListAdapter. That adapter holds this fragment as its callback target, and it
 * calls goToTopUpFragment when a gift is chosen.
 */
package app.zenvivel.categories.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.renvirix.GiftListObject;
import app.renvirix.GiftObject;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.categories.renvirix.UtilityBaseFragment;
import app.zenvivel.util.PreferenceManagerHelper;

public class GiftsFragment extends UtilityBaseFragment {
    private View mView;

    private GiftListAdapter giftsAdaper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.gifts_fragment, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String giftStringJSON = KeyValueDatabase.getValueFor(getActivity(), GKeyValueDatabase.KEY.GIFTS_ITEM);
        getBaseDefaultActivity().getResources().getIdentifier(GKeyValueDatabase.KEY.GIFTS_ITEM.name().toLowerCase(),
                "string", getBaseDefaultActivity().getPackageName());
        GiftListObject giftListObject = Util.parseGson(giftStringJSON, GiftListObject.class);
        giftsAdaper = new GiftListAdapter((BaseDefaultActivity) getActivity(), R.layout.gift_item, this);

        ListView lvGifts = (ListView) mView.findViewById(R.id.lvGifts);
        lvGifts.setAdapter(giftsAdaper);
        // A null parse result or an empty gifts list leaves the adapter empty. The notify call
        // still runs, so the list draws with no rows.
        if (giftListObject != null && !ListUtil.isEmpty(giftListObject.gifts)) {
            giftsAdaper.addAll(giftListObject.gifts);
        }
        giftsAdaper.notifyDataSetChanged();
    }

    /**
     * Saves the gift as JSON under SELECTED_GIFT_ID and then refreshes the pager.
     * UtilityPagerAdapter answers POSITION_NONE, so the pages are rebuilt, and the page at index 1
     * is created anew before it is shown with the saved selection available.
     */
    public void goToTopUpFragment(GiftObject selectedGift){
        PreferenceManagerHelper.putObjectAsString(getBaseDefaultActivity(),
                PreferenceKey.SELECTED_GIFT_ID, selectedGift.getJSON(), GiftObject.class);
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(1);
    }
}
