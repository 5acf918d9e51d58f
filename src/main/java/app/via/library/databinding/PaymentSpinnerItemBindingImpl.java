/*
 * Concrete spinner item binding: mapBindings fills a two-slot array, with slot 0 the root
 * LinearLayout and slot 1 the text view found by id, and the constructor hands slot 1 to the
 * parent class. With no variables and nothing observed, its mask has one bit that invalidateAll
 * sets and executeBindings clears, so hasPendingBindings is true only between those calls.
 */
package app.via.library.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.via.library.R;

public class PaymentSpinnerItemBindingImpl extends PaymentSpinnerItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The text view is found by its id and placed in slot 1.
    sViewsWithIds.put(R.id.tvPaymentSpinner, 1);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public PaymentSpinnerItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PaymentSpinnerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange returns false
    // for any input.
    super(bindingComponent, root, 0
        , (app.zenvivel.views.ViaTextViewRegular) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the single bit so the first rebind pass runs once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones initial value with just bit 0.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
      // Nothing else to evaluate; clearing the bit is what makes hasPendingBindings false again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
