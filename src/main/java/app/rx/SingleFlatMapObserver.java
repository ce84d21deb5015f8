package app.rx;

import app.common2.SharedHelper;
import app.disposables.DisposeHandle;
import app.reactive.ApiCall;
import app.reactive.CompletionObserver;
import app.reactive.ResultObserver;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Waits for upstream completion, then subscribes next and passes next's result to downstream.
 */
public final class SingleFlatMapObserver extends AtomicReference implements CompletionObserver, DisposeHandle
{
    private static final long serialVersionUID = -8565274649390031272L;
    public final ResultObserver downstream;
    public final ApiCall next;

    public SingleFlatMapObserver(ResultObserver downstream, ApiCall next)
    {
        this.downstream = downstream;
        this.next = next;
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
    public void onComplete()
    {
        // The wrapper gets both this observer and downstream.
        next.subscribe(new SharedHelper(this,26, downstream));
    }

    @Override
    public void onError(Throwable ex)
    {
        // An upstream error goes straight downstream, and next is never subscribed.
        downstream.onError(ex);
    }

    @Override
    public void onSubscribe(DisposeHandle d)
    {
        // setOnce accepts only the first handle, so downstream.onSubscribe runs at most once.
        if(DisposableHelper.setOnce(this, d)){
            downstream.onSubscribe(this);
        }
    }
}
