/*
 * Observer for DeferredObservable's variant 1: it receives a value through onSuccess and maps it
 * with the CallbackAdapter. It then subscribes itself to the resulting observable and relays that
 * observable's items, error and completion. Its AtomicReference base holds the current upstream,
 * so dispose stops whichever stage is running.
 */
package rx.observers;

import com.google.android.gms.internal.measurement.a2;

import de.fenrorel.lounge.authentication.data.CallbackAdapter;

import gi.j;
import gi.s_2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlatMapObserver extends AtomicReference implements Observer, s_2, Disposable {
    private static final long serialVersionUID = -8948264376121066672L;
    public final Observer downstream;
    public final CallbackAdapter mapper;

    public SingleFlatMapObserver(Observer downstream, CallbackAdapter mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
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
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public final void onNext(Object value) {
        this.downstream.onNext(value);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.replace(this, disposable);
    }

    @Override
    public final void onSuccess(Object value) {
        j next;
        // The cast is inside the try, so a mapper exception or a result of another type goes to
        // a2.Q and onError, and nothing more is subscribed.
        try {
            next = (j) this.mapper.apply(value);
        } catch (Throwable error) {
            a2.Q(error);
            this.downstream.onError(error);
            return;
        }
        // Subscribing with this routes the new source's disposable through onSubscribe's replace,
        // so disposal follows into the second stage.
        next.g(this);
    }
}
