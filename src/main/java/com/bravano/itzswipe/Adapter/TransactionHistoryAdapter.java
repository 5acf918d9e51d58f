/*
 * Renders each transaction in a list as a HistoryView row. It picks the amount format, colour and
 * sign from the shared TransactionHistory.isMSCWallet flag, the user type passed in ("M" or "C"),
 * and each record's status or type. Rows handed back by the list are cast to HistoryView and bound
 * again, so every field a branch sets has to be set again on each call. The row's overflow menu
 * opens a small popup, placed on screen with locateView. Its single button replaces the activity's
 * content frame with a refund confirmation screen that carries that row's data.
 */
package com.bravano.itzswipe.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.ConfirmRefundFragment;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.TransactionHistory;
import com.bravano.itzswipe.View.HistoryView;
import com.bravano.itzswipe.object.ObjLastFiveTransaction;

import java.util.ArrayList;

public class TransactionHistoryAdapter extends BaseAdapter {
    /**
     * Used for inflation and colours. In the refund handler it is cast to FragmentActivity, so it
     * must be such an activity for the refund screen to open.
     */
    Context mContext;
    private int lastPosition = -1;

    /**
     * Read by position on every getView call, and getCount returns its size. getItem and getItemId
     * return null and 0 for every position, so row data is reached only through this list.
     */
    ArrayList<ObjLastFiveTransaction> arrlistObjLastFiveTransactions;
    /**
     * Compared case-insensitively with "M" and "C". Any other value, or a non-MSC wallet, takes
     * the generic branch that colours rows by TransactionType; a null value throws when
     * isMSCWallet is true.
     */
    String mUserType;


    public TransactionHistoryAdapter(Context context, ArrayList<ObjLastFiveTransaction> arrlistObjLastFiveTransactions, String userType) {
        mContext = context;
        this.arrlistObjLastFiveTransactions = arrlistObjLastFiveTransactions;
        this.mUserType = userType;
    }

    public int getCount() {
        return arrlistObjLastFiveTransactions.size();
    }


    public Object getItem(int arg0) {
        return null;
    }


    public long getItemId(int arg0) {
        return 0;
    }


