/*
 * Wraps the biller list of a response and provides static helpers that work on any list passed in
 * rather than on the field. The helpers filter by category with sorting, find one biller by id,
 * and build the category labels for a menu.
 */
package app.billpayment;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;

public class BillPaymentBillerDetailsObject extends ApiBaseResponseObject {
    @SerializedName("billerDetailsList")
    ArrayList<BillPaymentBillerDetails> billerDetailsList;

    /**
     * Keeps entries whose category matches ignoring case, then sorts them by biller name through
     * BillPaymentBillerDetails.compareTo. Every entry needs a non-null category or
     * equalsIgnoreCase throws; a null category argument matches nothing, and an empty input gives
     * an empty list.
     */
    public static ArrayList<BillPaymentBillerDetails> getBillPaymentSubBillerDetailsList(ArrayList<BillPaymentBillerDetails> billerDetailsList, String category) {
        ArrayList<BillPaymentBillerDetails> billerList = new ArrayList<>();
        for (int i = 0; i < billerDetailsList.size(); i++) {
            if (billerDetailsList.get(i).getCategory().equalsIgnoreCase(category)) {
                billerList.add(billerDetailsList.get(i));
            }
        }
        Collections.sort(billerList);
        return billerList;
    }

    /**
     * Returns the first entry whose billerId matches ignoring case, or null when none matches or
     * the list is empty; every entry checked needs a non-null billerId.
     */
    public static BillPaymentBillerDetails getBillPaymentSubBillerDetailsObject(ArrayList<BillPaymentBillerDetails> billerDetailsList, String billerId) {
        BillPaymentBillerDetails billerDetails = null;
        for (int i = 0; i < billerDetailsList.size(); i++) {
            if (billerDetailsList.get(i).getBillerId().equalsIgnoreCase(billerId)) {
                billerDetails = billerDetailsList.get(i);
                break;
            }
        }
        return billerDetails;
    }

    /**
     * The list always starts with "Prepaid Mobile". When isSeeMore is 0, only the seven categories
     * below are added and "See More" goes last; any other value adds every entry's category. One
     * label is added per entry, so repeated categories repeat. Example: isSeeMore 0 with
     * categories DTH, Water and DTH gives [Prepaid Mobile, DTH, DTH, See More].
     */
    public static ArrayList<String> getBillPaymentBillerCategoryList(ArrayList<BillPaymentBillerDetails> billerDetailsList, int isSeeMore) {

        ArrayList<String> billerCategoryList = new ArrayList<>();

        billerCategoryList.add("Prepaid Mobile");

        for (int i = 0; i < billerDetailsList.size(); i++) {

            if (isSeeMore == 0) {

                if (billerDetailsList.get(i).getCategory().equalsIgnoreCase("DTH") ||

                        billerDetailsList.get(i).getCategory().equalsIgnoreCase("Electricity") ||
                        billerDetailsList.get(i).getCategory().equalsIgnoreCase("Gas") ||
                        billerDetailsList.get(i).getCategory().equalsIgnoreCase("Mobile Recharge") ||
                        billerDetailsList.get(i).getCategory().equalsIgnoreCase("Mobile Postpaid") ||
                        billerDetailsList.get(i).getCategory().equalsIgnoreCase("Landline Postpaid") ||
                        billerDetailsList.get(i).getCategory().equalsIgnoreCase("Broadband Postpaid")

                        ) {
                    billerCategoryList.add(billerDetailsList.get(i).getCategory());
                }
            } else {
                billerCategoryList.add(billerDetailsList.get(i).getCategory());
            }
        }
        if (isSeeMore == 0) {
            billerCategoryList.add("See More");
        }
        return billerCategoryList;
    }

    public ArrayList<BillPaymentBillerDetails> getBillerDetailsList() {
        return billerDetailsList;
    }

    public void setBillerDetailsList(ArrayList<BillPaymentBillerDetails> billerDetailsList) {
        this.billerDetailsList = billerDetailsList;
    }
}
