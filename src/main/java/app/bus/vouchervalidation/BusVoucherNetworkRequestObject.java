/*
 * Packs the inputs for checking a voucher on a bus order into the inherited requestMap under fixed
 * key names, and tags the request with the BUSORDER flow.
 */
package app.bus.vouchervalidation;

import app.common.request.RequestParameterObject;
import app.util.EnumFactory;

public class BusVoucherNetworkRequestObject extends RequestParameterObject {
    public BusVoucherNetworkRequestObject(int product, String productParams, String selectedBus, String searchQuery, int totalAmount, String contactPhone, String contactEmail, String identifier, String action) {
        super(EnumFactory.PRODUCT_FLOW.BUSORDER);
        // The action goes under "action1". product and totalAmount are stored as ints; the other
        // values are stored as strings.
        this.requestMap.put("action1", action);
        this.requestMap.put("contactPhone", contactPhone);
        this.requestMap.put("contactEmail", contactEmail);
        this.requestMap.put("identifier", identifier);
        this.requestMap.put("product", product);
        this.requestMap.put("product_params", productParams);
        this.requestMap.put("selected_bus", selectedBus);
        this.requestMap.put("search_query", searchQuery);
        this.requestMap.put("totalAmount", totalAmount);
    }
}
