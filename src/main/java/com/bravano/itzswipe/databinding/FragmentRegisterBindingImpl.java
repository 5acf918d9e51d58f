/*
 * Gives typed access to the registration screen's views and to the header layout included inside
 * it. A static table maps view ids to slots in a 54-entry array, and mapBindings fills that array
 * from the inflated view tree. The private constructor then passes each slot to the parent
 * constructor as a typed field. The header's binding sits in slot 2 and is registered as a
 * contained binding, so invalidation, pending-work checks, lifecycle owner and execution are all
 * passed on to it. No variables or observed fields are handled, so the single dirty flag only
 * records that a rebind was requested.
 */
package com.bravano.itzswipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding  {

    /**
     * Describes which views inside this layout hold included layouts; mapBindings uses it to build
     * their bindings in place of plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 54 is the total number of binding slots and must equal the count passed to
        // mapBindings in the public constructor, otherwise slot indexes above it would overflow
        // the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(54);
        // Inside the view at slot 1, the layout tagged "topheader" is bound with its own binding
        // class and stored at slot 2, which is why slot 2 is later cast to TopheaderBinding rather
        // than to a View.
        sIncludes.setIncludes(1, 
            new String[] {"topheader"},
            new int[] {2},
            new int[] {com.bravano.itzswipe.R.layout.topheader});
        // Each entry sends a view found by R.id to a fixed slot; slots 0 and 1 are not listed here
        // because they are found through layout tags, and slot 2 is taken by the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bravano.itzswipe.R.id.signUpToolBar, 3);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.imgback, 4);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.relativeSignUp, 5);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.scrollView, 6);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.txtVerifiedMobileNumber, 7);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.txtVerifyMobileNumber, 8);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.mail_layout, 9);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.inputLayoutEmail, 10);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.edtFirstNameReg, 11);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.edtMiddleName1, 12);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.txtstar1, 13);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.edtLastName1, 14);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.inputLayoutEdtMiddleName, 15);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.edtLastNameReg, 16);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.inputLayoutMobileNo, 17);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.edtMobileNo, 18);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.inputLayoutEmailId, 19);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.edtEmailId, 20);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.spinnerIdentityProof, 21);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.tilIdentityProof, 22);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.etIdentityProof, 23);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.txtgender, 24);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.rgGender, 25);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.rbMale, 26);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.rbFemale, 27);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.inputLayout_document, 28);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.spinner_document, 29);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.inputLayoutCardDetail, 30);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.edtCardDetail, 31);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.inputLayoutDob, 32);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.edtCardDob, 33);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.txtuserType, 34);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.rguserType, 35);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.rbCustomer, 36);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.rbMerchant, 37);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.relativeBankAcNoRegister, 38);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.edtbantACNoRegister, 39);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.relativeIFSCRegister, 40);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.edtIFSCRegister, 41);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.inputLayoutPassword, 42);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.edtPasswordReg, 43);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.txtshowpassword, 44);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.txtpassowrdHint, 45);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.inputLayoutConfirmPassword, 46);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.edtConfirmPasswordReg, 47);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.txtConfirmpassowrdHint, 48);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.signUpTermAndCondition, 49);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.btnRegister, 50);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.loginLayoutId, 51);
        sViewsWithIds.put(com.bravano.itzswipe.R.id.signInTxtId, 52);
        // The last id uses slot 53, so indexes 0 through 53 fill exactly the 54 slots declared
        // above.
        sViewsWithIds.put(com.bravano.itzswipe.R.id.txttermsherperlink, 53);
    }
    // included top header binding
    private final com.bravano.itzswipe.databinding.TopheaderBinding mboundView1;

    /**
     * mapBindings walks the root's view tree once and returns the filled slot array that the
     * private constructor unpacks.
     */
    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parent constructor's parameter order exactly; a wrong slot there
     * gives a ClassCastException or a field holding the wrong view, and the 0 says no observable
     * fields are tracked.
     */
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[50]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[47]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[43]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[46]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[37]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RadioGroup) bindings[25]
            , (android.widget.RadioGroup) bindings[35]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[49]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.Spinner) bindings[29]
            , (android.widget.Spinner) bindings[21]
            , (app.customviews.ViaTextInputLayout) bindings[22]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[34]
            );
        // Clears the tag this view was located by during mapBindings, so only the tag set by
        // setRootTag remains to lead back to this binding.
        this.linearSignup.setTag(null);
        // Slot 2 holds the header's binding object, not a view, and setContainedBinding ties it to
        // this binding so its work runs as part of this one.
        this.mboundView1 = (com.bravano.itzswipe.databinding.TopheaderBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.registerFrame.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first bind, so the header is bound once the views
        // are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; the field starts with all bits set and is narrowed to 1
                // here, and any nonzero value means a bind is pending.
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated too, so a full rebind of this screen also rebinds the header.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flag is read under the same lock that writers use, then the include is
            // asked, so true comes back if either still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled; every id is reported as set although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the header's observers follow the same lifecycle as this screen.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings()     {
        synchronized(this) {
            // The flag is cleared before the header runs, so a rebind requested while it runs sets
            // the flag again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the header; this screen has no expressions of its own to
        // apply.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
