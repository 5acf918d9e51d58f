/*
 * Finds which product an order reference belongs to and opens the matching detail view.
 * fetchProductType sends the reference id as a path suffix to the product-type endpoint and
 * registers this object as the response listener. onEndParsingResponse turns the returned text
 * into an ORDER_TYPE. loadOrderDetailsActivity then routes on the app flow and that type to a
 * native detail screen, the top-up details handler, the top-up final-status screen, or a ticket
 * page in the browser.
 */
package app.zenvivel.login.transaction;

import android.content.Intent;

import app.common.HttpLinks;
import app.countrywise.CountryWiseFeatureHandler;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.orderdetail.OrderDetailsActivity;
import app.zenvivel.activity.topup.TopUpFinalStatusActivity;
import app.zenvivel.categories.renvirix.TopupOrderDetailsHandler;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.EnumUtil;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.common.ProductType;

@SuppressWarnings("rawtypes")
public class TransactionProductTypeHandler implements ResponseParserListener<BaseResponse> {

  private BaseDefaultActivity activity;
  /**
   * Used as the request path segment and passed on as the fmnNumber or bookingRequestId extra.
   */
  private String referenceId;

  public TransactionProductTypeHandler(BaseDefaultActivity activity, String referenceId) {
    this.activity = activity;
    this.referenceId = referenceId;
  }

  public void fetchProductType() {

    // The path suffix is the reference prefixed with a slash; for example, "12345" becomes
    // "/12345".
    new ViaOkHttpClient<BaseResponse>(activity, HttpLinks.LINK.PRODUCT_TYPE_DETAILS, null,
      this, "", "", "/" + referenceId)
      .execute(false);
  }

  @Override public void onEndParsingResponse(BaseResponse response) {
    // A null response ends here without showing any message.
    if (response == null) return;
    // Empty data is treated as a failure, and the server's error detail is shown with an OK
    // button.
    if (StringUtil.isNullOrEmpty(response.getDataNewApi())) {
      UIUtilities.showErrorWithOkButton(activity, response.getErrorDetail());
    } else {
      String productType = response.getDataNewApi();
      EnumFactory.ORDER_TYPE orderType =
        EnumUtil.getEnumParse(productType, EnumFactory.ORDER_TYPE.class, EnumFactory.ORDER_TYPE.OTHER);
      loadOrderDetailsActivity(referenceId, orderType);
    }
  }

  private void loadOrderDetailsActivity(String referenceId, EnumFactory.ORDER_TYPE orderType) {
    if (CountryWiseFeatureController.isIndiaAppFlow(activity)) {
      Intent intent = new Intent(activity, OrderDetailsActivity.class);
      intent.putExtra("fmnNumber", referenceId);
      // Both domestic and international air orders open the native screen tagged FLIGHT; bus,
      // package and hotel orders get their own tags.
      switch (orderType) {
        case AIRORDER:
        case INTLAIRORDER:
          intent.putExtra("order_type", ProductType.FLIGHT.toString());
          activity.startActivity(intent);
          break;
        case BUSORDER:
          intent.putExtra("order_type", ProductType.BUS.toString());
          activity.startActivity(intent);
          break;
        case PACKAGEORDER:
          intent.putExtra("order_type", ProductType.HOLIDAYS.toString());
          activity.startActivity(intent);
          break;
        case VIAHOTELORDER:
          intent.putExtra("order_type", ProductType.HOTEL.toString());
          activity.startActivity(intent);
          break;
        // Top-up and bill-payment orders start no intent here; TopupOrderDetailsHandler fetches
        // the details itself.
        case TOPUPORDER:
        case BILLPAYMENTORDER:
          new TopupOrderDetailsHandler(activity).fetchOrderDetails(referenceId);
          break;
        case DTHORDER:
          // DTH orders go to the final-status screen with the reference as bookingRequestId and
          // order_activity set to true.
          Intent finalStatusIntent = new Intent(activity, TopUpFinalStatusActivity.class);
          finalStatusIntent.putExtra("bookingRequestId", referenceId);
          finalStatusIntent.putExtra("order_activity", true);
          activity.startActivity(finalStatusIntent);
          break;
        default:
          // Every other type, OTHER included, opens a ticket URL built from the application's
          // countryBit and the reference.
          String url =
            CountryWiseFeatureHandler.getTicketUrl(((B2CIndiaApp) activity.getApplicationContext()).countryBit, referenceId);
          UIUtilities.redirectToBrowser(activity, url);
      }
    } else {
      // Outside the India flow, only AIRORDER and VIAHOTELORDER open the native screen, both
      // tagged FLIGHT. This branch passes the enum itself as the extra, while the India branch
      // passes its string form.
      switch (orderType) {
        case AIRORDER:
        case VIAHOTELORDER:
          Intent intent = new Intent(activity, OrderDetailsActivity.class);
          intent.putExtra("fmnNumber", referenceId);
          intent.putExtra("order_type", ProductType.FLIGHT);
          activity.startActivity(intent);
          break;
        default:
          String url =
            CountryWiseFeatureHandler.getTicketUrl(((B2CIndiaApp) activity.getApplicationContext()).countryBit, referenceId);
          UIUtilities.redirectToBrowser(activity, url);
      }
    }
  }
}
