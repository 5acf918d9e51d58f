/*
 * Holds the activity only through a weak reference, so the observer does not keep it alive, and
 * registers each subscription's Disposable with DisposableManager when onSubscribe is called.
 */
package app.zenvivel.rxJavaUtil;

import app.zenvivel.activity.base.BaseDefaultActivity;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * Base Observer for RxJava, registers its subscriptions with DisposableManager
 */
public class ViaObserver {

	protected WeakReference<BaseDefaultActivity> activityWeakReference;

	public ViaObserver(BaseDefaultActivity activity) {
		activityWeakReference = new WeakReference<>(activity);
	}

	public void onSubscribe(Disposable d) {
		DisposableManager.add(d);
	}
}
