/*
 * Listens for connectivity broadcasts on behalf of a host screen, shows a grey "no connection" or
 * green "back online" Snackbar, and then forwards the event to the host's callback. The
 * constructor subscribes to the host's lifecycle and builds one Snackbar that every later event
 * reuses. ON_START sets mActive and registers the receiver on the application context, and ON_STOP
 * clears the flag and unregisters it. ON_DESTROY detaches the lifecycle observer. The two colour
 * fields are static, so all instances share them and each constructor overwrites them.
 */
package app.zenvivel.categories.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.via.library.R;
import app.zenvivel.util.NetworkManager;

import com.google.android.material.snackbar.Snackbar;

public class NetworkCheckBroadCastReceiver extends BroadcastReceiver implements LifecycleObserver {

    private static int greyColor;
    private static int greenColor;
    /**
     * True only between ON_START and ON_STOP, and onReceive does nothing while it is false.
     */
    private boolean mActive;
    private NetworkCheckCallBack listener;
    private Snackbar snackbar;

    /**
     * The host must be a LifecycleOwner so the receiver can follow its start and stop, and both
     * action hooks default to doing nothing.
     */
    public interface NetworkCheckCallBack extends LifecycleOwner {

        Context getApplicationContext();

        Window getWindow();

        /**
         * Anchors the Snackbar to the root of the window's decor view unless the host overrides
         * this.
         */
        default View getRootLayout() {
            return getWindow().getDecorView().getRootView();
        }

        default void noNetworkActions() {

        }

        default void successfulConnectionActions() {

        }
    }


    /**
     * The Snackbar is built straight away from getRootLayout, so the host's window must be
     * reachable when this constructor runs.
     */
    public NetworkCheckBroadCastReceiver(NetworkCheckCallBack networkCheckCallBack) {
        listener = networkCheckCallBack;
        networkCheckCallBack.getLifecycle().addObserver(this);
        setAndCustomizeSnackBar();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getExtras() != null) {
            NetworkManager networkManager = NetworkManager.getInstance(context);

            if (mActive && networkManager.isInternetWorking()) {
                // The sticky broadcast delivered on registration reports the current state. If it
                // says connected and no Snackbar is showing, only the host callback runs, so "back
                // online" is not shown on every start.
                if (isInitialStickyBroadcast() && snackbar != null && !snackbar.isShown()) {
                    listener.successfulConnectionActions();
                } else {
                    successfulConnectionActions();
                }
            } else if (mActive && intent.getExtras().getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
                noNetworkActions();
            }
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void stop() {
        mActive = false;
        // This matches the registration in start(), which ON_START always runs before ON_STOP.
        listener.getApplicationContext().unregisterReceiver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void destroyed() {
        listener.getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void start() {
        mActive = true;
        IntentFilter iF = new IntentFilter();
        iF.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        listener.getApplicationContext().registerReceiver(this, iF);
    }

    private void noNetworkActions() {
        if (snackbar != null) {
            snackbar.setText(app.via.library.R.string.no_connection);
            snackbar.getView().setBackgroundColor(greyColor);
            // Indefinite, so the message stays up until successfulConnectionActions reuses the
            // same Snackbar with a short duration.
            snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
            snackbar.show();
        }
        listener.noNetworkActions();
    }

    private void successfulConnectionActions() {
        if (snackbar != null) {
            snackbar.getView().setBackgroundColor(greenColor);
            snackbar.setText(app.via.library.R.string.back_online);
            snackbar.setDuration(Snackbar.LENGTH_SHORT);
            snackbar.show();
        }
        listener.successfulConnectionActions();
    }

    private void setAndCustomizeSnackBar() {
        snackbar = Snackbar.make(listener.getRootLayout(), R.string.no_connection, Snackbar.LENGTH_INDEFINITE);
        greyColor = ContextCompat.getColor(listener.getApplicationContext(), R.color.dark_grey);
        greenColor = ContextCompat.getColor(listener.getApplicationContext(), com.bravano.itzswipe.R.color.green_ebix);
        // Finds the Snackbar's message view by id so its text can be shrunk and centred.
        TextView textView = snackbar.getView().findViewById(com.helpshift.R.id.snackbar_text);
        textView.setTextSize(13F);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    }
}
