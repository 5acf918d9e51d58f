/*
 * Calls the REFRESH_USER endpoint and, when the server's data field parses as true, logs the user
 * out of the category screen and sends them to partner login. Otherwise a non-empty error detail
 * is shown as a toast, but only while user information is present for the current login status.
 */
package app.zenvivel.login;

import app.common.HttpLinks;
import app.common.response.BaseResponseObject;
import app.util.CommonUtil;
import app.util.StringUtil;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.logout.LogoutFragment;
import app.zenvivel.util.UIUtilities;

public class RefreshUserHandler implements ResponseParserListener<BaseResponseObject> {

    private final BaseDefaultActivity baseDefaultActivity;

    public RefreshUserHandler(BaseDefaultActivity baseDefaultActivity) {
        this.baseDefaultActivity = baseDefaultActivity;
    }

    public void executeRefreshUser() {
        // Takes no request body; the reply arrives in onEndParsingResponse on this object.
        HttpRequestTask<BaseResponseObject> httpAsyncTask = new HttpRequestTask<>(HttpLinks.LINK.REFRESH_USER, baseDefaultActivity, this, "");
        httpAsyncTask.startMyTask();
    }

    @Override
    public void onEndParsingResponse(BaseResponseObject baseResponseObject) {
        if (baseResponseObject != null) {
            // The data string is parsed with false as the fallback, so an empty or unparseable
            // value does not log the user out.
            if (!StringUtil.isNullOrEmpty(baseResponseObject.getDataNewApi()) && CommonUtil.parseBoolean(baseResponseObject.getDataNewApi(), false)) {
                // Only a CategoryActivity is logged out; on any other activity a true result does
                // nothing.
                if (baseDefaultActivity instanceof CategoryActivity) {
                    CategoryActivity categoryActivity = (CategoryActivity) baseDefaultActivity;
                    if (categoryActivity.homePageHandler != null)
                        categoryActivity.homePageHandler.userLogOut();
                    // Home-page logout runs first; then partner login is started, the server
                    // message is shown, and the category screen is finished.
                    LogoutFragment.startPartnerLoginActivity((CategoryActivity) baseDefaultActivity);
                    UIUtilities.showToast((CategoryActivity) baseDefaultActivity, baseResponseObject.getMessageNewApi());
                    categoryActivity.finish();
                }
            } else if (!StringUtil.isNullOrEmpty(baseResponseObject.getErrorDetail()) && null != UIUtilities.getUserInformationByLoginStatus(baseDefaultActivity))
                UIUtilities.showToast(baseDefaultActivity, baseResponseObject.getErrorDetail());
        }
    }
}
