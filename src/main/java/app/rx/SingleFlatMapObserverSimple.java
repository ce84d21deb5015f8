/*
 * Flat-maps one Single into another: the first Single's value goes through the mapper to pick a
 * second Single, whose result reaches the same downstream through an ObserverAdapter built with
 * this and code 4. The AtomicReference holds the first upstream's Disposable, set once.
 */
package app.rx;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import com.google.android.gms.internal.measurement.a2;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import notification.permission.ObserverAdapter;

public final class SingleFlatMapObserverSimple extends AtomicReference<Disposable> implements SingleObserver, Disposable
{
    private static final long serialVersionUID = 3258103020495908596L;
    public final SingleObserver downstream;
    public final Function mapper;

    public SingleFlatMapObserverSimple(SingleObserver downstream, Function mapper)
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
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void onSuccess(Object value)
    {
        SingleObserver downstream = this.downstream;

        Single next;

        try {
            // Mapper failures and null results go straight to downstream.onError rather than
            // through this.onError; either way they reach the same observer.
            Object mapped = mapper.apply(value);
            ObjectHelper.requireNonNull(mapped, "The single returned by the mapper is null");
            next = (Single) mapped;
        } catch (Throwable ex) {
            a2.Q(ex);
            downstream.onError(ex);
            return;
        }

        // If disposal happened while the mapper ran, the second Single is never subscribed.
        if (!isDisposed()) {
            next.subscribe(new ObserverAdapter(this, 4, downstream));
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
        // setOnce rejects a second upstream, and only the first call announces this wrapper
        // downstream, which gives downstream its way to dispose the first Single.
        if(DisposableHelper.setOnce(this, d)){
            downstream.onSubscribe(this);
        }
    }
}
