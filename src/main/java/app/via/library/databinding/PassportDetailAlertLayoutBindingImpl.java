/*
 * Concrete binding that finds the layout's views by their ids and hands them to the parent
 * constructor. sViewsWithIds maps each view id to a slot of the bindings array, with slot 0 being
 * the root. The constructor then tags the root and calls invalidateAll, which sets a dirty flag
 * and asks for a rebind. The layout binds no data, so executeBindings only clears that flag, and
 * hasPendingBindings reports whether the flag is still set.
 */
package app.via.library.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;

public class PassportDetailAlertLayoutBindingImpl extends PassportDetailAlertLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvArrow, 1);
        sViewsWithIds.put(R.id.llPassportLeaveBlank, 2);
        sViewsWithIds.put(R.id.ll_leave_blank_traingle, 3);
        sViewsWithIds.put(R.id.ll_leave_blank_line, 4);
    }

    public PassportDetailAlertLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 plus the four mapped ids in slots 1 to 4; there are no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PassportDetailAlertLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as llPassportDetailsHeader, so no separate root field is kept.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (app.zenvivel.views.ViaLinearLayout) bindings[2]
            , (app.zenvivel.views.ViaLinearLayout) bindings[4]
            , (app.zenvivel.views.ViaLinearLayout) bindings[3]
            , (app.zenvivel.views.IconTextView) bindings[1]
            );
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        this.llPassportDetailsHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
