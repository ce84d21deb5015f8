/*
 * Chains a Single into a Completable. It first receives the Single's value, maps it to a
 * CompletableSource and then subscribes itself to that source, forwarding its completion or error
 * to the one CompletableObserver. The AtomicReference holds the current upstream Disposable, first
 * the Single's and then the Completable's.
 */
package app.rx;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.SingleObserver;

import com.google.android.gms.internal.measurement.a2;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableFlatMapObserver extends AtomicReference implements SingleObserver, CompletableObserver, Disposable
{
    private static final long serialVersionUID = -2177128922851101253L;
    public final CompletableObserver downstream;
    public final Function mapper;

    public CompletableFlatMapObserver(CompletableObserver downstream, Function mapper)
    {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public void dispose()
    {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed()
    {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public void onSuccess(Object value)
    {
        CompletableSource next;

        try {
            // A throwing mapper or a null result becomes an error for downstream instead of
            // escaping this callback.
            Object mapped = mapper.apply(value);
            ObjectHelper.requireNonNull(mapped, "The mapper returned a null CompletableSource");
            next = (CompletableSource) mapped;
        } catch (Throwable ex) {
            a2.Q(ex);
            onError(ex);
            return;
        }

        // The inner subscription is skipped if disposal happened while the mapper ran.
        if (!isDisposed()) {
            next.subscribe(this);
        }
    }

    @Override
    public void onError(Throwable ex)
    {
        downstream.onError(ex);
    }

    @Override
    public void onSubscribe(Disposable d)
    {
        // replace, unlike set, does not dispose the old Disposable, so switching from the Single's
        // upstream to the Completable's leaves the first one alone.
        DisposableHelper.replace(this, d);
    }

    @Override
    public void onComplete()
    {
        downstream.onComplete();
    }
}
