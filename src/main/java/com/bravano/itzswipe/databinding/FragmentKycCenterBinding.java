/*
 * Holds typed references to three views of the fragment_kyc_center layout: a TextView named empty,
 * a ProgressBar and a RecyclerView. It also provides the static inflate and bind entry points,
 * which create or attach the holder through the library using R.layout.fragment_kyc_center. The
 * fields are final and are set once, by the constructor.
 */
package com.bravano.itzswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravano.itzswipe.R;

public abstract class FragmentKycCenterBinding extends ViewDataBinding {

    @NonNull
    public final TextView empty;

    @NonNull
    public final ProgressBar indeterminateBar;

    @NonNull
    public final RecyclerView rvKycCenter;

    /**
     * Receives views that the subclass has already located and stores each one once.
     */
    protected FragmentKycCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView empty, ProgressBar indeterminateBar, RecyclerView rvKycCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.empty = empty;
        this.indeterminateBar = indeterminateBar;
        this.rvKycCenter = rvKycCenter;
    }

    @NonNull
    public static FragmentKycCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentKycCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A true attachToRoot adds the tree to root, as with LayoutInflater; a null root leaves it
        // without a parent.
        return ViewDataBinding.<FragmentKycCenterBinding>inflateInternal(inflater, R.layout.fragment_kyc_center, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentKycCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentKycCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, so the caller must add the returned root view to a hierarchy.
        return ViewDataBinding.<FragmentKycCenterBinding>inflateInternal(inflater, R.layout.fragment_kyc_center, null, false, component);
    }

    public static FragmentKycCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentKycCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_kyc_center layout; the layout id lets the
        // library select the matching binding class.
        return (FragmentKycCenterBinding)bind(component, view, R.layout.fragment_kyc_center);
    }
}
