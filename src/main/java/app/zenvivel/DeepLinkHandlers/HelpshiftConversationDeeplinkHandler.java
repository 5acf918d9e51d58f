/*
 * Opens a Helpshift support chat from a deep link and then closes the calling activity. The second
 * path segment names a product flow. The chat is tagged with that product in the India app flow,
 * and with the country name in every other case.
 */
package app.zenvivel.DeepLinkHandlers;

import android.net.Uri;

import app.util.EnumFactory;
import app.util.FPair;
import app.util.HelpshiftUtils;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.util.CountryWiseFeatureController;

public class HelpshiftConversationDeeplinkHandler {

    String path;
    String uriData;
    Uri uri;
    private CategoryActivity context;

    public HelpshiftConversationDeeplinkHandler(String uriData, CategoryActivity context) {
        this.uriData = uriData;
        this.uri = Uri.parse(uriData);
        this.path = uri.getPath();
        this.context = context;
    }

    public void execute() {
        // For /x/flight the split gives ["", x, flight], so sub[2] is the product; shorter paths
        // return without opening a chat or finishing.
        String[] sub = path.split("/");
        if (sub.length < 3)
            return;

        String lob = sub[2];
        EnumFactory.PRODUCT_FLOW product = EnumFactory.getEnumParse(lob.toUpperCase(), EnumFactory.PRODUCT_FLOW.class, null);
        // When no product enum results, the country branch is taken even in the India flow.
        if (CountryWiseFeatureController.isIndiaAppFlow(context) && product != null) {
            HelpshiftUtils.chatWithUs(context, "",
                    product.tag.tag, new FPair<>(EnumFactory.HELPSHIFT_KEYS.PRODUCT, product.tag.tag));
        } else {
            HelpshiftUtils.chatWithUs(context, "", CountryWiseFeatureController.getCountryName(context),
                    new FPair<>(EnumFactory.HELPSHIFT_KEYS.INTERNATIONAL_APP, CountryWiseFeatureController.getCountryName(context)));
        }
        context.finish();
    }
}
