package app.zenvivel.categories.billpayment;

import app.billpayment.BillPaymentBillerDetails;
import app.billpayment.BillPaymentBillerDetailsObject;
import app.common.HttpLinks;
import app.common.response.GKeyValueDatabase;
import app.db.KeyValueDatabaseDB;
import app.util.ListUtil;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.categories.BillUtilities;

import java.util.ArrayList;

/**
 * Loads the bill-payment category list for a BillUtilities presenter, first from the local
 * key-value store and then from the network. execute shows any cached list at once and then always
 * sends the request. onEndParsingResponse saves the fresh response and shows it if the presenter
 * is still active. Both paths remove "Mobile Prepaid" entries before the presenter sees the list,
 * so the screen can be updated twice: first with cached data, then with fresh data.
 */
public class GetBillPaymentCategories implements ResponseParserListener<BillPaymentBillerDetailsObject> {

    private BaseDefaultActivity mActivity;
    private BillUtilities presenter;

    public GetBillPaymentCategories(BaseDefaultActivity activity, BillUtilities presenter1) {
        this.mActivity = activity;
        this.presenter = presenter1;

    }

    public void execute() {

        // A null or inactive presenter skips the cached list, but the request below is still sent.
        if (presenter != null && presenter.isActive()) {
            final BillPaymentBillerDetailsObject localObject = KeyValueDatabase.getObject(BillPaymentBillerDetailsObject.class, mActivity, GKeyValueDatabase.KEY.BILL_PAYMENT_CATEGORIES);
            if (localObject != null) {
                ArrayList<BillPaymentBillerDetails> localList = localObject.getBillerDetailsList();
                if (localList != null) {
                    // Walking backwards keeps the indices not yet visited stable after a removal.
                    // With three entries where positions 1 and 2 are "Mobile Prepaid", i=2 and i=1
                    // are removed and i=0 is kept.
                    for (int i = localList.size() - 1; i >= 0; i--) {
                        if ("Mobile Prepaid".equalsIgnoreCase(localList.get(i).getCategory())) {
                            localList.remove(i);
                        }
                    }
                }
                // If every cached entry was removed, the list is empty and the screen is not
                // updated from the cache.
                if (!ListUtil.isEmpty(localObject.getBillerDetailsList()))
                    updateUI(localObject.getBillerDetailsList()); // Retrieve from storage & assign UI
            }
        }
        new ViaOkHttpClient<BillPaymentBillerDetailsObject>(mActivity, HttpLinks.LINK.EBIXCASH_BILL_PAYMENT_CATEGORIES_LIST,
                null, GetBillPaymentCategories.this, "", "", "").execute();
    }


    /**
     * Both callers check that the presenter is non-null and active before calling this.
     */
    private void updateUI(ArrayList<BillPaymentBillerDetails> list) {
        presenter.updateUi(list);
    }

    @Override
    public void onEndParsingResponse(BillPaymentBillerDetailsObject responseObj) {
        if (responseObj != null) {
            if (!ListUtil.isEmpty(responseObj.getBillerDetailsList())) {
                // The response is stored as received, before the "Mobile Prepaid" entries are
                // removed below; execute removes them from the stored copy before showing it.
                GKeyValueDatabase appdetailobject = new GKeyValueDatabase(GKeyValueDatabase.KEY.BILL_PAYMENT_CATEGORIES.name(), responseObj.getJSON());
                KeyValueDatabaseDB.add(mActivity, appdetailobject, null);
                // The save above happens even when the presenter is gone, so the next execute can
                // show this data from the cache.
                if (presenter != null && presenter.isActive()) {
                    for (int i = 0; i < responseObj.getBillerDetailsList().size(); i++) {
                        if (responseObj.getBillerDetailsList().get(i).getCategory().equalsIgnoreCase("Mobile Prepaid")) {
                            responseObj.getBillerDetailsList().remove(i);
                        }
                    }
                    updateUI(responseObj.getBillerDetailsList());
                }
            }
        }
    }
}