    /**
     * Binds one transaction into a HistoryView, reusing ctiView when the list supplies one. A
     * supplied ctiView must be a HistoryView built by an earlier call, or the cast throws.
     */
    public View getView(final int position, View ctiView, ViewGroup arg2) {
        View view = ctiView;

        HistoryView transactionHistoryView = null;

        if (view == null) {
            transactionHistoryView = new HistoryView(mContext);

        } else {
            transactionHistoryView = (HistoryView) view;

        }

        // In non-MSC mode the amount string is shown as given and the menu is hidden. In MSC mode
        // the amount is treated as hundredths and rounded to a whole number: "2550" gives 25.5f,
        // and Math.round yields 26.
        if (!TransactionHistory.isMSCWallet) {
            transactionHistoryView.txtOverflowMenu.setVisibility(View.GONE);
            transactionHistoryView.setStrAmount(arrlistObjLastFiveTransactions.get(position).TransactionAmount);
        } else if (TransactionHistory.isMSCWallet) {
            String strAmount = arrlistObjLastFiveTransactions.get(position).TransactionAmount;

            float amount = Float.parseFloat(strAmount) / 100f;
            int intAmount = Math.round(amount);

            transactionHistoryView.setStrAmount(String.valueOf(intAmount));

            // A zero amount hides the refund menu. A non-numeric amount string makes the parses
            // here throw NumberFormatException, which getView does not catch.
            if (Double.parseDouble(arrlistObjLastFiveTransactions.get(position).TransactionAmount) == 0)
                transactionHistoryView.txtOverflowMenu.setVisibility(View.GONE);
            else
                transactionHistoryView.txtOverflowMenu.setVisibility(View.VISIBLE);
        }

        // TransactionDate must contain a space: the part before the first space is passed as the
        // date and the next part as the time. Without a space, dateTime[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] dateTime = arrlistObjLastFiveTransactions.get(position).TransactionDate.split(" ");

        transactionHistoryView.setStrDate(dateTime[0], dateTime[1]);

        // For MSC merchants the status runs after the amount check, so it overrides the menu
        // visibility set there. "Reversed" hides the menu and uses debit colour and sign, while
        // "Successful" shows the menu with credit styling; any other status keeps the earlier
        // settings.
        if (TransactionHistory.isMSCWallet && mUserType.equalsIgnoreCase("M")) {
            transactionHistoryView.setStrDescription(arrlistObjLastFiveTransactions.get(position).MerchantName);
            transactionHistoryView.setStrStatus(arrlistObjLastFiveTransactions.get(position).TransactionStatus);
            transactionHistoryView.setStrTransactionId("Transaction ID : " + arrlistObjLastFiveTransactions.get(position).TranactionID);

            if (arrlistObjLastFiveTransactions.get(position).TransactionStatus.equalsIgnoreCase("Reversed")) {
                transactionHistoryView.txtOverflowMenu.setVisibility(View.GONE);
                transactionHistoryView.setStrAmountColor(ContextCompat.getColor(mContext, R.color.debited_trans));
                transactionHistoryView.setStrAmountBasedOnCreditOrDebit(false);
            } else if (arrlistObjLastFiveTransactions.get(position).TransactionStatus.equalsIgnoreCase("Successful")) {
                transactionHistoryView.txtOverflowMenu.setVisibility(View.VISIBLE);
                transactionHistoryView.setStrAmountColor(ContextCompat.getColor(mContext, R.color.credited_trans));
                transactionHistoryView.setStrAmountBasedOnCreditOrDebit(true);
            }
        } else if (TransactionHistory.isMSCWallet && mUserType.equalsIgnoreCase("C")) {
            transactionHistoryView.setStrDescription(arrlistObjLastFiveTransactions.get(position).MerchantName);
            transactionHistoryView.setStrStatus(arrlistObjLastFiveTransactions.get(position).TransactionStatus);


            if (arrlistObjLastFiveTransactions.get(position).TransactionStatus.equalsIgnoreCase("Reversed")) {
                transactionHistoryView.txtOverflowMenu.setVisibility(View.GONE);
                transactionHistoryView.setStrAmountColor(ContextCompat.getColor(mContext, R.color.debited_trans));
                transactionHistoryView.setStrAmountBasedOnCreditOrDebit(false);
            } else if (arrlistObjLastFiveTransactions.get(position).TransactionStatus.equalsIgnoreCase("Successful")) {
                transactionHistoryView.txtOverflowMenu.setVisibility(View.VISIBLE);
                transactionHistoryView.setStrAmountColor(ContextCompat.getColor(mContext, R.color.credited_trans));
                transactionHistoryView.setStrAmountBasedOnCreditOrDebit(true);
            }
        } else {

            transactionHistoryView.setStrTransactionId("Transaction ID : " + arrlistObjLastFiveTransactions.get(position).TranactionID);

            if (arrlistObjLastFiveTransactions.get(position).TransactionType.equalsIgnoreCase("Debit")) {
                transactionHistoryView.setStrAmountColor(ContextCompat.getColor(mContext, R.color.debited_trans));
                transactionHistoryView.setStrAmountBasedOnCreditOrDebit(false);
            } else if (arrlistObjLastFiveTransactions.get(position).TransactionType.equalsIgnoreCase("Credit")) {
                transactionHistoryView.setStrAmountColor(ContextCompat.getColor(mContext, R.color.credited_trans));
                transactionHistoryView.setStrAmountBasedOnCreditOrDebit(true);
            } else if (arrlistObjLastFiveTransactions.get(position).TransactionType.equalsIgnoreCase("Debit Reversal")) {
                transactionHistoryView.setStrAmountColor(ContextCompat.getColor(mContext, R.color.credited_trans));
                transactionHistoryView.setStrAmountBasedOnCreditOrDebit(true);
            } else if (arrlistObjLastFiveTransactions.get(position).TransactionType.equalsIgnoreCase("Credit Reversal")) {
                transactionHistoryView.setStrAmountColor(ContextCompat.getColor(mContext, R.color.debited_trans));
                transactionHistoryView.setStrAmountBasedOnCreditOrDebit(false);
            }

            transactionHistoryView.setStrDescription(arrlistObjLastFiveTransactions.get(position).MerchantName);
            transactionHistoryView.setStrStatus(arrlistObjLastFiveTransactions.get(position).TransactionStatus);
        }
        lastPosition = position;

        // The anonymous listener can only reach a final variable, so the bound view is copied into
        // one.
        final HistoryView finalTransactionHistoryView = transactionHistoryView;
        // The listener is replaced on every bind, so a reused row always acts on the position it
        // currently shows.
        transactionHistoryView.txtOverflowMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup and layout are built on each tap, and the popup is referenced from
                // the button handler so it can be dismissed after navigating.
                PopupWindow popup = new PopupWindow(mContext);
                final LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with a null parent ignores the root's layout parameters; the popup's
                // wrap-content size set below decides its size instead.
                final View layout = layoutInflater.inflate(R.layout.button_layout, null);
                TextView btnOption = (TextView) layout.findViewById(R.id.button1);

                btnOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Fragment frag = new ConfirmRefundFragment();
                            // The refund screen replaces whatever is in R.id.contentFrame and is
                            // pushed on the back stack as "refund", so Back returns here. Any
                            // failure, such as a context that is not a FragmentActivity, is logged
                            // and the popup stays open.
                            FragmentTransaction fragmentTransaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.addToBackStack("refund");
                            Bundle mBundle = new Bundle();
                            mBundle.putString("request_id", arrlistObjLastFiveTransactions.get(position).RequestId);
                            mBundle.putString("customer_name", arrlistObjLastFiveTransactions.get(position).MerchantName);
                            mBundle.putString("mobno", arrlistObjLastFiveTransactions.get(position).TransactionType);
                            // The raw stored amount is passed, not the rounded figure the MSC row
                            // displays.
                            mBundle.putString("amount", arrlistObjLastFiveTransactions.get(position).TransactionAmount);
                            mBundle.putString("date", arrlistObjLastFiveTransactions.get(position).TransactionDate);
                            frag.setArguments(mBundle);
                            fragmentTransaction.replace(R.id.contentFrame, frag);
                            fragmentTransaction.commit();
                            // Reached only after commit returns, so a failed transaction leaves
                            // the popup showing.
                            popup.dismiss();

                        } catch (Exception e) {
                            ExceptionUtils.logException(e);
                        }
                    }
                });

                // Closes the popup window when touch outside.
                popup.setFocusable(true);
                popup.setWidth(LayoutParams.WRAP_CONTENT);
                popup.setHeight(LayoutParams.WRAP_CONTENT);
                popup.setContentView(layout);

                popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                try {
                    // Displaying the popup at the overflow menu's location.
                    Rect ln = locateView(finalTransactionHistoryView.txtOverflowMenu);
                    // If locateView returned null, reading ln.left throws; the catch logs it and
                    // the popup is not shown.
                    popup.showAtLocation(finalTransactionHistoryView.txtOverflowMenu, Gravity.TOP | Gravity.LEFT, ln.left, ln.top);

                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }


            }
        });

        return transactionHistoryView;
    }

    /**
     * Returns the view's on-screen bounds: a 24 by 24 view whose top-left is at (40, 300) gives
     * left 40, top 300, right 64 and bottom 324. It returns null for a null view or when
     * getLocationOnScreen throws NullPointerException. Other exceptions are logged, and loc is
     * returned as far as it was built.
     */
    public static Rect locateView(View v) {
        Rect loc = null;
        try {
            int[] location = new int[2];

            if (v == null) {
                return null;
            }

            try {
                v.getLocationOnScreen(location);
            } catch (NullPointerException npe) {
                //Happens when the view doesn't exist on screen anymore.
                return null;
            }

            loc = new Rect();
            loc.left = location[0];
            loc.top = location[1];
            loc.right = loc.left + v.getWidth();
            loc.bottom = loc.top + v.getHeight();
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }

        return loc;
    }

    /**
     * Builds a focusable, wrap-content popup holding the button layout, whose button does nothing
     * when tapped. It returns the popup without placing or showing it, so the caller must do both.
     */
    public PopupWindow popupDisplay() {

        final PopupWindow popupWindow = new PopupWindow(mContext);

        // inflate your layout or dynamically add view
        final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.button_layout, null);
        TextView btnTutorial = (TextView) view.findViewById(R.id.button1);

        btnTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // Closes the popup window when touch outside.
        popupWindow.setFocusable(true);
        popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);

        return popupWindow;
    }

}
