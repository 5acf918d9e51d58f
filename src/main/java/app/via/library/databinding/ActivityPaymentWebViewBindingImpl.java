/*
 * Maps the payment web-view layout's id-carrying views into the fields of
 * ActivityPaymentWebViewBinding and keeps a single dirty bit. Nothing here is observed or filled
 * from data. invalidateAll sets the bit and schedules a rebind, and executeBindings only clears
 * it, so a rebind leaves every view as it was.
 */
package app.via.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.via.library.R;

public class ActivityPaymentWebViewBindingImpl extends ActivityPaymentWebViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes.
        sIncludes = null;
        // Each id maps to a slot in the nine-element array. For example, wvOpenBankDetail lands in
        // slot 2 and becomes the last argument to the parent constructor. Slot 0 is the root,
        // which is not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iToolBar, 1);
        sViewsWithIds.put(R.id.wvOpenBankDetail, 2);
        sViewsWithIds.put(R.id.bottomWidgetLayout, 3);
        sViewsWithIds.put(R.id.tvPassengerDetail, 4);
        sViewsWithIds.put(R.id.tvUrl, 5);
        sViewsWithIds.put(R.id.llPassword, 6);
        sViewsWithIds.put(R.id.cbPassword, 7);
        sViewsWithIds.put(R.id.tvPassword, 8);
    }
    // views
    @NonNull
    private final app.zenvivel.views.ViaRelativeLayout mboundView0;

    public ActivityPaymentWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields, nothing is registered for change callbacks, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (app.zenvivel.views.ViaImageView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[4]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[8]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[5]
            , (app.zenvivel.views.ViaWebView) bindings[2]
            );
        this.mboundView0 = (app.zenvivel.views.ViaRelativeLayout) bindings[0];
        // The root was matched by tag; clearing the tag leaves it free for other use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags becomes 0x1 and hasPendingBindings
        // reports true until the first rebind clears it.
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
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted, nothing is stored, and the result is
        // always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
