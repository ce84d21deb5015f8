/*
 * Base observer for subclasses that only need onNext: errors are logged at debug level through
 * Timber and completion does nothing, so a failing stream never rethrows.
 */
package de.fenrorel.lounge.domain;

import io.reactivex.observers.DisposableObserver;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public abstract class DefaultObserver<T> extends DisposableObserver<T> {
    @Override
    public void onError(Throwable e) {
        Timber.d(e);
    }

    @Override
    public void onComplete() {
        // ignored
    }
}
