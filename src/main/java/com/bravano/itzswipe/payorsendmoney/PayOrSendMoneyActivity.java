/*
 * Hosts the send-money screen: onCreate reads optional beneficiary extras and passes them as
 * arguments to a SendMoneyViewPagerFragment placed in contentFrame. Fragments show or hide the
 * header and set its title through setToolBarTitle. Each time the activity starts without KYC
 * verification, a KYC dialog is shown.
 */
package com.bravano.itzswipe.payorsendmoney;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.ActivityUtils;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.base.IBaseView;

public class PayOrSendMoneyActivity extends FragmentActivity implements IBaseView.BaseActivity {

    private Context context;
    private RelativeLayout linearTop;
    private TextView txtTitle;

    private String beneAccount="";
    private String beneName="";
    private String beneIFSC="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resize mode makes the layout shrink when the keyboard opens, so inputs stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_pay_send_money);
        context = this;
        // initTitleBar must run before any setToolBarTitle call, since it assigns linearTop and
        // txtTitle; getIntentData must run before the bundle below is built.
        initTitleBar();
        getIntentData();

        // After recreation the fragment manager restores the existing fragment, so this check
        // keeps a second copy from being added.
        if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
            Bundle bundle = new Bundle();
            // Keys are spelled BANE_; the receiving fragment must read these exact keys.
            bundle.putString("BANE_ACCOUNT",beneAccount);
            bundle.putString("BANE_NAME",beneName);
            bundle.putString("BANE_IFSC",beneIFSC);
            Fragment fragment = new SendMoneyViewPagerFragment();
            fragment.setArguments(bundle);
            ActivityUtils.addFragmentToActivity(this.getSupportFragmentManager(), fragment, R.id.contentFrame, false);
        }
    }

    @Override
    public void setToolBarTitle(String title, boolean toolBarVisbility) {
        linearTop.setVisibility(toolBarVisbility ? View.VISIBLE : View.GONE);
        txtTitle.setText(title);
    }

    private void initTitleBar() {
        linearTop = findViewById(R.id.lineartopheader);
        ImageView imgback = findViewById(R.id.imgback);
        txtTitle = findViewById(R.id.txttitle_header);
        imgback.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from another activity, so the dialog can appear
        // again.
        if(!ItzUtilities.isKycVerified(this)){
            ItzUtilities.showKycDialog(getSupportFragmentManager(),getApplicationContext());
        }
    }

    private void getIntentData(){
        Intent intent  = getIntent();
        // Only beneAccount's presence is checked; if name or IFSC are absent, getStringExtra
        // returns null and that null replaces the empty default.
        if(intent.hasExtra("beneAccount")){
            beneAccount = intent.getStringExtra("beneAccount");
            beneName = intent.getStringExtra("beneName");
            beneIFSC = intent.getStringExtra("beneIFSC");
        }
    }
}
