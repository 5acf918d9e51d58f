/*
 * Binds the onlyQr variable to the frag_qr_or_mobile layout. The constructor maps the view tree
 * into ten slots, passes seven of them to the parent's fields, and keeps three views that have no
 * public field: the root LinearLayout, a RelativeLayout and a TextView. setOnlyQr and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags under the lock. If bit 0x1 or 0x2 was set, it shows or hides three views
 * together according to onlyQr.
 */
package com.bravano.itzswipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravano.itzswipe.BR;
import com.bravano.itzswipe.R;

public class FragQrOrMobileBindingImpl extends FragQrOrMobileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Views with ids sit at fixed slots 4 to 9, while slots 0
        // to 3 are found through their binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enter_mob_to_pay, 4);
        sViewsWithIds.put(R.id.edtMobileNo_wallet_hint, 5);
        sViewsWithIds.put(R.id.edtMobileNo_wallet, 6);
        sViewsWithIds.put(R.id.pickFromContacts, 7);
        sViewsWithIds.put(R.id.barcode_view, 8);
        sViewsWithIds.put(R.id.flash, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragQrOrMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragQrOrMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (app.zenvivel.views.IconTextView) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (app.zenvivel.views.IconTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag used to find each view during mapping frees the view's tag for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.or.setTag(null);
        setRootTag(root);
        // Leaves the binding fully invalidated, so the first pass applies onlyQr to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for "everything" and alone makes executeBindings reapply
                // visibility.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.onlyQr is the only id accepted; any other id leaves state untouched and returns false
        // so the caller can tell the value was not taken.
        if (BR.onlyQr == variableId) {
            // A value for this id that is not a Boolean throws ClassCastException here.
            setOnlyQr((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnlyQr(@Nullable Boolean OnlyQr) {
        this.mOnlyQr = OnlyQr;
        synchronized(this) {
            // Bit 0x1 marks onlyQr as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onlyQr);
        // Schedules executeBindings instead of updating the views immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running in the meantime sets a
            // fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean onlyQr = mOnlyQr;
        boolean androidxDatabindingViewDataBindingSafeUnboxOnlyQr = false;
        int onlyQrViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // read ViewDataBinding.safeUnbox(onlyQr)
                androidxDatabindingViewDataBindingSafeUnboxOnlyQr = ViewDataBinding.safeUnbox(onlyQr);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxOnlyQr) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ViewDataBinding.safeUnbox(onlyQr) ? View.GONE : View.VISIBLE
                onlyQrViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxOnlyQr) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The three views always receive the same visibility in the same pass.
            this.mboundView1.setVisibility(onlyQrViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(onlyQrViewGONEViewVISIBLE);
            this.or.setVisibility(onlyQrViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onlyQr
        flag 1 (0x2L): null
        flag 2 (0x4L): onlyQr? GONE : VISIBLE
        flag 3 (0x8L): onlyQr? GONE : VISIBLE
    flag mapping end*/
}
