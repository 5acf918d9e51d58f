package app.zenvivel;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.zenvivel.activity.base.BaseDefaultActivity;

public class DeepLinkActivity extends BaseDefaultActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup a listener for when the deep link dispatches to the Receiver activity.
        IntentFilter filter = new IntentFilter("com.airbnb.deeplinkdispatch.DEEPLINK_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(new DeepLinkReceiver(), filter);

        // Build the delegate-- passing all the Module Loaders
        DeepLinkDelegate delegate = new DeepLinkDelegate(
                new AppDeepLinkModuleLoader(),
                new LibraryDeepLinkModuleLoader()
        );

        // Attempt to dispatch from the incoming intent
        delegate.dispatchFrom(this);
        // This activity only routes the link, so it closes as soon as dispatch is done.
        finish();
    }
}
