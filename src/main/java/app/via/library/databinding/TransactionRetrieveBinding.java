/*
 * Exposes the five id'd views of the transaction retrieve screen (tag row, list, toolbar, search
 * field and empty text) as final fields, and offers static factories for them. Every inflate
 * overload ends in inflateInternal and every bind overload in the base bind, each fixed to
 * R.layout.transaction_retrieve, so callers always get this screen's binding; overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;

/**
 * Binding for R.layout.transaction_retrieve (TransactionRetrieveActivity): the tag row, the
 * transaction list, its empty text, the reference search field and the toolbar.
 */
public abstract class TransactionRetrieveBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTransactionTags;

  @NonNull
  public final ListView lvUserTransactions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText transactionFmnSearch;

  @NonNull
  public final TextView tvNoTransaction;

  /**
   * Views are received in field-name order, which differs from their slot order; a subclass must
   * cast each slot into the matching position.
   */
  protected TransactionRetrieveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTransactionTags, ListView lvUserTransactions, Toolbar toolbar,
      EditText transactionFmnSearch, TextView tvNoTransaction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTransactionTags = llTransactionTags;
    this.lvUserTransactions = lvUserTransactions;
    this.toolbar = toolbar;
    this.transactionFmnSearch = transactionFmnSearch;
    this.tvNoTransaction = tvNoTransaction;
  }

  @NonNull
  public static TransactionRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.transaction_retrieve, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static TransactionRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the screen to root; false uses root only for layout parameters.
    return ViewDataBinding.<TransactionRetrieveBinding>inflateInternal(inflater, R.layout.transaction_retrieve, root, attachToRoot, component);
  }

  @NonNull
  public static TransactionRetrieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.transaction_retrieve, null, false, component)
   */
  @NonNull
  @Deprecated
  public static TransactionRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the screen is inflated standalone with no container layout
    // parameters.
    return ViewDataBinding.<TransactionRetrieveBinding>inflateInternal(inflater, R.layout.transaction_retrieve, null, false, component);
  }

  public static TransactionRetrieveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static TransactionRetrieveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a transaction_retrieve inflation; the cast relies on that
    // layout id.
    return (TransactionRetrieveBinding)bind(component, view, R.layout.transaction_retrieve);
  }
}
