/*
 * SingleObserver whose callbacks do nothing except log errors at debug level; the Disposable is
 * not kept, so this observer cannot cancel its own subscription.
 */
package de.fenrorel.lounge.domain;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class DefaultSingleObserver<T> implements SingleObserver<T> {
    @Override
    public void onSubscribe(Disposable d) {
        // ignored
    }

    @Override
    public void onSuccess(T t) {
        // ignored
    }

    @Override
    public void onError(Throwable e) {
        Timber.d(e);
    }
}
