/*
 * Connects the login screen's views to the fields of ActivityLoginBinding. A static table gives
 * each view id a slot, and the base class fills a 31-slot array from the root. The private
 * constructor then casts each slot and passes it up in the parent's parameter order. No variables
 * or observable fields are bound, so rebinding only resets the mDirtyFlags bits kept under the
 * object lock.
 */
package app.via.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.via.library.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * With no included layouts, mapBindings is guided only by the id table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 30, and slot 0 is the root. Each must match the index cast in
        // the private constructor. For example, adv_tv goes to slot 30, which is cast to
        // ViaTextViewLight and passed first as advTv.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transparent_action_bar, 1);
        sViewsWithIds.put(R.id.llLoginLayout, 2);
        sViewsWithIds.put(R.id.llInviteeCode, 3);
        sViewsWithIds.put(R.id.inviteeCode, 4);
        sViewsWithIds.put(R.id.llOtpValidate, 5);
        sViewsWithIds.put(R.id.etmobile, 6);
        sViewsWithIds.put(R.id.btGenerateOtp, 7);
        sViewsWithIds.put(R.id.llOTP, 8);
        sViewsWithIds.put(R.id.otpProgress, 9);
        sViewsWithIds.put(R.id.etOTP, 10);
        sViewsWithIds.put(R.id.login_seperater, 11);
        sViewsWithIds.put(R.id.login_layout, 12);
        sViewsWithIds.put(R.id.btn_sign_in, 13);
        sViewsWithIds.put(R.id.btn_facebook, 14);
        sViewsWithIds.put(R.id.btn_viaLogin, 15);
        sViewsWithIds.put(R.id.ll_via_sigin, 16);
        sViewsWithIds.put(R.id.tv_hide_via_login, 17);
        sViewsWithIds.put(R.id.til_email, 18);
        sViewsWithIds.put(R.id.et_email, 19);
        sViewsWithIds.put(R.id.til_password, 20);
        sViewsWithIds.put(R.id.et_password, 21);
        sViewsWithIds.put(R.id.til_LoginOTP, 22);
        sViewsWithIds.put(R.id.et_LoginOTP, 23);
        sViewsWithIds.put(R.id.cbLoginOTP, 24);
        sViewsWithIds.put(R.id.tvForgotPassword, 25);
        sViewsWithIds.put(R.id.ll_open_via_register, 26);
        sViewsWithIds.put(R.id.bt_signIn, 27);
        sViewsWithIds.put(R.id.tvSignUp, 28);
        sViewsWithIds.put(R.id.llLoginFeature, 29);
        sViewsWithIds.put(R.id.adv_tv, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 31 is slot 0 for the root plus the 30 ids above, so adding a view means
        // raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, so the slot indexes jump around;
        // for example, btGenerateOtp from slot 7 comes second.
        super(bindingComponent, root, 0
            , (app.zenvivel.views.ViaTextViewLight) bindings[30]
            , (app.zenvivel.views.ViaCTAButton) bindings[7]
            , (app.zenvivel.views.ViaButton) bindings[27]
            , (com.facebook.login.widget.LoginButton) bindings[14]
            , (com.google.android.gms.common.SignInButton) bindings[13]
            , (app.zenvivel.views.ViaCTAButton) bindings[15]
            , (android.widget.CheckBox) bindings[24]
            , (app.zenvivel.views.ViaEditText) bindings[19]
            , (app.zenvivel.views.ViaEditText) bindings[23]
            , (app.zenvivel.views.ViaEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (app.zenvivel.views.ViaEditText) bindings[6]
            , (app.zenvivel.views.ViaEditText) bindings[4]
            , (app.zenvivel.views.ViaLinearLayout) bindings[3]
            , (app.zenvivel.views.ViaLinearLayout) bindings[29]
            , (app.zenvivel.views.ViaLinearLayout) bindings[2]
            , (app.zenvivel.views.ViaRelativeLayout) bindings[8]
            , (app.zenvivel.views.ViaLinearLayout) bindings[26]
            , (app.zenvivel.views.ViaRelativeLayout) bindings[5]
            , (app.zenvivel.views.ViaLinearLayout) bindings[16]
            , (app.zenvivel.views.ViaLinearLayout) bindings[12]
            , (app.zenvivel.views.ViaLinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.view.View) bindings[1]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[25]
            , (app.zenvivel.views.IconTextView) bindings[17]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[28]
            );
        // The root LinearLayout sits in slot 0 and has no public field. Its tag is cleared and the
        // binding is tied to the root so the view can lead back to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first rebind after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets just bit 0x1 under the lock before asking for a rebind, dropping the all-ones start
        // value.
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means a rebind has not yet run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and keeps nothing, as there are no variable fields to fill.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the count passed to the base was 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the only work is clearing the flags, which makes hasPendingBindings
        // return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
