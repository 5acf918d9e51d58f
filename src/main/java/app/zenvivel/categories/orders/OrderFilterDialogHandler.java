/*
 * Shows a single-choice dialog for choosing how orders are filtered and writes the choice back to
 * OrdersFragment. The labels in items double as the filter values stored by setFilterBy, and
 * getIndexOfItem maps the current value back to a position to preselect. On OK, an unchanged
 * choice just closes the dialog. A new choice is stored and the order handler's tag layout is
 * rebuilt.
 */
package app.zenvivel.categories.orders;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.via.library.R;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.util.UIUtilities;

public class OrderFilterDialogHandler {

    private OrdersFragment ordersFragment;
    private CategoryActivity activity;
    /**
     * Positions 0 to 2 must stay in step with the switch in the OK handler and with
     * getIndexOfItem.
     */
    private String items[] = { "Product Type", "Order Status","Booking Month"};



    public OrderFilterDialogHandler(OrdersFragment ordersFragment,CategoryActivity activity) {
        this.ordersFragment = ordersFragment;
        this.activity = activity;
    }


    public void showOrderFilterDialog(){
        if(ordersFragment == null){
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setCustomTitle(UIUtilities.setCustomDialogTitle(ordersFragment.getActivity(),ordersFragment.getActivity().getString(R.string.filter_by)));
        builder.setNegativeButton(activity.getString(R.string.dialog_button_Cancel), null);
        // getFilterBy must be non-null here, since a switch on a null String throws.
        // OrdersFragment sets it in onActivityCreated.
        int currentSelection = getIndexOfItem(ordersFragment.getFilterBy());
        builder.setSingleChoiceItems(items, currentSelection, null).setPositiveButton(R.string.dialog_button_Ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                AlertDialog alertDialog = (AlertDialog) dialog;
                // A position outside 0 to 2 matches no case, so it changes nothing but still
                // reaches setOrderTagLayout.
                int pos = alertDialog.getListView().getCheckedItemPosition();
                switch (pos){
                    case 0:
                        // Returning early skips rebuilding the tag layout when the choice did not
                        // change.
                        if(ordersFragment.getFilterBy() == "Product Type"){
                            dialog.dismiss();
                            return;
                        }
                        ordersFragment.setFilterBy("Product Type");
                        break;
                    case 1 :
                        if(ordersFragment.getFilterBy() == "Order Status"){
                            dialog.dismiss();
                            return;
                        }
                        ordersFragment.setFilterBy("Order Status");
                        break;
                    case 2:
                        if(ordersFragment.getFilterBy() == "Booking Month"){
                            dialog.dismiss();
                            return;
                        }
                        ordersFragment.setFilterBy("Booking Month");
                }
                ordersFragment.getOrderHandler().setOrderTagLayout();
            }
        });

        AlertDialog dialog = builder.create();

        UIUtilities.showDialogWithGreenDivider(activity.getBaseContext(), dialog);
    }


    /**
     * Any name other than the two listed, including "Product Type", gives 0; "Booking Month", for
     * example, gives 2.
     */
    private int getIndexOfItem(String name){
        int index=0;
        switch (name){
            case "Order Status":
                index = 1;
                break;
            case "Booking Month":
                index = 2;
        }
        return  index;
    }
}
