/*
 * Declares the toolbar and status-bar calls that activities and fragments implement; the
 * fragment's exitActions returns true unless overridden.
 */
package com.bravano.itzswipe.base;

public interface IBaseView {

    interface BaseActivity {

        void setToolBarTitle(String toolBarTitle, boolean showBackButton);
    }

    interface BaseFragment {

        void setToolBarTitle(String toolBarTitle);

        void setToolBarTitle(String toolBarTitle, boolean showBackButton);

        void setStatusBarColor(int Color);

        default boolean exitActions() {
            return true;
        }
    }

}
