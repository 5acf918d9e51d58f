/*
 * Holds typed references to the eighteen views with ids in the fragment_complete_kyc layout: six
 * buttons, a checkbox, two edit texts, four images, a LinearLayout, a spinner and three text
 * views. It also provides static entry points to create or attach the holder. Inflation goes
 * through the library with R.layout.fragment_complete_kyc. The subclass then passes each view to
 * the constructor, which stores it in a final field. No bindable variables are declared, so the
 * class serves only to give callers direct access to these views.
 */
package com.bravano.itzswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravano.itzswipe.R;

public abstract class FragmentCompleteKycBinding extends ViewDataBinding {

    @NonNull
    public final Button btProceed;

    @NonNull
    public final Button btnUpgradeWalletFragment;

    @NonNull
    public final Button btnUploadBack;

    @NonNull
    public final Button btnUploadFront;

    @NonNull
    public final Button btnUploadPan;

    @NonNull
    public final Button btnUploadPhoto;

    @NonNull
    public final CheckBox cbTnc;

    @NonNull
    public final EditText etAadharName;

    @NonNull
    public final EditText etAadharNumber;

    @NonNull
    public final ImageView imgBackPhoto;

    @NonNull
    public final ImageView imgFront;

    @NonNull
    public final ImageView imgPan;

    @NonNull
    public final ImageView imgUserPhoto;

    @NonNull
    public final LinearLayout linearBackFront;

    @NonNull
    public final Spinner spineerAdress;

    @NonNull
    public final TextView tvFindAadhar;

    @NonNull
    public final TextView txtEmail;

    @NonNull
    public final TextView txtkycEmail;

    /**
     * Parameters follow the order of the fields, not the order of the views in the layout; the
     * subclass picks the matching slot for each one.
     */
    protected FragmentCompleteKycBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btProceed, Button btnUpgradeWalletFragment, Button btnUploadBack,
            Button btnUploadFront, Button btnUploadPan, Button btnUploadPhoto, CheckBox cbTnc,
            EditText etAadharName, EditText etAadharNumber, ImageView imgBackPhoto,
            ImageView imgFront, ImageView imgPan, ImageView imgUserPhoto,
            LinearLayout linearBackFront, Spinner spineerAdress, TextView tvFindAadhar,
            TextView txtEmail, TextView txtkycEmail) {
        // Lets the base class record the binding component, root view and local field count before
        // the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is assigned exactly once here, so the same object stays in its field for as
        // long as the binding lives.
        this.btProceed = btProceed;
        this.btnUpgradeWalletFragment = btnUpgradeWalletFragment;
        this.btnUploadBack = btnUploadBack;
        this.btnUploadFront = btnUploadFront;
        this.btnUploadPan = btnUploadPan;
        this.btnUploadPhoto = btnUploadPhoto;
        this.cbTnc = cbTnc;
        this.etAadharName = etAadharName;
        this.etAadharNumber = etAadharNumber;
        this.imgBackPhoto = imgBackPhoto;
        this.imgFront = imgFront;
        this.imgPan = imgPan;
        this.imgUserPhoto = imgUserPhoto;
        this.linearBackFront = linearBackFront;
        this.spineerAdress = spineerAdress;
        this.tvFindAadhar = tvFindAadhar;
        this.txtEmail = txtEmail;
        this.txtkycEmail = txtkycEmail;
    }

    @NonNull
    public static FragmentCompleteKycBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, so callers without a custom component can use
        // this form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCompleteKycBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, a true attachToRoot adds the tree to root; a null root means no
        // parent is used.
        return ViewDataBinding.<FragmentCompleteKycBinding>inflateInternal(inflater, R.layout.fragment_complete_kyc, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCompleteKycBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, producing a tree that is not attached to any
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCompleteKycBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, so the caller must add the returned root view to a hierarchy itself.
        return ViewDataBinding.<FragmentCompleteKycBinding>inflateInternal(inflater, R.layout.fragment_complete_kyc, null, false, component);
    }

    public static FragmentCompleteKycBinding bind(@NonNull View view) {
        // Uses the default component when wrapping a view that was already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCompleteKycBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_complete_kyc layout; the layout id lets the
        // library select the matching binding class.
        return (FragmentCompleteKycBinding)bind(component, view, R.layout.fragment_complete_kyc);
    }
}
