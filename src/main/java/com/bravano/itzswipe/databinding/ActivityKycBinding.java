/*
 * Holds typed references to the views of the activity_kyc layout and provides the static entry
 * points that create or attach such a holder. Every inflate overload ends in the library's
 * inflateInternal with R.layout.activity_kyc, and the bind overloads wrap a view that was already
 * inflated. The subclass the library picks for that layout fills the five view fields once, in its
 * constructor. Callers then read the fields directly instead of looking views up by id.
 */
package com.bravano.itzswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravano.itzswipe.R;

public abstract class ActivityKycBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flKyc;

    @NonNull
    public final LinearLayout llKycRadio;

    @NonNull
    public final RadioButton rbEkyc;

    @NonNull
    public final RadioButton rbKycCenter;

    @NonNull
    public final RadioGroup rgKyc;

    /**
     * Receives views that the subclass has already located and stores each once, so every field
     * keeps the same view for the life of the binding.
     */
    protected ActivityKycBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flKyc,
            LinearLayout llKycRadio, RadioButton rbEkyc, RadioButton rbKycCenter, RadioGroup rgKyc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flKyc = flKyc;
        this.llKycRadio = llKycRadio;
        this.rbEkyc = rbEkyc;
        this.rbKycCenter = rbKycCenter;
        this.rgKyc = rgKyc;
    }

    @NonNull
    public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the default binding component, so callers without a custom component can use this
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, a true attachToRoot adds the inflated tree to root; a null root
        // means the tree has no parent.
        return ViewDataBinding.<ActivityKycBinding>inflateInternal(inflater, R.layout.activity_kyc, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ActivityKycBinding>inflateInternal(inflater, R.layout.activity_kyc, null, false, component);
    }

    public static ActivityKycBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityKycBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_kyc layout; the layout id lets the library
        // match the view to the right binding class.
        return (ActivityKycBinding)bind(component, view, R.layout.activity_kyc);
    }
}
