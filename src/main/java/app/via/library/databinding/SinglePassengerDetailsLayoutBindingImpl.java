/*
 * Concrete binding for the passenger details form. Static tables tell mapBindings how to fill a
 * 21-slot array. Two include entries put the passport and frequent-flyer alert bindings in slots 3
 * and 4 under the containers in slots 1 and 2, and sixteen id entries place the other views in
 * slots 5–20, with slot 0 the root. The two nested bindings are the only observed fields: their
 * changes set dirty bits 0 and 1, and invalidation, pending checks, the lifecycle owner and
 * executeBindings are all passed down to them.
 */
package app.via.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.via.library.BR;
import app.via.library.R;

public class SinglePassengerDetailsLayoutBindingImpl extends SinglePassengerDetailsLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 21 is the slot count. setIncludes(1, …) registers passport_detail_alert_layout as
        // included under the view in slot 1 (passportLayout), with its binding placed in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"passport_detail_alert_layout"},
            new int[] {3},
            new int[] { R.layout.passport_detail_alert_layout});
        // The same for the frequent-flyer include: parent view in slot 2 (frequentFlyerLayout),
        // nested binding in slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"frequent_flyer_number_alert_layout"},
            new int[] {4},
            new int[] { R.layout.frequent_flyer_number_alert_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views take slots 5–20; each number must match the cast in the private
        // constructor.
        sViewsWithIds.put(R.id.tvSavedPassenger, 5);
        sViewsWithIds.put(R.id.paxnamelayout, 6);
        sViewsWithIds.put(R.id.titleFilter, 7);
        sViewsWithIds.put(R.id.etFirstName, 8);
        sViewsWithIds.put(R.id.etLastName, 9);
        sViewsWithIds.put(R.id.etDOB, 10);
        sViewsWithIds.put(R.id.seniorCitizenDocId, 11);
        sViewsWithIds.put(R.id.etSeniorCitizenDocId, 12);
        sViewsWithIds.put(R.id.llEmpId, 13);
        sViewsWithIds.put(R.id.etEmpId, 14);
        sViewsWithIds.put(R.id.ll_passport_details_content, 15);
        sViewsWithIds.put(R.id.etPassport, 16);
        sViewsWithIds.put(R.id.etPassportDate, 17);
        sViewsWithIds.put(R.id.etPassportIssueDate, 18);
        sViewsWithIds.put(R.id.spinnerNationality, 19);
        sViewsWithIds.put(R.id.ll_frequent_flyer_content, 20);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): passportDetailAlertLayout
        flag 1 (0x2L): frequentFlyerNumberAlertLayout
        flag 2 (0x4L): null
    flag mapping end*/

    public SinglePassengerDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 must cover the highest slot used, 20, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SinglePassengerDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: the two nested bindings, tracked as fields 0 and 1,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (app.zenvivel.views.ViaEditText) bindings[10]
            , (app.zenvivel.views.ViaEditText) bindings[14]
            , (app.zenvivel.common.edittext.autocompletename.NameEditTextAutoComplete) bindings[8]
            , (app.zenvivel.common.edittext.autocompletename.NameEditTextAutoComplete) bindings[9]
            , (app.zenvivel.common.edittext.PassportEditText) bindings[16]
            , (app.zenvivel.views.ViaEditText) bindings[17]
            , (app.zenvivel.views.ViaEditText) bindings[18]
            , (app.zenvivel.views.ViaEditText) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (app.via.library.databinding.FrequentFlyerNumberAlertLayoutBinding) bindings[4]
            , (app.zenvivel.views.ViaLinearLayout) bindings[13]
            , (app.zenvivel.views.ViaLinearLayout) bindings[20]
            , (app.zenvivel.views.ViaLinearLayout) bindings[15]
            , (app.via.library.databinding.PassportDetailAlertLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (app.zenvivel.views.ViaLinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.Spinner) bindings[7]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[5]
            );
        this.frequentFlyerLayout.setTag(null);
        // Registers each included binding as contained by this one, so the child's rebind requests
        // are routed through this parent.
        setContainedBinding(this.frequentFlyerNumberAlertLayout);
        setContainedBinding(this.passportDetailAlertLayout);
        this.passportLayout.setTag(null);
        this.singlePassengerDetailsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the whole-binding mark; bits 0 and 1 stay clear because the two
                // children are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        passportDetailAlertLayout.invalidateAll();
        frequentFlyerNumberAlertLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts too, so a change in nested views still reports this
        // binding as pending.
        if (passportDetailAlertLayout.hasPendingBindings()) {
            return true;
        }
        if (frequentFlyerNumberAlertLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and any id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner, so their observers follow the same lifecycle as this
        // binding.
        passportDetailAlertLayout.setLifecycleOwner(lifecycleOwner);
        frequentFlyerNumberAlertLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the passport alert binding and 1 the frequent-flyer one; any other id
        // is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePassportDetailAlertLayout((PassportDetailAlertLayoutBinding) object, fieldId);
            case 1 :
                return onChangeFrequentFlyerNumberAlertLayout((FrequentFlyerNumberAlertLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePassportDetailAlertLayout(PassportDetailAlertLayoutBinding passportDetailAlertLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0 and requests a rebind; any other
        // fieldId returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    private boolean onChangeFrequentFlyerNumberAlertLayout(FrequentFlyerNumberAlertLayoutBinding frequentFlyerNumberAlertLayout, int fieldId) {
        // Same rule as for the passport binding, but this one sets bit 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound at this level, so the flags are reset and then each child's pending
            // bindings run, passport first and frequent flyer second.
            mDirtyFlags = 0;
        }
        executeBindingsOn(passportDetailAlertLayout);
        executeBindingsOn(frequentFlyerNumberAlertLayout);
    }
}
