/*
 * Holds typed references to four views of the saved card item layout: a card icon, a delete image,
 * a separator and the masked card text. Static inflate methods create the binding from
 * saved_card_detail_item, and the bind methods attach it to a view already inflated from that
 * layout. Each overload without a component argument forwards to the one that takes it, passing
 * DataBindingUtil.getDefaultComponent().
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;
import app.zenvivel.views.ViaImageView;
import app.zenvivel.views.ViaTextViewRegular;

public abstract class SavedCardDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icSavedCardIcon;

  @NonNull
  public final ViaImageView ivDeleteSavedCarDetail;

  @NonNull
  public final View separator;

  @NonNull
  public final ViaTextViewRegular tvSavedCardMasked;

  /**
   * The subclass supplies the four views already located in the inflated tree; each field is final
   * and assigned once here.
   */
  protected SavedCardDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icSavedCardIcon, ViaImageView ivDeleteSavedCarDetail, View separator,
      ViaTextViewRegular tvSavedCardMasked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icSavedCardIcon = icSavedCardIcon;
    this.ivDeleteSavedCarDetail = ivDeleteSavedCarDetail;
    this.separator = separator;
    this.tvSavedCardMasked = tvSavedCardMasked;
  }

  @NonNull
  public static SavedCardDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, so parent and attach behavior is decided by
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SavedCardDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload uses saved_card_detail_item, so the four fields always match that
    // layout.
    return ViewDataBinding.<SavedCardDetailItemBinding>inflateInternal(inflater, R.layout.saved_card_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static SavedCardDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SavedCardDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout parameters are not applied and the
    // caller must attach the view itself.
    return ViewDataBinding.<SavedCardDetailItemBinding>inflateInternal(inflater, R.layout.saved_card_detail_item, null, false, component);
  }

  public static SavedCardDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SavedCardDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as the inflate methods, which is why the cast to this type holds.
    return (SavedCardDetailItemBinding)bind(component, view, R.layout.saved_card_detail_item);
  }
}
