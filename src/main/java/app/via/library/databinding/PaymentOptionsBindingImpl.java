/*
 * Connects the payment-options screen's inflated view tree to typed fields and to nine nested
 * option bindings, and keeps their refresh state in step. The two static tables tell mapBindings
 * which of the 89 binding slots are containers for included sub-layouts and which hold views found
 * by id. The private constructor casts those slots into the parent class's fields and links the
 * nested bindings to this one. No variables are bound here, so each method either changes bits in
 * mDirtyFlags or forwards the same call to every nested binding. A nested binding's change sets
 * its bit through onFieldChange, hasPendingBindings reads those bits and the children, and
 * executeBindings clears the bits and runs each child's bindings.
 */
package app.via.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.via.library.BR;
import app.via.library.R;

/**
 * Has no bound variables or expressions of its own; its work is coordinating nested bindings, so
 * its dirty mask tracks nine children plus one bit used only by invalidateAll.
 */
public class PaymentOptionsBindingImpl extends PaymentOptionsBinding {

    /**
     * For each container slot, records the include tag name, the slot the nested binding takes and
     * the layout to inflate for it, so mapBindings can build nested bindings instead of plain
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot in the bindings array where mapBindings stores the view
     * carrying that id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 89 to match the array length given to mapBindings, so valid slots run from 0 to
        // 88.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(89);
        // Container slot 3 gets its netbanking_option include in slot 15; slot 5 below includes
        // the same layout again into slot 17, giving two separate NetbankingOptionBinding objects.
        sIncludes.setIncludes(3, 
            new String[] {"netbanking_option"},
            new int[] {15},
            new int[] {R.layout.netbanking_option});
        // Each container has exactly one include, which is why every array here holds a single
        // entry.
        sIncludes.setIncludes(4, 
            new String[] {"credit_card_option"},
            new int[] {16},
            new int[] {R.layout.credit_card_option});
        sIncludes.setIncludes(5, 
            new String[] {"netbanking_option"},
            new int[] {17},
            new int[] {R.layout.netbanking_option});
        sIncludes.setIncludes(6, 
            new String[] {"agent_option"},
            new int[] {18},
            new int[] {R.layout.agent_option});
        sIncludes.setIncludes(7, 
            new String[] {"emi_option"},
            new int[] {19},
            new int[] {R.layout.emi_option});
        sIncludes.setIncludes(8, 
            new String[] {"banktransfer_option"},
            new int[] {20},
            new int[] {R.layout.banktransfer_option});
        sIncludes.setIncludes(9, 
            new String[] {"wallet_option"},
            new int[] {21},
            new int[] {R.layout.wallet_option});
        sIncludes.setIncludes(10, 
            new String[] {"payment_option_upi"},
            new int[] {22},
            new int[] {R.layout.payment_option_upi});
        // Container slot 11 holds the last include, in slot 23, so the nested bindings fill slots
        // 15 to 23 with no gaps.
        sIncludes.setIncludes(11, 
            new String[] {"other_wallet_option"},
            new int[] {23},
            new int[] {R.layout.other_wallet_option});
        // Views found by id take slots 12 to 14 and 24 to 88; slots 15 to 23 go to the nested
        // bindings and 0 to 11 to the root and the containers.
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar takes slot 12, the first slot handed out by id.
        sViewsWithIds.put(R.id.iToolBar, 12);
        sViewsWithIds.put(R.id.elFareBreakup, 13);
        sViewsWithIds.put(R.id.rlVoucherParentLayout, 14);
        sViewsWithIds.put(R.id.llParentTripReference, 24);
        sViewsWithIds.put(R.id.llTripReference, 25);
        sViewsWithIds.put(R.id.tvSourceDestination, 26);
        sViewsWithIds.put(R.id.tvReturnSourceDestination, 27);
        sViewsWithIds.put(R.id.tvSuplier, 28);
        sViewsWithIds.put(R.id.tvTravelDate, 29);
        sViewsWithIds.put(R.id.svPaymentScrollView, 30);
        sViewsWithIds.put(R.id.llDiscount, 31);
        sViewsWithIds.put(R.id.llPartialDeposit, 32);
        sViewsWithIds.put(R.id.cbPartialDepositPayment, 33);
        sViewsWithIds.put(R.id.tvPartialEbixAmount, 34);
        sViewsWithIds.put(R.id.tvEbixBalanceHint, 35);
        sViewsWithIds.put(R.id.tvEbixBalanceAmount, 36);
        sViewsWithIds.put(R.id.llEbixCashLogin, 37);
        sViewsWithIds.put(R.id.tvEbixCashLogin, 38);
        sViewsWithIds.put(R.id.tvEbixCashLoginHint, 39);
        sViewsWithIds.put(R.id.couponOrPoints, 40);
        sViewsWithIds.put(R.id.llVoucherOrPoint, 41);
        sViewsWithIds.put(R.id.rgDiscount, 42);
        sViewsWithIds.put(R.id.rbUseCoupon, 43);
        sViewsWithIds.put(R.id.rbUseViaPoints, 44);
        sViewsWithIds.put(R.id.rlViaPointParentLayout, 45);
        sViewsWithIds.put(R.id.rlViaPointsLayout, 46);
        sViewsWithIds.put(R.id.etViaPoints, 47);
        sViewsWithIds.put(R.id.tvViaPoints, 48);
        sViewsWithIds.put(R.id.btCheckViaPoints, 49);
        sViewsWithIds.put(R.id.tvPayBalance, 50);
        sViewsWithIds.put(R.id.tvBalanceAmount, 51);
        sViewsWithIds.put(R.id.llPayThroughUpi, 52);
        sViewsWithIds.put(R.id.tvPayThroughUpi, 53);
        sViewsWithIds.put(R.id.saved_upi_list, 54);
        sViewsWithIds.put(R.id.llPayThroughDeposit, 55);
        sViewsWithIds.put(R.id.tvPayThroughDeposit, 56);
        sViewsWithIds.put(R.id.llPayThroughDistributor, 57);
        sViewsWithIds.put(R.id.tvPayThroughDistributor, 58);
        sViewsWithIds.put(R.id.tvPayThroughDistributorHint, 59);
        sViewsWithIds.put(R.id.llPayThroughDepositAndDistriButor, 60);
        sViewsWithIds.put(R.id.tvPayThroughDepositAndDistributor, 61);
        sViewsWithIds.put(R.id.tvPayThroughDepositAndDistributorHint, 62);
        sViewsWithIds.put(R.id.llExistingCreditCards, 63);
        sViewsWithIds.put(R.id.saved_card_list, 64);
        sViewsWithIds.put(R.id.llItzOptionTitle, 65);
        sViewsWithIds.put(R.id.tvItzOption, 66);
        sViewsWithIds.put(R.id.llCreditOptionTitle, 67);
        sViewsWithIds.put(R.id.tvCreditOption, 68);
        sViewsWithIds.put(R.id.llNetBankingOptionTitle, 69);
        sViewsWithIds.put(R.id.tvNetBankingOption, 70);
        sViewsWithIds.put(R.id.llPayByAgentTitle, 71);
        sViewsWithIds.put(R.id.tvAgent, 72);
        sViewsWithIds.put(R.id.llEMIOptionsTitle, 73);
        sViewsWithIds.put(R.id.tvEMIOption, 74);
        sViewsWithIds.put(R.id.llBankTansferOptionTitle, 75);
        sViewsWithIds.put(R.id.tvBankTansferOption, 76);
        sViewsWithIds.put(R.id.llBankTransferImages, 77);
        sViewsWithIds.put(R.id.llWallet, 78);
        sViewsWithIds.put(R.id.llOtherWalletOptionTitle, 79);
        sViewsWithIds.put(R.id.tvOtherWalletOption, 80);
        sViewsWithIds.put(R.id.llWalletImages, 81);
        sViewsWithIds.put(R.id.lliBanking, 82);
        sViewsWithIds.put(R.id.tviBankingOption, 83);
        sViewsWithIds.put(R.id.lliBankingImages, 84);
        sViewsWithIds.put(R.id.llATM, 85);
        sViewsWithIds.put(R.id.tvATMOption, 86);
        sViewsWithIds.put(R.id.llATMImages, 87);
        // Slot 88 is the highest index used, which is why the table and the array both have size
        // 89.
        sViewsWithIds.put(R.id.bPaySecurely, 88);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 0 and 2 have no public field in the parent class, so they are kept in private fields
     * here only so their tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings walks the inflated tree once and fills an 89-slot array from the include and id
     * tables; the private constructor then reads that array.
     */
    public PaymentOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 89, sIncludes, sViewsWithIds));
    }
    /**
     * Every index read below must hold the type the tables put there; a layout or table change
     * that moves a slot without updating these casts throws ClassCastException.
     */
    private PaymentOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the local field count, one observed field per nested binding, matching cases 0
        // to 8 in onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[88]
            , (android.widget.Button) bindings[49]
            , (android.widget.CheckBox) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (android.view.View) bindings[13]
            , (app.zenvivel.views.ViaEditText) bindings[47]
            , (android.view.View) bindings[12]
            , (app.via.library.databinding.AgentOptionBinding) bindings[18]
            , (app.via.library.databinding.BanktransferOptionBinding) bindings[20]
            , (app.via.library.databinding.CreditCardOptionBinding) bindings[16]
            , (app.via.library.databinding.EmiOptionBinding) bindings[19]
            , (app.via.library.databinding.NetbankingOptionBinding) bindings[15]
            , (app.via.library.databinding.NetbankingOptionBinding) bindings[17]
            , (app.via.library.databinding.OtherWalletOptionBinding) bindings[23]
            , (app.via.library.databinding.WalletOptionBinding) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[85]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[75]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[67]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[73]
            , (app.zenvivel.views.ViaLinearLayout) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[63]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[65]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[69]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[79]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[71]
            , (androidx.cardview.widget.CardView) bindings[55]
            , (app.zenvivel.views.ViaLinearLayout) bindings[60]
            , (app.zenvivel.views.ViaLinearLayout) bindings[57]
            , (androidx.cardview.widget.CardView) bindings[52]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[82]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.RadioButton) bindings[43]
            , (android.widget.RadioButton) bindings[44]
            , (android.widget.RadioGroup) bindings[42]
            , (app.zenvivel.views.ViaRelativeLayout) bindings[45]
            , (app.zenvivel.views.ViaRelativeLayout) bindings[46]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[54]
            , (app.zenvivel.views.ViaScrollView) bindings[30]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[86]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[72]
            , (app.zenvivel.views.ViaTextViewBold) bindings[51]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[76]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[68]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[74]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[36]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[35]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[38]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[39]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[66]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[70]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[80]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[34]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[50]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[56]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[61]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[62]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[58]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[59]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[53]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[27]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[26]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[28]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[29]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[48]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[83]
            , (app.via.library.databinding.PaymentOptionUpiBinding) bindings[22]
            );
        // The nested binding fields are assigned by the super call just above, so each child can
        // only be linked to this binding after that call returns.
        setContainedBinding(this.layoutAgentOption);
        setContainedBinding(this.layoutBankTransferOption);
        setContainedBinding(this.layoutCreditCartOption);
        setContainedBinding(this.layoutEmiOption);
        setContainedBinding(this.layoutItzOption);
        setContainedBinding(this.layoutNetBankingOption);
        setContainedBinding(this.layoutOtherWalletOption);
        setContainedBinding(this.layoutWalletOption);
        // Clears the binding tags that mapBindings used to find these views, so the tag slot is
        // free for other uses.
        this.llAgentOption.setTag(null);
        this.llBankTransferOption.setTag(null);
        this.llCreditCardOption.setTag(null);
        this.llDicountInner.setTag(null);
        this.llEMIOption.setTag(null);
        this.llItzOption.setTag(null);
        this.llNetBankingOption.setTag(null);
        this.llOtherWalletOption.setTag(null);
        this.llUpiOption.setTag(null);
        this.llWalletOption.setTag(null);
        // The root RelativeLayout comes from slot 0 and the LinearLayout below from slot 2.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Links the UPI nested binding from slot 22 the same way as the other eight.
        setContainedBinding(this.upiOption);
        // Stores this binding on the root view so a later lookup from that view returns this
        // object.
        setRootTag(root);
        // Runs last because it calls invalidateAll on every nested binding, and those fields must
        // already be set; the mDirtyFlags initial value of all ones is replaced here by 0x200.
        invalidateAll();
    }

    /**
     * Marks this binding and all nine children dirty, then schedules a single rebind pass that
     * ends in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR: bits 0 to 8 are cleared and only bit 9 (0x200),
                // which belongs to no child, stays set, because the children are invalidated
                // directly below.
                mDirtyFlags = 0x200L;
        }
        // Children are invalidated outside the lock; only the mask write needs it.
        layoutItzOption.invalidateAll();
        layoutCreditCartOption.invalidateAll();
        layoutNetBankingOption.invalidateAll();
        layoutAgentOption.invalidateAll();
        layoutEmiOption.invalidateAll();
        layoutBankTransferOption.invalidateAll();
        layoutWalletOption.invalidateAll();
        upiOption.invalidateAll();
        layoutOtherWalletOption.invalidateAll();
        // Called after the children are marked, so the pass it schedules sees them dirty.
        requestRebind();
    }

    /**
     * Returns true if any bit in the mask is set or any nested binding has work pending, and false
     * only when all ten sources are clear.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the mask read takes the lock; the child checks below run outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in a fixed order, and the method returns at the first one that
        // reports pending work.
        if (layoutItzOption.hasPendingBindings()) {
            return true;
        }
        if (layoutCreditCartOption.hasPendingBindings()) {
            return true;
        }
        if (layoutNetBankingOption.hasPendingBindings()) {
            return true;
        }
        if (layoutAgentOption.hasPendingBindings()) {
            return true;
        }
        if (layoutEmiOption.hasPendingBindings()) {
            return true;
        }
        if (layoutBankTransferOption.hasPendingBindings()) {
            return true;
        }
        if (layoutWalletOption.hasPendingBindings()) {
            return true;
        }
        if (upiOption.hasPendingBindings()) {
            return true;
        }
        if (layoutOtherWalletOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This layout declares no variables, so nothing is stored; the method returns true for any id
     * and any value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner, including null, to every nested binding so observers inside them
     * follow the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutItzOption.setLifecycleOwner(lifecycleOwner);
        layoutCreditCartOption.setLifecycleOwner(lifecycleOwner);
        layoutNetBankingOption.setLifecycleOwner(lifecycleOwner);
        layoutAgentOption.setLifecycleOwner(lifecycleOwner);
        layoutEmiOption.setLifecycleOwner(lifecycleOwner);
        layoutBankTransferOption.setLifecycleOwner(lifecycleOwner);
        layoutWalletOption.setLifecycleOwner(lifecycleOwner);
        upiOption.setLifecycleOwner(lifecycleOwner);
        layoutOtherWalletOption.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index under which each child is observed, not the order of the fields: 2
     * is layoutItzOption and 4 is layoutNetBankingOption, though both are NetbankingOptionBinding.
     * A true result tells the caller a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAgentOption((app.via.library.databinding.AgentOptionBinding) object, fieldId);
            case 1 :
                return onChangeLayoutOtherWalletOption((app.via.library.databinding.OtherWalletOptionBinding) object, fieldId);
            case 2 :
                return onChangeLayoutItzOption((app.via.library.databinding.NetbankingOptionBinding) object, fieldId);
            case 3 :
                return onChangeLayoutCreditCartOption((app.via.library.databinding.CreditCardOptionBinding) object, fieldId);
            case 4 :
                return onChangeLayoutNetBankingOption((app.via.library.databinding.NetbankingOptionBinding) object, fieldId);
            case 5 :
                return onChangeUpiOption((app.via.library.databinding.PaymentOptionUpiBinding) object, fieldId);
            case 6 :
                return onChangeLayoutWalletOption((app.via.library.databinding.WalletOptionBinding) object, fieldId);
            case 7 :
                return onChangeLayoutBankTransferOption((app.via.library.databinding.BanktransferOptionBinding) object, fieldId);
            case 8 :
                return onChangeLayoutEmiOption((app.via.library.databinding.EmiOptionBinding) object, fieldId);
        }
        // An id outside 0 to 8 cannot come from any child here, so false means no rebind.
        return false;
    }
    /**
     * Sets bit 0 (0x1) only when fieldId equals BR._all; any other field id from the agent child
     * returns false and leaves the mask unchanged.
     */
    private boolean onChangeLayoutAgentOption(app.via.library.databinding.AgentOptionBinding LayoutAgentOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps bits already set by other children; for example with 0x100 set,
                    // this gives 0x101.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 maps to bit 1 (0x2); the same BR._all check applies.
     */
    private boolean onChangeLayoutOtherWalletOption(app.via.library.databinding.OtherWalletOptionBinding LayoutOtherWalletOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 maps to bit 2 (0x4), even though its slot 15 comes before the other netbanking
     * include.
     */
    private boolean onChangeLayoutItzOption(app.via.library.databinding.NetbankingOptionBinding LayoutItzOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCreditCartOption(app.via.library.databinding.CreditCardOptionBinding LayoutCreditCartOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 maps to bit 4 (0x10) for the netbanking include in slot 17.
     */
    private boolean onChangeLayoutNetBankingOption(app.via.library.databinding.NetbankingOptionBinding LayoutNetBankingOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5 maps to bit 5 (0x20) for the nested binding in slot 22.
     */
    private boolean onChangeUpiOption(app.via.library.databinding.PaymentOptionUpiBinding UpiOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6 maps to bit 6 (0x40).
     */
    private boolean onChangeLayoutWalletOption(app.via.library.databinding.WalletOptionBinding LayoutWalletOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 7 maps to bit 7 (0x80).
     */
    private boolean onChangeLayoutBankTransferOption(app.via.library.databinding.BanktransferOptionBinding LayoutBankTransferOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) is the highest child bit; with bit 9 kept for invalidateAll, the mask uses ten
     * of its 64 bits.
     */
    private boolean onChangeLayoutEmiOption(app.via.library.databinding.EmiOptionBinding LayoutEmiOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * With no expressions of its own, a rebind here only clears the mask and runs the children's
     * pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change reported while they rebind
            // sets a fresh bit instead of being wiped afterwards.
            mDirtyFlags = 0;
        }
        // Each executeBindingsOn call runs that child's pending bindings in this fixed order.
        executeBindingsOn(layoutItzOption);
        executeBindingsOn(layoutCreditCartOption);
        executeBindingsOn(layoutNetBankingOption);
        executeBindingsOn(layoutAgentOption);
        executeBindingsOn(layoutEmiOption);
        executeBindingsOn(layoutBankTransferOption);
        executeBindingsOn(layoutWalletOption);
        executeBindingsOn(upiOption);
        executeBindingsOn(layoutOtherWalletOption);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAgentOption
        flag 1 (0x2L): layoutOtherWalletOption
        flag 2 (0x4L): layoutItzOption
        flag 3 (0x8L): layoutCreditCartOption
        flag 4 (0x10L): layoutNetBankingOption
        flag 5 (0x20L): upiOption
        flag 6 (0x40L): layoutWalletOption
        flag 7 (0x80L): layoutBankTransferOption
        flag 8 (0x100L): layoutEmiOption
        flag 9 (0x200L): null
    flag mapping end*/
}
