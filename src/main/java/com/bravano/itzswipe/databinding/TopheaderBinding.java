/*
 * Holds the four views of the top header layout: a back image, the header container, a title text
 * and a title logo image. It also offers inflate and bind entry points for R.layout.topheader.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(), and all of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which return the binding registered for
 * this layout.
 */
package com.bravano.itzswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravano.itzswipe.R;

public abstract class TopheaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgback;

  @NonNull
  public final RelativeLayout lineartopheader;

  @NonNull
  public final TextView txttitleHeader;

  @NonNull
  public final ImageView txttitleHeaderLogo;

  /**
   * Views arrive by position; imgback and txttitleHeaderLogo are both ImageView, so swapping them
   * in a subclass's call compiles but binds each field to the other's view.
   */
  protected TopheaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgback, RelativeLayout lineartopheader, TextView txttitleHeader,
      ImageView txttitleHeaderLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgback = imgback;
    this.lineartopheader = lineartopheader;
    this.txttitleHeader = txttitleHeader;
    this.txttitleHeaderLogo = txttitleHeaderLogo;
  }

  @NonNull
  public static TopheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopheaderBinding>inflateInternal(inflater, R.layout.topheader, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TopheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the header comes back detached, and the caller adds
    // binding.getRoot() where it should appear.
    return ViewDataBinding.<TopheaderBinding>inflateInternal(inflater, R.layout.topheader, null, false, component);
  }

  public static TopheaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopheaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.topheader.
    return (TopheaderBinding)bind(component, view, R.layout.topheader);
  }
}
