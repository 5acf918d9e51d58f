/*
 * Declares typed public fields for the payment web-view layout's views, together with static
 * factories that create the binding. The inflate overloads build a new view tree from
 * R.layout.activity_payment_web_view through ViewDataBinding.inflateInternal. The bind overloads
 * wrap a view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Each field is final and is set once by the protected
 * constructor, which a subclass calls with views it has already located.
 */
package app.via.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.via.library.R;

public abstract class ActivityPaymentWebViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomWidgetLayout;
    @NonNull
    public final app.zenvivel.views.ViaImageView cbPassword;
    /**
     * Typed only as View, so a caller needing a more specific type must cast it.
     */
    @NonNull
    public final View iToolBar;
    @NonNull
    public final LinearLayout llPassword;
    @NonNull
    public final app.zenvivel.views.ViaTextViewRegular tvPassengerDetail;
    @NonNull
    public final app.zenvivel.views.ViaTextViewRegular tvPassword;
    @NonNull
    public final app.zenvivel.views.ViaTextViewRegular tvUrl;
    @NonNull
    public final app.zenvivel.views.ViaWebView wvOpenBankDetail;

    /**
     * Parameters follow the fields in name order. tvPassengerDetail, tvPassword and tvUrl share a
     * type, as do the two LinearLayouts, so passing them in the wrong order still compiles but
     * wires a field to the wrong view.
     */
    protected ActivityPaymentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomWidgetLayout, app.zenvivel.views.ViaImageView cbPassword, View iToolBar
        , LinearLayout llPassword, app.zenvivel.views.ViaTextViewRegular tvPassengerDetail
        , app.zenvivel.views.ViaTextViewRegular tvPassword, app.zenvivel.views.ViaTextViewRegular tvUrl
        , app.zenvivel.views.ViaWebView wvOpenBankDetail) {
        // The base class needs the count of observable local fields before any view field here is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomWidgetLayout = bottomWidgetLayout;
        this.cbPassword = cbPassword;
        this.iToolBar = iToolBar;
        this.llPassword = llPassword;
        this.tvPassengerDetail = tvPassengerDetail;
        this.tvPassword = tvPassword;
        this.tvUrl = tvUrl;
        this.wvOpenBankDetail = wvOpenBankDetail;
    }

    @NonNull
    public static ActivityPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies layout parameters, and root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Kept for callers that supply their own component; the overload above passes the default
        // one.
        return ViewDataBinding.<ActivityPaymentWebViewBinding>inflateInternal(inflater, R.layout.activity_payment_web_view, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root has no parent layout
        // parameters until the caller adds it to a container.
        return ViewDataBinding.<ActivityPaymentWebViewBinding>inflateInternal(inflater, R.layout.activity_payment_web_view, null, false, component);
    }

    @NonNull
    public static ActivityPaymentWebViewBinding bind(@NonNull View view) {
        // Wraps a view tree that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPaymentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the result is built for this layout; the cast relies on view
        // having come from it.
        return (ActivityPaymentWebViewBinding)bind(component, view, R.layout.activity_payment_web_view);
    }
}
