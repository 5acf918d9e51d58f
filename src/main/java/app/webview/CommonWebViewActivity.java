/*
 * Hosts a tabbed browser in which each TabLayout tab is paired with a CommonWebViewFragment, and
 * webViewFragments keeps them in tab order so that a tab position indexes the list. onCreate
 * builds the tab strip, reads the intent extras and opens the starting URL with loadTab. Selecting
 * a tab swaps its fragment into the frame through replaceFragment, which also records it as
 * presentFragment. The back key goes back through the current page's history first, then closes
 * the current tab, and closing the last tab finishes the activity with RESULT_OK.
 */
package app.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.EnumFactory;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class CommonWebViewActivity extends BaseDefaultActivity {

     private String url;
    private TabLayout tabLayout;
   /**
    * Index i belongs to the tab at position i; onTabSelected and closeTabAt both rely on this
    * match.
    */
   private ArrayList<CommonWebViewFragment> webViewFragments;
   /**
    * Fragment now in the frame; it is null until the first tab has been selected.
    */
   private CommonWebViewFragment presentFragment;
    private Boolean showToolbar ;
    private EnumFactory.PRODUCT_FLOW productType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_common_webview);
        // bindViews must run before loadTab because it creates the list and finds the tab strip;
        // with no extras, url stays null and a tab is still opened with it.
        bindViews();
        initializeData();
        loadTab(url);
    }

    private void initializeData() {
        Bundle data = getIntent().getExtras();
        if (data == null) {
            return;
        }
        url = (String) data.get("web_url");
        showToolbar = (Boolean)data.get("show_toolbar");

        // The null check comes first because the extra may be absent, and unboxing a null Boolean
        // would throw.
        if(showToolbar != null && showToolbar) {
            UIUtilities.setToolBar(this);
            UIUtilities.setActionBarTitle(this, data.get("title").toString());
            findViewById(R.id.inToolbar).setVisibility(View.VISIBLE);
        }

        // OTHER is passed as the fallback value.
        productType = EnumFactory.getEnumParse(data.getString("product_flow"), EnumFactory.PRODUCT_FLOW.class, EnumFactory.PRODUCT_FLOW.OTHER);
    }



    private void bindViews() {
        webViewFragments = new ArrayList<>();
        tabLayout = findViewById(R.id.webViewTabLayout);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                replaceFragment(webViewFragments.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Also reached from closeTabAt when only one tab is left.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        presentFragment.getWebView().stopLoading();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Returning true consumes the back key, so the default back handling doesn't also run.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (presentFragment.getWebView().canGoBack()) {
                        presentFragment.getWebView().goBack();
                    } else {
                        closeTabAt(presentFragment.getPosition());
                    }
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }


    public void loadTab(String url) {

        TabLayout.Tab tab = tabLayout.newTab().setCustomView(R.layout.common_webview_tab_item);
        CommonWebViewFragment fragment = new CommonWebViewFragment(url, tab);
        webViewFragments.add(fragment);
        tabLayout.addTab(tab);
        // The position is read when the button is clicked, so it stays correct after earlier tabs
        // have closed.
        tab.getCustomView().findViewById(R.id.closeTab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeTabAt(tab.getPosition());

            }
        });
        // The first tab needs no select call, because addTab selects the first tab added to an
        // empty TabLayout, which fires onTabSelected and shows it.
        if (webViewFragments.size() > 1) {
            tab.select();
        }
        // The strip is visible only when there are two or more tabs.
        if (webViewFragments.size() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    public void replaceFragment(CommonWebViewFragment webViewFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.webViewFrameLayout, webViewFragment);
        // commit() schedules the swap, so presentFragment points at the new fragment before its
        // view and WebView exist.
        fragmentTransaction.commit();
        presentFragment = webViewFragment;
    }

    /**
     * When the shown tab is closed, the neighbour to the left takes over, or the new first tab if
     * position 0 was closed. Closing another tab keeps the current tab shown.
     * Example: with tabs A, B, C, closing index 2 shows B at index 1.
     */
    public void closeTabAt(int position) {
        // The page is stopped and queued for destruction before the size check, so this also
        // happens to the last tab.
        webViewFragments.get(position).webViewDestroy();
        if (webViewFragments.size() <= 1) {
            onBackPressed();
            return;
        }
        tabLayout.removeTabAt(position);
        webViewFragments.remove(position);
        // Runs after the list removal, so the selected position indexes the shortened list.
        // Example: closing index 0 of A, B, C while A is shown makes removeTabAt select B, whose
        // listener call still finds A at index 0; this line then shows B.
        replaceFragment(webViewFragments.get(tabLayout.getSelectedTabPosition()));

        if (webViewFragments.size() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }
}
