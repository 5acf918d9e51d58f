/*
 * Hosts a three-tab screen: a TabLayout whose tabs are built here, and a ViewPager whose pages
 * come from UtilityPagerAdapter. The tabs and pages are kept in step in both directions. Before
 * any page exists, the activity stores a default gift as the selected one and starts a refer-rank
 * request. When paused, it hides the login details of the points page if that page has been
 * created.
 */
package app.zenvivel.categories.gift;

import android.os.Bundle;
import android.view.Gravity;

import androidx.viewpager.widget.ViewPager;

import app.common.PreferenceKey;
import app.renvirix.GiftObject;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.referral.ReferRankListner;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import com.google.android.material.tabs.TabLayout;

public class UtilityActivity extends BaseDefaultActivity {
    private ViewPager viewPager;
    private UtilityPagerAdapter mAdapter;
    private TabLayout tabLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_utility_fragment);

        // Seeding SELECTED_GIFT_ID here gives later readers of that key a value even if the user
        // never taps a gift.
        PreferenceManagerHelper.putObjectAsString(this,
                PreferenceKey.SELECTED_GIFT_ID, KeyValueDatabase.getDefaultGiftObject(this).getJSON(), GiftObject.class);

        new ReferRankListner(this).executeReferRankRequest(UIUtilities.getUserInformationByLoginStatus(UtilityActivity.this));
        UIUtilities.setToolBar(this);
        UIUtilities.setActionBarTitle(this, R.string.prepaid_mobile_recharge);
        UIUtilities.hideKeyboard(this);

        // Must run before the pager setup below, which hands tabLayout to its page-change
        // listener.
        initTabLayout();

        viewPager = (ViewPager) findViewById(R.id.pager);
        mAdapter = new UtilityPagerAdapter(getSupportFragmentManager(), this,
                getResources().getStringArray(R.array.gifts_fragment_pager_items),
                viewPager);
        viewPager.setAdapter(mAdapter);
        // With a limit of 3, every page of a pager with four or fewer pages stays created while
        // the user moves between tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager
                .addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // A tab tap moves the pager. The page-change listener above moves the tab indicator when
        // the user swipes.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any exception from reaching the points handler is caught and ignored, so pausing always
        // completes.
        try {
            if(PointsFragment.getInstance() != null && PointsFragment.getInstance().getPointsHandler() != null) {
                PointsFragment.getInstance().getPointsHandler().hideLoginDetail();
            }
        } catch(Exception ex) {

        }
    }

    private void initTabLayout() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Each tab label is icon-font text followed by its caption, drawn through IconTextView.
        // The third tab uses the rupee sign instead of an icon.
        tabLayout.addTab(tabLayout.newTab().setCustomView(getCustomHeading("\ue907 REWARDS")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(getCustomHeading("\ue90c RECHARGE")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(getCustomHeading("\u20B9 POINTS")));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    private IconTextView getCustomHeading(String heading) {
        IconTextView button = new IconTextView(this);
        button.setGravity(Gravity.CENTER);
        button.setIconText(heading);
        return button;
    }

}
