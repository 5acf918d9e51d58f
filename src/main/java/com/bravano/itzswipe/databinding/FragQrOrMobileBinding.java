/*
 * Holds typed references to the frag_qr_or_mobile layout's views, among them a
 * DecoratedBarcodeView, and one bindable Boolean, onlyQr, that the layout reads. The static
 * inflate and bind overloads create or attach the holder through the library with
 * R.layout.frag_qr_or_mobile, and the subclass then fills the seven view fields. Writes to onlyQr
 * go through the abstract setter. Its implementation records the change and schedules a rebind
 * that updates view visibility.
 */
package com.bravano.itzswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.zenvivel.views.IconTextView;

import com.bravano.itzswipe.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class FragQrOrMobileBinding extends ViewDataBinding {

    @NonNull
    public final DecoratedBarcodeView barcodeView;

    @NonNull
    public final AppCompatTextView edtMobileNoWallet;

    @NonNull
    public final TextInputLayout edtMobileNoWalletHint;

    @NonNull
    public final TextView enterMobToPay;

    @NonNull
    public final IconTextView flash;

    @NonNull
    public final FloatingActionButton or;

    @NonNull
    public final IconTextView pickFromContacts;

    @Bindable
    protected Boolean mOnlyQr;

    /**
     * Takes views that the subclass has already found by slot; each is stored once in a final
     * field.
     */
    protected FragQrOrMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DecoratedBarcodeView barcodeView, AppCompatTextView edtMobileNoWallet,
            TextInputLayout edtMobileNoWalletHint, TextView enterMobToPay, IconTextView flash,
            FloatingActionButton or, IconTextView pickFromContacts) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeView = barcodeView;
        this.edtMobileNoWallet = edtMobileNoWallet;
        this.edtMobileNoWalletHint = edtMobileNoWalletHint;
        this.enterMobToPay = enterMobToPay;
        this.flash = flash;
        this.or = or;
        this.pickFromContacts = pickFromContacts;
    }

    @NonNull
    public static FragQrOrMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component, so ordinary callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragQrOrMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // A true attachToRoot adds the inflated tree to root, as with LayoutInflater; a null root
        // leaves it without a parent.
        return ViewDataBinding.<FragQrOrMobileBinding>inflateInternal(inflater, R.layout.frag_qr_or_mobile, root, attachToRoot, component);
    }

    @NonNull
    public static FragQrOrMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragQrOrMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, so the caller must add the returned root view to a hierarchy.
        return ViewDataBinding.<FragQrOrMobileBinding>inflateInternal(inflater, R.layout.frag_qr_or_mobile, null, false, component);
    }

    public static FragQrOrMobileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragQrOrMobileBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a frag_qr_or_mobile layout; the layout id lets the library
        // pick the matching binding class.
        return (FragQrOrMobileBinding)bind(component, view, R.layout.frag_qr_or_mobile);
    }

    /**
     * Implemented by the subclass so that a write both stores the value and marks the binding
     * dirty; assigning mOnlyQr alone would not refresh the views.
     */
    public abstract void setOnlyQr(@Nullable Boolean onlyQr);

    @Nullable
    public Boolean getOnlyQr() {
        // Returns the last value passed to setOnlyQr, or null if it has never been called.
        return mOnlyQr;
    }
}
