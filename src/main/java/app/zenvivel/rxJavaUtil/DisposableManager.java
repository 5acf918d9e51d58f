package app.zenvivel.rxJavaUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the app's RxJava subscriptions so that one call can cancel all of them.
 */
public class DisposableManager {

    private static CompositeDisposable compositeDisposable;

    public static synchronized void add(Disposable disposable) {
        getCompositeDisposable().add(disposable);
    }

    /**
     * Disposes every registered subscription. A disposed CompositeDisposable refuses new ones, so
     * the next add starts a fresh one.
     */
    public static synchronized void dispose() {
        getCompositeDisposable().dispose();
        compositeDisposable = null;
    }

    private static CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }
}
