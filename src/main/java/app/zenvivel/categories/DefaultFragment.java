/*
 * Base class for the category screen's fragments. Each one inflates the shared category layout. On
 * resume it stores its getDisplayNavDrawer action in the host's displayedDrawerAction, so the
 * hosting activity must be a CategoryActivity or the cast fails.
 */
package app.zenvivel.categories;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;

public abstract class DefaultFragment extends Fragment {



    public DefaultFragment() {
        // Required empty public constructor
    }

    public BaseDefaultActivity getBaseDefaultActivity() {
        return (BaseDefaultActivity) getActivity();
    }

    public abstract NavDrawerItem.DRAWER_ACTON getDisplayNavDrawer();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.category_default_fragment, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Empty hooks for subclasses to override. The base ignores click setup and downloaded
     * background bitmaps.
     */
    public void checkOnClickListeners() {

    }

    public void setBackGround(Bitmap downloadedBitmap) {

    }




    @Override
    public void onResume() {
        super.onResume();
        ((CategoryActivity)getActivity()).displayedDrawerAction =
        getDisplayNavDrawer();
    }
}
