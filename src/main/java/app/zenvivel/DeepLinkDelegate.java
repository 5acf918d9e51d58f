package app.zenvivel;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;

/**
 * Glues together the app and library module loaders as a single unit.
 */
public final class DeepLinkDelegate extends BaseDeepLinkDelegate {
    /**
     * Both loaders are handed to the base delegate as one list, app loader first.
     */
    public DeepLinkDelegate(AppDeepLinkModuleLoader appLoader, LibraryDeepLinkModuleLoader libraryLoader) {
        super(Arrays.<Parser>asList(appLoader, libraryLoader));
    }
}
