/*
 * Shows a card-summary menu of five rows and routes each tap to a sub-screen. onCreateView
 * inflates the layout and initView binds the rows, registering the fragment itself as their click
 * listener, so onClick dispatches on the tapped view's id. Four rows swap their fragment into the
 * fragment_cart_summary container with a back-stack entry and set a matching toolbar title through
 * setToolBarTitle; the channel-control row only shows a toast.
 */
package com.bravano.itzswipe.CartSummary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.base.MasterFragment;

public class CardSummaryFragment extends MasterFragment implements View.OnClickListener {

    private LinearLayout cartStatementLayout;
    private LinearLayout  changeATMPinLayout;
    private LinearLayout  profileDetailsLayout;
    private LinearLayout  manageCartLimitsLayout;
    private LinearLayout  channelControlLayout;


    /**
     * Returns a new fragment with an empty argument Bundle; it is an instance method, so a
     * CardSummaryFragment must already exist to call it.
     */
    public CardSummaryFragment newInstance(String param1, String param2) {
        CardSummaryFragment fragment = new CardSummaryFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them after a
     * configuration change or process restart.
     */
    public CardSummaryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart_summary, container, false);

        initView(view);

        return view;
    }

    private void initView(View view) {

        // Each of these five ids must exist in the inflated layout, or the null result makes the
        // setOnClickListener calls below throw NullPointerException.
        cartStatementLayout = view.findViewById(R.id.cartStatementLayout);
        changeATMPinLayout = view.findViewById(R.id.changeATMPinLayout);
        profileDetailsLayout = view.findViewById(R.id.profileDetailsLayout);
        manageCartLimitsLayout = view.findViewById(R.id.manageCartLimitsLayout);
        channelControlLayout = view.findViewById(R.id.channelControlLayout);

        cartStatementLayout.setOnClickListener(this);
        changeATMPinLayout.setOnClickListener(this);
        profileDetailsLayout.setOnClickListener(this);
        manageCartLimitsLayout.setOnClickListener(this);
        channelControlLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v)
    {
        int viewId=v.getId();

        // This branch has no return, but the later checks compare against different ids, so none
        // of them run after it.
        if (viewId == R.id.cartStatementLayout)
        {
            CardStatementFragment cardStatementFragment = new CardStatementFragment();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            // replace removes whatever fragment is in the container and adds the new one;
            // addToBackStack(null) lets Back undo the swap and bring the summary back.
            transaction.replace(R.id.fragment_cart_summary, cardStatementFragment);
            transaction.addToBackStack(null);
            // commit only schedules the transaction on the main thread, so the toolbar title below
            // changes before the new fragment is actually shown.
            transaction.commit();

            setToolBarTitle(getResources().getString(R.string.card_statement));


        }
        if (viewId == R.id.changeATMPinLayout)
        {
            ChangeATMPinFragment changeATMPinFragment = new ChangeATMPinFragment();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_cart_summary, changeATMPinFragment);
            transaction.addToBackStack(null);
            transaction.commit();

            setToolBarTitle(getResources().getString(R.string.change_atm_pin));
            return;
        }
        if  (viewId == R.id.profileDetailsLayout)
        {
            ProfileDetailsFragment profileDetailsFragment = new ProfileDetailsFragment();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_cart_summary, profileDetailsFragment );
            transaction.addToBackStack(null);
            transaction.commit();

            setToolBarTitle(getResources().getString(R.string.profile_details));
            return;
        }

        if  (viewId == R.id.manageCartLimitsLayout)
        {
            ManageCardLimitFragment manageCardLimitFragment = new ManageCardLimitFragment();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_cart_summary, manageCardLimitFragment);
            transaction.addToBackStack(null);
            transaction.commit();

            setToolBarTitle(getResources().getString(R.string.manage_cart_limits));
            return;
        }

        if  (viewId == R.id.channelControlLayout)
        {

            // No fragment opens for this row; only a short toast appears, and the back stack is
            // untouched.
            Toast.makeText(requireActivity(), "Channel Control", Toast.LENGTH_SHORT).show();
            return;
        }

    }
}
