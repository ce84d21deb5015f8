/*
 * Runs a Completable and then a Single. Errors from the Completable go straight to the
 * SingleObserver, and on completion the next Single is subscribed through a SharedHelper built
 * with this, code 26 and the downstream. The AtomicReference holds the Completable's Disposable.
 */
package app.rx;

import app.common2.SharedHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlatMapObserver extends AtomicReference implements CompletableObserver, Disposable
{
    private static final long serialVersionUID = -8565274649390031272L;
    public final SingleObserver downstream;
    public final Single next;

    public SingleFlatMapObserver(SingleObserver downstream, Single next)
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
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public void onComplete()
    {
        next.subscribe(new SharedHelper(this,26, downstream));
    }

    @Override
    public void onError(Throwable ex)
    {
        downstream.onError(ex);
    }

    @Override
    public void onSubscribe(Disposable d)
    {
        // setOnce accepts only one upstream; downstream receives this wrapper, so disposing it
        // reaches the stored Disposable.
        if(DisposableHelper.setOnce(this, d)){
            downstream.onSubscribe(this);
        }
    }
}
