/*
 * Drives the earnings screen inside a fragment's view. The constructor makes an adapter over an
 * empty list this object owns. init binds the views, switches to the new-user message and fires
 * the earnings request. When the response arrives, onEndParsingResponse filters the entries and,
 * if any earnings remain, swaps in the list and the total. init must run before a response
 * arrives, because the view fields stay null until it runs. showLoginDetail and hideLoginDetail
 * manage a snackbar showing the logged-in email.
 */
package app.zenvivel.referral;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.response.GKeyValueDatabase;
import app.user.additional.UserInformation;
import app.user.points.ReferralSummaryListObject;
import app.user.points.ReferralSummaryObject;
import app.util.ListUtil;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.UIUtilities;

import com.google.android.material.snackbar.Snackbar;
import com.helpshift.support.Support;

import java.util.ArrayList;
import java.util.List;

public class ReferralSummaryHandler implements ResponseParserListener<ReferralSummaryListObject> {


    private ListView lvUserEarnings;
    private View mFragmentView, llNewUserMsg;
    private BaseDefaultActivity mActivity;
    private ReferralSummaryListAdapter rsla;
    private TextView tvViaCASH, tvViaCashTitle;
    /**
     * The adapter holds this same list, so adding to it and calling notifyDataSetChanged is how
     * new rows reach the screen.
     */
    List<ReferralSummaryObject> summaryList;
    public Snackbar sbShowLoginUserEmail;

    public ReferralSummaryHandler(BaseDefaultActivity activity, View fView) {
        this.mActivity = activity;
        this.mFragmentView = fView;
        this.summaryList = new ArrayList<ReferralSummaryObject>();
        // The resource id 0 is never inflated, because the adapter's getView inflates its own row
        // layout.
        rsla = new ReferralSummaryListAdapter(activity, 0, summaryList);

    }

    public void init(){
        llNewUserMsg = mFragmentView.findViewById(R.id.llNewUserMsg);
        lvUserEarnings = (ListView) mFragmentView.findViewById(R.id.lvUserEarnings);
        lvUserEarnings.setAdapter(rsla);
        tvViaCashTitle = (TextView)mFragmentView.findViewById(R.id.tvMyViaCashTitle);
        tvViaCASH = (TextView) mFragmentView.findViewById(R.id.tvViaCASH);
        mFragmentView.findViewById(R.id.tvNoPointsWhy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The FAQ id comes from the key-value database, so the help page shown can change
                // without code changes.
                Support.showSingleFAQ(mActivity, KeyValueDatabase.getValueFor(mActivity, GKeyValueDatabase.KEY.WHY_NO_POINTS_ID));            }
        });
        // The screen starts as if the user had no earnings and stays that way when the response is
        // null or empty.
        toggleNewUser(true);
        executeRequest();

    }


    public void showLoginDetail(){
        UserInformation ui = UIUtilities.getUserInformationByLoginStatus(mActivity);
        if(ui != null){
            // The snackbar never times out, so the reference is kept for hideLoginDetail. Nothing
            // is shown when no user is logged in.
            sbShowLoginUserEmail = UIUtilities.showSnackBar(mActivity, mActivity.getString(R.string.show_user_email_text) +" " + ui.getEmailId(), Snackbar.LENGTH_INDEFINITE);
        }
    }
    public void hideLoginDetail(){
        // The field is null if showLoginDetail found no user, so there may be nothing to dismiss.
        if(sbShowLoginUserEmail != null){
            sbShowLoginUserEmail.dismiss();
        }
    }

    private void executeRequest() {
        HttpRequestTask<ReferralSummaryListObject> task = new HttpRequestTask<ReferralSummaryListObject>(HttpLinks.LINK.USER_EARNING_DETAILS, mActivity, this, "");
        task.startMyTask();
    }

    @Override
    public void onEndParsingResponse(ReferralSummaryListObject t) {
        // A null response keeps the new-user message visible.
        if(t == null){
            return;
        }
        List<ReferralSummaryObject> pointSummaryList = new ArrayList<ReferralSummaryObject>();
        for(ReferralSummaryObject pointSummary : t.getPointsSummary()){
            // Only entries with an exact zero amount are dropped. Negative amounts are kept and
            // listed.
            if(pointSummary.getAmount()!=0){
                pointSummaryList.add(pointSummary);
            }
        }
        // With a total of 0 and every entry at 0, the new-user message stays. With a total of 0
        // and one entry of -50, the list appears and the total shows as "0/- *".
        if(t.getTotalAmount() <= 0 && ListUtil.isEmpty(pointSummaryList)){
            return;
        }
        toggleNewUser(false);
        tvViaCASH.setText(t.getTotalAmount() + "/- *");
        // Entries are appended to whatever the list already holds rather than replacing it.
        summaryList.addAll(pointSummaryList);
        rsla.notifyDataSetChanged();
    }

    /**
     * First resets every view to the earnings layout, then hides the earnings views and shows the
     * message when newUser is true. This makes the result the same whatever state came before.
     */
    private void toggleNewUser(boolean newUser){
        lvUserEarnings.setVisibility(View.VISIBLE);
        tvViaCashTitle.setVisibility(View.VISIBLE);
        tvViaCASH.setVisibility(View.VISIBLE);
        llNewUserMsg.setVisibility(View.GONE);
        if(newUser){
            lvUserEarnings.setVisibility(View.GONE);
            tvViaCashTitle.setVisibility(View.GONE);
            tvViaCASH.setVisibility(View.GONE);
            llNewUserMsg.setVisibility(View.VISIBLE);
        }

    }

}
