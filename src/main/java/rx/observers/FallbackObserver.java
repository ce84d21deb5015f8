/*
 * Relays items and errors downstream, but on the first completion subscribes itself to the
 * fallback instead of completing. Downstream therefore completes only after the fallback does. As
 * the downstream's Disposable, it keeps the active upstream in its AtomicReference base.
 */
package rx.observers;

import gi.j;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class FallbackObserver extends AtomicReference implements Observer, gi.b_2, Disposable {
    private static final long serialVersionUID = -8948264376121066672L;
    public final Observer downstream;
    /**
     * Non-final so onComplete can clear it, letting the second completion reach downstream.
     */
    public j fallback;

    public FallbackObserver(Observer downstream, j fallback) {
        this.fallback = fallback;
        this.downstream = downstream;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public final void onComplete() {
        j next = this.fallback;
        if (next == null) {
            this.downstream.onComplete();
        } else {
            // Continue with the fallback source exactly once
            this.fallback = null;
            next.g(this);
        }
    }

    @Override
    public final void onError(Throwable error) {
        // An error from either source ends the stream; the fallback is not tried.
        this.downstream.onError(error);
    }

    @Override
    public final void onNext(Object value) {
        this.downstream.onNext(value);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // replace swaps in the new upstream without disposing the spent one, so dispose targets
        // the most recent source.
        DisposableHelper.replace(this, disposable);
    }
}
