/*
 * Maps the fragment_complete_kyc layout's views into nineteen slots at construction: the root
 * ScrollView goes to slot 0, and each view with an id goes to the slot that sViewsWithIds gives
 * it. Slots 1 to 18 are then handed to the parent's fields. There are no variables or expressions.
 * The dirty flag only records that a rebind was requested, and executeBindings simply clears it.
 */
package com.bravano.itzswipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravano.itzswipe.R;

public class FragmentCompleteKycBindingImpl extends FragmentCompleteKycBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, and every view except the root is found by its id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_aadhar_number, 1);
        sViewsWithIds.put(R.id.tv_find_aadhar, 2);
        sViewsWithIds.put(R.id.et_aadhar_name, 3);
        sViewsWithIds.put(R.id.imgPan, 4);
        sViewsWithIds.put(R.id.btnUploadPan, 5);
        sViewsWithIds.put(R.id.imgUserPhoto, 6);
        sViewsWithIds.put(R.id.btnUploadPhoto, 7);
        sViewsWithIds.put(R.id.spineerAdress, 8);
        sViewsWithIds.put(R.id.linearBackFront, 9);
        sViewsWithIds.put(R.id.imgFront, 10);
        sViewsWithIds.put(R.id.btnUploadFront, 11);
        sViewsWithIds.put(R.id.imgBackPhoto, 12);
        sViewsWithIds.put(R.id.btnUploadBack, 13);
        sViewsWithIds.put(R.id.cb_tnc, 14);
        sViewsWithIds.put(R.id.bt_proceed, 15);
        sViewsWithIds.put(R.id.txtkycEmail, 16);
        sViewsWithIds.put(R.id.txtEmail, 17);
        sViewsWithIds.put(R.id.btn_upgrade_wallet_fragment, 18);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentCompleteKycBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus the 18 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentCompleteKycBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's field order, so slot numbers jump around: btProceed
        // comes from slot 15 and the next argument from slot 18.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that was used to find the root during mapping, so the tag is free for
        // other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // Sets flag 0x1, so hasPendingBindings reports true until the first pass has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that executeBindings and invalidateAll use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables to hold, so the value is ignored and every id reports true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change notification leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view receives any value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
