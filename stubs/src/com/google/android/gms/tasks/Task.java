// Stand-in for com.google.android.gms.tasks.Task (Google Play services tasks API): a result that
// completes once, with a value or an exception. Listeners run on the main thread, also when they are
// added after completion. Only the members the app calls.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {

    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    /** Completes the task with a value (once; later calls are ignored). */
    protected void setResult(TResult value) {
        complete(value, null);
    }

    /** Completes the task with a failure (once; later calls are ignored). */
    protected void setException(Exception e) {
        complete(null, e);
    }

    private void complete(TResult value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) return;
            complete = true;
            result = value;
            exception = e;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) post(r);
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized TResult getResult() {
        return result;
    }

    public Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
        whenDone(new Runnable() {
            @Override
            public void run() {
                if (isSuccessful()) listener.onSuccess(getResult());
            }
        }, null);
        return this;
    }

    public Task<TResult> addOnSuccessListener(Activity activity, final OnSuccessListener<? super TResult> listener) {
        whenDone(new Runnable() {
            @Override
            public void run() {
                if (isSuccessful()) listener.onSuccess(getResult());
            }
        }, activity);
        return this;
    }

    public Task<TResult> addOnFailureListener(final OnFailureListener listener) {
        whenDone(new Runnable() {
            @Override
            public void run() {
                if (!isSuccessful()) listener.onFailure(getException());
            }
        }, null);
        return this;
    }

    public Task<TResult> addOnFailureListener(Activity activity, final OnFailureListener listener) {
        whenDone(new Runnable() {
            @Override
            public void run() {
                if (!isSuccessful()) listener.onFailure(getException());
            }
        }, activity);
        return this;
    }

    public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        whenDone(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        }, null);
        return this;
    }

    /** An activity-scoped listener is dropped once its activity is finishing, as in the real API. */
    private void whenDone(final Runnable r, final Activity activity) {
        Runnable guarded = activity == null ? r : new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) r.run();
            }
        };
        synchronized (this) {
            if (!complete) {
                pending.add(guarded);
                return;
            }
        }
        post(guarded);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
