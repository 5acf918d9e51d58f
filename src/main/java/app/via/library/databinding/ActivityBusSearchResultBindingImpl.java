/*
 * Concrete binding for activity_bus_search_result: it maps the inflated view tree into a 19-slot
 * array, hands the slots to the abstract parent's constructor, and forwards binding work to the
 * included busPopupLayout binding. The layout has no expressions of its own, so mDirtyFlags only
 * records whether a rebind is owed: bit 0x1 when the included binding reports a full change, bit
 * 0x2 after invalidateAll. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding first and then on busPopupLayout, keeping the child in
 * step. The methods read and write mDirtyFlags inside synchronized(this).
 */
package app.via.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.via.library.BR;

public class ActivityBusSearchResultBindingImpl extends ActivityBusSearchResultBinding {

    /**
     * Include table: the view in slot 2 contains one bus_popup_layout include, and that include's
     * binding is stored in slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot; for example R.id.iToolBar goes to slot 3, which the constructor
     * passes on as iToolBar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(2, 
            new String[] {"bus_popup_layout"},
            new int[] {4},
            new int[] {app.via.library.R.layout.bus_popup_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.via.library.R.id.iToolBar, 3);
        sViewsWithIds.put(app.via.library.R.id.pbLinearProgressBar, 5);
        sViewsWithIds.put(app.via.library.R.id.busTag, 6);
        sViewsWithIds.put(app.via.library.R.id.llBusTags, 7);
        sViewsWithIds.put(app.via.library.R.id.headerLayout, 8);
        sViewsWithIds.put(app.via.library.R.id.ivPrevious, 9);
        sViewsWithIds.put(app.via.library.R.id.ivNext, 10);
        sViewsWithIds.put(app.via.library.R.id.rbItinerary, 11);
        sViewsWithIds.put(app.via.library.R.id.tvBusSearchFilterMessage, 12);
        sViewsWithIds.put(app.via.library.R.id.rgBusSort, 13);
        sViewsWithIds.put(app.via.library.R.id.rbBusDepartureSort, 14);
        sViewsWithIds.put(app.via.library.R.id.rbBusDurationSort, 15);
        sViewsWithIds.put(app.via.library.R.id.rbBusPriceSort, 16);
        sViewsWithIds.put(app.via.library.R.id.lvBusSearchResult, 17);
        sViewsWithIds.put(app.via.library.R.id.tvNoResult, 18);
    }
    // views
    @NonNull
    private final app.zenvivel.views.ViaRelativeLayout contentLayout;

    public ActivityBusSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 19-element array from sIncludes and
        // sViewsWithIds; slots 0 to 2 have no entry in sViewsWithIds and are found through their
        // layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityBusSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, and throw
        // ClassCastException if a view type in the layout changes; the 1 is the local field count,
        // with busPopupLayout as local field 0.
        super(bindingComponent, root, 1
            , (app.via.library.databinding.BusPopupLayoutBinding) bindings[4]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[3]
            , (app.zenvivel.views.IconTextView) bindings[10]
            , (app.zenvivel.views.IconTextView) bindings[9]
            , (app.zenvivel.views.ViaLinearLayout) bindings[7]
            , (app.zenvivel.views.ViaLinearLayout) bindings[2]
            , (app.zenvivel.views.ViaListView) bindings[17]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[13]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[12]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[18]
            );
        // Registers busPopupLayout as a binding contained in this one before any rebind is
        // requested.
        setContainedBinding(this.busPopupLayout);
        // Slots 0 to 2 were located through their tags; with the references now held, those tags
        // are cleared.
        this.drawerLayout.setTag(null);
        this.llSlidermenu.setTag(null);
        this.contentLayout = (app.zenvivel.views.ViaRelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later;
        // invalidateAll then schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced; any nonzero value counts
                // as pending.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so its views are rebound on the next pass.
        busPopupLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind owed only by the included binding still counts as pending for this one.
        if (busPopupLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // The layout declares no variables, so every variable id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding observe LiveData with the same lifecycle.
        busPopupLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is busPopupLayout; any other id returns false, so no rebind follows.
            case 0 :
                return onChangeBusPopupLayout((app.via.library.databinding.BusPopupLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBusPopupLayout(app.via.library.databinding.BusPopupLayoutBinding BusPopupLayout, int fieldId) {
        // Only BR._all marks this binding dirty and returns true; a single named field change
        // returns false, for example flags of 0x2 not yet executed become 0x3 here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change arriving during
            // executeBindingsOn leaves a fresh bit that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
        // No expressions of this layout need binding, so the only work is running the included
        // binding's pending bindings.
        executeBindingsOn(busPopupLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): busPopupLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
