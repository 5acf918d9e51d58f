/*
 * Binds the profile screen's views to the fields of ProfileFragmentNewBinding. A static table
 * gives each view id a slot from 1 to 53. mapBindings fills a 54-slot array from the inflated
 * tree, with the root ScrollView in slot 0, and the private constructor hands those slots to the
 * superclass in its parameter order. The binding declares no variables and observes no fields, so
 * the dirty-flag cycle does no view work: invalidateAll marks it dirty and asks for a rebind, and
 * executeBindings only clears the flag. hasPendingBindings reads that flag under the same lock to
 * report whether the rebind is still due.
 */
package com.bravano.itzswipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravano.itzswipe.R;

public class ProfileFragmentNewBindingImpl extends ProfileFragmentNewBinding {

    /**
     * Null because this layout registers no included layouts that mapBindings would bind
     * separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slots run from 1 to
        // 53, and slot 0 is left for the root, which has no entry. A new id needs the next free
        // slot, and the array size in the public constructor must rise to match: slot 54 would
        // need a size of 55.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgedticonprofile, 1);
        sViewsWithIds.put(R.id.llProfileDetails, 2);
        sViewsWithIds.put(R.id.kyc_mode, 3);
        sViewsWithIds.put(R.id.kyc_status, 4);
        sViewsWithIds.put(R.id.kycActions, 5);
        sViewsWithIds.put(R.id.imgQRCode_profile, 6);
        sViewsWithIds.put(R.id.rr_share_qr, 7);
        sViewsWithIds.put(R.id.layoutTop, 8);
        sViewsWithIds.put(R.id.layoutBottom, 9);
        sViewsWithIds.put(R.id.txtprofilePersonnameTop, 10);
        sViewsWithIds.put(R.id.txtmobnoUser, 11);
        sViewsWithIds.put(R.id.textKYCStatus, 12);
        sViewsWithIds.put(R.id.img_qr_code, 13);
        sViewsWithIds.put(R.id.shareQrLayout, 14);
        sViewsWithIds.put(R.id.shareQRCodeLayout, 15);
        sViewsWithIds.put(R.id.img_share_qr, 16);
        sViewsWithIds.put(R.id.imgProfile_profile, 17);
        sViewsWithIds.put(R.id.img_balance, 18);
        sViewsWithIds.put(R.id.txt_wallet_balance, 19);
        sViewsWithIds.put(R.id.walletBalance, 20);
        sViewsWithIds.put(R.id.spinner_balance, 21);
        sViewsWithIds.put(R.id.switch_wallet_bal, 22);
        sViewsWithIds.put(R.id.ll_update_wallet, 23);
        sViewsWithIds.put(R.id.img_wallet, 24);
        sViewsWithIds.put(R.id.update_wallet, 25);
        sViewsWithIds.put(R.id.systemAuthLL, 26);
        sViewsWithIds.put(R.id.systemSecurityCheck, 27);
        sViewsWithIds.put(R.id.linear_manage_ac_profile, 28);
        sViewsWithIds.put(R.id.txtMAnageAccountProfile, 29);
        sViewsWithIds.put(R.id.txtlinkAdditional, 30);
        sViewsWithIds.put(R.id.img_password, 31);
        sViewsWithIds.put(R.id.txtchangePasswordProfile, 32);
        sViewsWithIds.put(R.id.img_notification, 33);
        sViewsWithIds.put(R.id.txtnotificationProfile, 34);
        sViewsWithIds.put(R.id.txtBeMerchant, 35);
        sViewsWithIds.put(R.id.txtFeedbackProfile, 36);
        sViewsWithIds.put(R.id.img_about, 37);
        sViewsWithIds.put(R.id.txtAboutUs, 38);
        sViewsWithIds.put(R.id.img_policy, 39);
        sViewsWithIds.put(R.id.txtpricingPolicyProfile, 40);
        sViewsWithIds.put(R.id.profile_faq, 41);
        sViewsWithIds.put(R.id.txtFAQsProfile, 42);
        sViewsWithIds.put(R.id.terms_cons, 43);
        sViewsWithIds.put(R.id.img_tnc, 44);
        sViewsWithIds.put(R.id.txtTermsAndConditionProfile, 45);
        sViewsWithIds.put(R.id.customerGrievancesLayout, 46);
        sViewsWithIds.put(R.id.img_cg, 47);
        sViewsWithIds.put(R.id.faqLayout, 48);
        sViewsWithIds.put(R.id.img_faq, 49);
        sViewsWithIds.put(R.id.img_close_account, 50);
        sViewsWithIds.put(R.id.txtCloseAccount, 51);
        sViewsWithIds.put(R.id.img_logout, 52);
        sViewsWithIds.put(R.id.txtLogoutProfile, 53);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * mapBindings walks the view tree under root and returns a 54-element array (53 id slots plus
     * slot 0 for the root), which the private constructor then unpacks.
     */
    public ProfileFragmentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is cast from its slot, so the list must follow the superclass constructor's
     * parameter order. Each cast must also match the view's real class in the layout, or a
     * ClassCastException is thrown at bind time. The 0 passed first is the number of observed
     * local fields, which is why onFieldChange never has work to do.
     */
    private ProfileFragmentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.ImageView) bindings[37]
            , (app.zenvivel.views.IconTextView) bindings[18]
            , (app.zenvivel.views.IconTextView) bindings[47]
            , (app.zenvivel.views.IconTextView) bindings[50]
            , (app.zenvivel.views.IconTextView) bindings[49]
            , (app.zenvivel.views.IconTextView) bindings[52]
            , (app.zenvivel.views.IconTextView) bindings[33]
            , (app.zenvivel.views.IconTextView) bindings[31]
            , (app.zenvivel.views.IconTextView) bindings[39]
            , (app.customviews.CircularImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (app.zenvivel.views.IconTextView) bindings[44]
            , (app.zenvivel.views.IconTextViewBBPS) bindings[24]
            , (app.zenvivel.views.ViaTextView) bindings[1]
            , (app.zenvivel.views.ViaTextViewBold) bindings[5]
            , (app.zenvivel.views.ViaTextView) bindings[3]
            , (app.zenvivel.views.ViaTextViewBold) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Spinner) bindings[21]
            , (android.widget.Switch) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.LinearLayout) bindings[43]
            , (app.zenvivel.views.ViaTextView) bindings[12]
            , (app.zenvivel.views.ViaTextView) bindings[38]
            , (app.zenvivel.views.ViaTextView) bindings[35]
            , (app.zenvivel.views.ViaTextView) bindings[51]
            , (app.zenvivel.views.ViaTextView) bindings[42]
            , (app.zenvivel.views.ViaTextView) bindings[36]
            , (app.zenvivel.views.ViaTextView) bindings[53]
            , (app.zenvivel.views.ViaTextView) bindings[29]
            , (app.zenvivel.views.ViaTextView) bindings[45]
            , (app.zenvivel.views.ViaTextView) bindings[19]
            , (app.zenvivel.views.ViaTextView) bindings[32]
            , (app.zenvivel.views.ViaTextView) bindings[30]
            , (app.zenvivel.views.ViaTextView) bindings[11]
            , (app.zenvivel.views.ViaTextView) bindings[34]
            , (app.zenvivel.views.ViaTextView) bindings[40]
            , (app.zenvivel.views.ViaTextView) bindings[10]
            , (app.zenvivel.views.ViaTextView) bindings[25]
            , (app.zenvivel.views.ViaTextView) bindings[20]
            );
        // No argument above carries slot 0, so the root ScrollView is kept in its own field here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root view's tag before setRootTag records this binding on root, which is what
        // lets DataBindingUtil.getBinding find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with a single dirty bit and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, so a set here and the clear in executeBindings cannot
        // interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending; only
            // executeBindings brings the flag back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so the value is dropped; the result is still
        // true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields no change notification can arrive, so false tells the caller
        // nothing needs rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass: with no variables or expressions there is nothing
        // to write to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
