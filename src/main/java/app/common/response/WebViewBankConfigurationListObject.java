/*
 * Wraps a list of bank configurations. With no annotation, the field maps to the JSON key
 * "bankList", and the getter returns that same list, or null if it was never set.
 */
package app.common.response;

import java.util.ArrayList;
import java.util.List;

public class WebViewBankConfigurationListObject extends ApiBaseResponseObject {

    ArrayList<WebViewBankConfigurationResponseObject> bankList;

    public List<WebViewBankConfigurationResponseObject> getBankList() {
        return bankList;
    }

    public void setBankList(ArrayList<WebViewBankConfigurationResponseObject> bankList) {
        this.bankList = bankList;
    }
}
