package app.zenvivel.categories.billpayment;

import app.billpayment.BillPaymentBillerDetails;
import app.billpayment.BillPaymentBillerDetailsObject;
import app.common.HttpLinks;
import app.util.CommonUtil;
import app.util.ListUtil;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.UIUtilities;

import java.util.ArrayList;

/**
 * Fetches the billers of the category stored in CommonUtil and hands them to
 * BillPaymentSubcategoryActivty through updateUi. A progress dialog is shown while the request
 * runs.
 */
public class GetBillerListByCategory implements ResponseParserListener<BillPaymentBillerDetailsObject> {
    private BillPaymentSubcategoryActivty presenter;

    public GetBillerListByCategory(BillPaymentSubcategoryActivty presenter1) {
        this.presenter = presenter1;
    }

    public void execute() {
        UIUtilities.showProgressDialog(presenter, true);
        // The category must already be set in CommonUtil, and the activity sets it just before
        // calling execute.
        String url = "https://myaccount.billpay.example/easypp/servlet/BbpouApi?requestType=BILLERLISTBYCAT&category=" + CommonUtil.selectedBBPSCategory;
        // The URL is written into the shared link constant, so any other user of that link sees
        // the URL of the most recent category.
        HttpLinks.LINK.EBIXCASH_BILLER_LIST_BY_CATEGORY.url = url;
        new ViaOkHttpClient<BillPaymentBillerDetailsObject>(presenter, HttpLinks.LINK.EBIXCASH_BILLER_LIST_BY_CATEGORY,
                null, GetBillerListByCategory.this, "", "", "")
                .execute();
    }

    private void updateUI(ArrayList<BillPaymentBillerDetails> list) {
        presenter.updateUi(list);
    }

    @Override
    public void onEndParsingResponse(BillPaymentBillerDetailsObject responseObject) {
        // The dialog is hidden before the result checks, so it closes even when the response is
        // null or empty.
        UIUtilities.showProgressDialog(presenter, false);
        // An empty or missing list leaves the screen unchanged.
        if (responseObject != null && !ListUtil.isEmpty(responseObject.getBillerDetailsList())) {
            if (presenter != null && presenter.isActive()) {
                updateUI(responseObject.getBillerDetailsList());
            }
        }
    }
}
