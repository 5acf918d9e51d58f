/*
 * Runs a Callable on RxJava's IO scheduler and delivers its result to the given observer on the
 * Android main thread.
 */
package com.bravano.itzswipe.Utils;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class BackgroundHelper {
    public static <T> void runOnIO(Callable<T> callable, MaybeObserver<T> observer) {
        // If the callable returns null, the Maybe completes empty, so the observer gets onComplete
        // instead of onSuccess.
        Maybe.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .subscribe(observer);
    }

}
