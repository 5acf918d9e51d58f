/*
 * Shows the "more" items as a two-column grid, read from JSON stored under MORE_ITEMS_KEY once the
 * host activity exists. The view is inflated in onCreateView and filled in onActivityCreated,
 * which comes later in the fragment lifecycle, so mView is already set when initViews runs.
 */
package app.zenvivel.categories.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.OfferResponseObjectList;
import app.common.response.GKeyValueDatabase;
import app.materialdesign.MoreRecyclerViewAdapter;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.categories.CategoryActivity;

public class MoreFragment extends Fragment{

    View mView;
    RecyclerView recyclerView;
    MoreRecyclerViewAdapter adapter;
    CategoryActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_more, null);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast means this fragment must be hosted by a CategoryActivity, otherwise a
        // ClassCastException is thrown.
        activity = (CategoryActivity) getActivity();
        initViews();
    }

    private void initViews() {
        recyclerView = mView.findViewById(R.id.moreRecyclerView);
        OfferResponseObjectList offersData = Util.parseGson(OfferResponseObjectList.class,
                KeyValueDatabase.getValueFor(activity,
                        GKeyValueDatabase.KEY.MORE_ITEMS_KEY));
        // When nothing is stored or the list is empty, no adapter or layout manager is set and the
        // grid stays blank.
        if(offersData != null && !ListUtil.isEmpty(offersData.getMoreItems())) {
            adapter = new MoreRecyclerViewAdapter(activity, offersData.getMoreItems());
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }
    }

}
