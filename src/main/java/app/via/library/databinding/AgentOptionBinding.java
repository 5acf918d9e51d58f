/*
 * Gives typed access to the views of the agent_option layout and offers static ways to get it,
 * either by inflating the layout or by wrapping a view that already holds it. Each path ends in a
 * data binding library call keyed by R.layout.agent_option. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent() to the ones that do. The eight view fields are final
 * and are filled once by the constructor from views the subclass has already looked up, so they
 * stay set for the life of the binding.
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;
import app.zenvivel.common.edittext.MobileEditText;
import app.zenvivel.views.ViaEditText;
import app.zenvivel.views.ViaLinearLayout;
import app.zenvivel.views.ViaTextView;
import app.zenvivel.views.ViaTextViewLight;

public abstract class AgentOptionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbPayAgentTermsCond;

  @NonNull
  public final ViaEditText etArea;

  @NonNull
  public final ViaEditText etCity;

  @NonNull
  public final ViaEditText etPincode;

  @NonNull
  public final MobileEditText etYourMobile;

  @NonNull
  public final ViaLinearLayout llPayAgentTermsCond;

  @NonNull
  public final ViaTextView payCustomerMessage;

  @NonNull
  public final ViaTextViewLight tncPayAgentText;

  /**
   * The view parameters are matched by position, in the same name-sorted order as the fields. A
   * caller that swaps two of the ViaEditText arguments still compiles but fills the wrong fields.
   */
  protected AgentOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPayAgentTermsCond, ViaEditText etArea, ViaEditText etCity, ViaEditText etPincode,
      MobileEditText etYourMobile, ViaLinearLayout llPayAgentTermsCond,
      ViaTextView payCustomerMessage, ViaTextViewLight tncPayAgentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPayAgentTermsCond = cbPayAgentTermsCond;
    this.etArea = etArea;
    this.etCity = etCity;
    this.etPincode = etPincode;
    this.etYourMobile = etYourMobile;
    this.llPayAgentTermsCond = llPayAgentTermsCond;
    this.payCustomerMessage = payCustomerMessage;
    this.tncPayAgentText = tncPayAgentText;
  }

  @NonNull
  public static AgentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added under root. With false, root only lends
    // layout parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AgentOptionBinding>inflateInternal(inflater, R.layout.agent_option, root, attachToRoot, component);
  }

  @NonNull
  public static AgentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AgentOptionBinding>inflateInternal(inflater, R.layout.agent_option, null, false, component);
  }

  public static AgentOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgentOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.agent_option.
    return (AgentOptionBinding)bind(component, view, R.layout.agent_option);
  }
}
