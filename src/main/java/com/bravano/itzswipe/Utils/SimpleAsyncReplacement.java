/*
 * Runs doInBackground through BackgroundHelper.runOnIO and receives the outcome as a
 * MaybeObserver, tied to a lifecycle. Subscribing registers the object as a lifecycle observer,
 * ON_STOP disposes the pending work and ON_DESTROY unregisters it.
 */
package com.bravano.itzswipe.Utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;

public abstract class SimpleAsyncReplacement<T, Params> implements MaybeObserver<T>, LifecycleObserver {

    private abstract static class WorkerCallable<B, Params> implements Callable<B> {
        Params[] params;
    }

    private Disposable disposable;
    protected LifecycleOwner lifecycleOwner;

    /**
     * There is one callable per instance, so params set by one execute call stay for a later
     * execute called without params.
     */
    private WorkerCallable<T, Params> call = new WorkerCallable<T, Params>() {
        @Override
        public T call() throws Exception {
            return doInBackground(params);
        }
    };

    protected abstract T doInBackground(Params[] params) throws Exception;

    public void execute(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        BackgroundHelper.runOnIO(call, this);
    }

    public void execute(LifecycleOwner lifecycleOwner, Params... params) {
        this.lifecycleOwner = lifecycleOwner;
        call.params = params;
        BackgroundHelper.runOnIO(call, this);
    }

    protected void onPreExecute() {

    }

    protected void onPostExecute(T result) {

    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Relies on execute having stored lifecycleOwner first; onPreExecute runs here, at
        // subscription.
        lifecycleOwner.getLifecycle().addObserver(this);
        this.disposable = disposable;
        onPreExecute();
    }

    @Override
    public void onSuccess(T result) {
        onPostExecute(result);
    }

    @Override
    public void onError(Throwable e) {
        // Errors and empty completion both reach onPostExecute as null, so a subclass cannot tell
        // them from a null result.
        onPostExecute(null);
    }

    @Override
    public void onComplete() {
        onPostExecute(null);
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void stop() {
        // The guard makes repeated ON_STOP events dispose only once.
        if(disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void cleanUpOnDestroy() {
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

}
