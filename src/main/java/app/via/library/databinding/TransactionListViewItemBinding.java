/*
 * Typed handle for transaction_list_view_item, a row of ten text views for the departure day, date
 * and month, a reference, description, time, amount, medium, balance and an extra price entry.
 * tvAmount, tvDayOfDeparture and tvReference use the bold text class and the rest the regular one.
 * Fields are final and set once by the constructor, in the same alphabetical order as its
 * parameters. All inflate and bind overloads resolve through this layout id, the shorter ones
 * using DataBindingUtil's default component.
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;
import app.zenvivel.views.ViaTextViewBold;
import app.zenvivel.views.ViaTextViewRegular;

public abstract class TransactionListViewItemBinding extends ViewDataBinding {
  @NonNull
  public final ViaTextViewBold tvAmount;

  @NonNull
  public final ViaTextViewRegular tvBalance;

  @NonNull
  public final ViaTextViewRegular tvDateOfDeparture;

  @NonNull
  public final ViaTextViewBold tvDayOfDeparture;

  @NonNull
  public final ViaTextViewRegular tvDesc;

  @NonNull
  public final ViaTextViewRegular tvExtraPriceMap;

  @NonNull
  public final ViaTextViewRegular tvMedium;

  @NonNull
  public final ViaTextViewRegular tvMonthOfDeparture;

  @NonNull
  public final ViaTextViewBold tvReference;

  @NonNull
  public final ViaTextViewRegular tvTime;

  /**
   * Arguments must match the parameter order and the bold or regular type of each slot; the Impl
   * passes its array slots in this field order, not in slot order.
   */
  protected TransactionListViewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViaTextViewBold tvAmount, ViaTextViewRegular tvBalance,
      ViaTextViewRegular tvDateOfDeparture, ViaTextViewBold tvDayOfDeparture,
      ViaTextViewRegular tvDesc, ViaTextViewRegular tvExtraPriceMap, ViaTextViewRegular tvMedium,
      ViaTextViewRegular tvMonthOfDeparture, ViaTextViewBold tvReference,
      ViaTextViewRegular tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvDateOfDeparture = tvDateOfDeparture;
    this.tvDayOfDeparture = tvDayOfDeparture;
    this.tvDesc = tvDesc;
    this.tvExtraPriceMap = tvExtraPriceMap;
    this.tvMedium = tvMedium;
    this.tvMonthOfDeparture = tvMonthOfDeparture;
    this.tvReference = tvReference;
    this.tvTime = tvTime;
  }

  @NonNull
  public static TransactionListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.transaction_list_view_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static TransactionListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path ends here with transaction_list_view_item and returns the subclass the
    // library maps to that id.
    return ViewDataBinding.<TransactionListViewItemBinding>inflateInternal(inflater, R.layout.transaction_list_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static TransactionListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.transaction_list_view_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static TransactionListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the row unattached, with no parent layout params.
    return ViewDataBinding.<TransactionListViewItemBinding>inflateInternal(inflater, R.layout.transaction_list_view_item, null, false, component);
  }

  public static TransactionListViewItemBinding bind(@NonNull View view) {
    // Wraps a row view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static TransactionListViewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view should come from transaction_list_view_item.
    return (TransactionListViewItemBinding)bind(component, view, R.layout.transaction_list_view_item);
  }
}
