/*
 * Connects the passenger-details layout's views to typed fields and forwards every rebind to one
 * included passenger layout. The static tables tell mapBindings which array slot each view lands
 * in, and the constructor hands those slots to the parent class. invalidateAll, onFieldChange and
 * executeBindings share mDirtyFlags under the object's own lock. This binding updates no views
 * itself: a rebind clears the flags and then runs the included binding's pending work.
 */
package app.via.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.via.library.BR;
import app.via.library.R;

public class ActivityPassengerDetailsBindingImpl extends ActivityPassengerDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same eight slots given to mapBindings; the include placed inside slot 1
        // (llParentLayout) is bound into slot 4 as a SinglePassengerDetailsLayoutBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"single_passenger_details_layout"},
            new int[] {4},
            new int[] {R.layout.single_passenger_details_layout});
        // Views found by id rather than by tag; for example the view with id iToolBar is stored in
        // slot 3 and later reaches the parent constructor as iToolBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iToolBar, 3);
        sViewsWithIds.put(R.id.svPassengerDetail, 5);
        sViewsWithIds.put(R.id.buttonLayout, 6);
        sViewsWithIds.put(R.id.bPassengerDetailsFilled, 7);
    }
    // views
    @NonNull
    private final app.zenvivel.views.ViaRelativeLayout mboundView0;

    public ActivityPassengerDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an eight-element array, which the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPassengerDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the included binding. The casts must
        // follow the parent constructor's parameter order, because a swap between same-typed views
        // would still compile.
        super(bindingComponent, root, 1
            , (app.zenvivel.views.ViaCTAButton) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (app.zenvivel.views.ViaLinearLayout) bindings[2]
            , (app.via.library.databinding.SinglePassengerDetailsLayoutBinding) bindings[4]
            , (android.widget.ScrollView) bindings[5]
            );
        // Slots 1 and 2 and the root were matched by tag, so clearing those tags leaves them free
        // for other use.
        this.llParentLayout.setTag(null);
        this.llSinglePassenger.setTag(null);
        this.mboundView0 = (app.zenvivel.views.ViaRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the include so its change notifications arrive in onFieldChange as local field
        // 0.
        setContainedBinding(this.singlePassengerDetailsLayout);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x2 and a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Marks the include dirty as well, so the next rebind refreshes it too.
        singlePassengerDetailsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are zero.
        if (singlePassengerDetailsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id and value is accepted, nothing is stored, and the
        // result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the include observes with it.
        singlePassengerDetailsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSinglePassengerDetailsLayout((app.via.library.databinding.SinglePassengerDetailsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSinglePassengerDetailsLayout(app.via.library.databinding.SinglePassengerDetailsLayoutBinding SinglePassengerDetailsLayout, int fieldId) {
        // Only the BR._all notification sets flag 0 and returns true, which lets the base class
        // schedule a rebind. Any other field id returns false and leaves the flags alone.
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
            // Flags are cleared before the include runs, so a change that arrives during its
            // bindings sets a fresh bit instead of being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(singlePassengerDetailsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): singlePassengerDetailsLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
