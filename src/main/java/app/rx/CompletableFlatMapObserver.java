package app.rx;

import app.checks.Checks;
import app.disposables.DisposeHandle;
import app.functions.Mapper;
import app.reactive.CompletionObserver;
import app.reactive.CompletionSource;
import app.reactive.ResultObserver;

import com.google.android.gms.internal.measurement.a2;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps a single's value to a completable and completes downstream when that completable completes.
 */
public final class CompletableFlatMapObserver extends AtomicReference implements ResultObserver, CompletionObserver, DisposeHandle
{
    private static final long serialVersionUID = -2177128922851101253L;
    public final CompletionObserver downstream;
    public final Mapper mapper;

    public CompletableFlatMapObserver(CompletionObserver downstream, Mapper mapper)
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
        return DisposableHelper.isDisposed((DisposeHandle) get());
    }

    @Override
    public void onSuccess(Object value)
    {
        CompletionSource next;

        try {
            Object mapped = mapper.apply(value);
            Checks.requireNonNull("The mapper returned a null CompletableSource", mapped);
            next = (CompletionSource) mapped;
        } catch (Throwable ex) {
            a2.Q(ex);
            // Mapper failures and null results go through this.onError to downstream.
            onError(ex);
            return;
        }

        if (!isDisposed()) {
            // Subscribing itself means onSubscribe is called a second time, with the completable's
            // handle.
            next.subscribe(this);
        }
    }

    @Override
    public void onError(Throwable ex)
    {
        // Errors from both the single and the completable arrive here.
        downstream.onError(ex);
    }

    @Override
    public void onSubscribe(DisposeHandle d)
    {
        // replace rather than setOnce, so the completable's handle takes the single's slot and
        // dispose reaches whichever is current.
        DisposableHelper.replace(this, d);
    }

    @Override
    public void onComplete()
    {
        downstream.onComplete();
    }
}
