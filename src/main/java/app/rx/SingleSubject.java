/*
 * Caching Single that subscribes to its source at most once and shares the single outcome with
 * every subscriber. Subscribers live in a copy-on-write array swapped by compare-and-set. On
 * success or error the array is replaced by the terminated marker and the current subscribers are
 * signalled, while later ones get the stored value or error replayed at once. Disposing a
 * subscriber only detaches it, because the upstream Disposable is never kept.
 */
package app.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleSubject extends Single implements SingleObserver
{
    /**
     * These are two distinct zero-length arrays compared by identity: the first means no
     * subscribers yet, and the second means a signal has arrived and no one else may join.
     */
    public static final DisposableObserverWrapper[] emptySubscriptions = new DisposableObserverWrapper[0];
    public static final DisposableObserverWrapper[] terminatedSubscriptions = new DisposableObserverWrapper[0];
    public Object value;
    public Throwable error;
    public final Single source;
    public final AtomicInteger wip;
    public final AtomicReference subscribers;

    public SingleSubject(final Single source)
    {
        super();
        this.source = source;
        wip = new AtomicInteger();
        subscribers = new AtomicReference(emptySubscriptions);
    }

    @Override
    public final void subscribeActual(final SingleObserver observer)
    {
        final DisposableObserverWrapper wrap = new DisposableObserverWrapper(observer, this);
        // onSubscribe runs before registration, so the observer may already be disposed when
        // addInner succeeds; the check below then removes it.
        observer.onSubscribe(wrap);
        if (addInner(wrap))
        {
            if (wrap.get())
            {
                this.removeInner(wrap);
            }
            // The first subscriber triggers the subscription to the source.
            if (wip.getAndIncrement() == 0)
            {
                // wip is never decremented, so later subscribers only raise it and the source is
                // never subscribed a second time.
                source.subscribe(this);
            }
        }
        else
        {
            // Already terminated: a stored error takes precedence, otherwise the stored value is
            // replayed.
            final Throwable ex = this.error;
            if (ex != null)
            {
                observer.onError(ex);
            }
            else
            {
                observer.onSuccess(this.value);
            }
        }
    }

    private boolean addInner(final DisposableObserverWrapper wrap)
    {
        while (true)
        {
            final DisposableObserverWrapper[] current = (DisposableObserverWrapper[]) subscribers.get();
            if (current == terminatedSubscriptions) return false;
            final int len = current.length;

            // With two subscribers, for example, a three-slot copy is made and the new wrapper
            // goes in slot 2.
            final DisposableObserverWrapper[] next = new DisposableObserverWrapper[len + 1];
            System.arraycopy(current, 0, next, 0, len);
            next[len] = wrap;
            // The CAS is retried while the array is unchanged; if another thread swapped it, the
            // outer loop rebuilds from the new array.
            do
            {
                if (subscribers.compareAndSet(current, next))
                {
                    return true;
                }
            } while (subscribers.get() == current);
        }
    }

    public final void removeInner(final DisposableObserverWrapper wrap)
    {
        while (true)
        {
            final DisposableObserverWrapper[] current = (DisposableObserverWrapper[]) subscribers.get();
            final int len = current.length;
            // This covers both the empty and the terminated marker, since each has length 0.
            if (len == 0)
            {
                return;
            }

            int j = -1;
            for (int i = 0; i < len; i++)
            {
                if (current[i] == wrap)
                {
                    j = i;
                    break;
                }
            }

            if (j < 0)
            {
                return;
            }

            final DisposableObserverWrapper[] next;

            if (len == 1)
            {
                next = emptySubscriptions;
            }
            else
            {
                next = new DisposableObserverWrapper[len - 1];

                // Removing index 1 of three copies slot 0, then moves slot 2 into slot 1, leaving
                // a two-slot array.
                System.arraycopy(current, 0, next, 0, j);
                System.arraycopy(current, j + 1, next, j, len - j - 1);
            }
            do
            {
                if (subscribers.compareAndSet(current, next))
                {
                    return;
                }
            } while (subscribers.get() == current);
        }
    }

    @Override
    public final void onSubscribe(final Disposable d)
    {
    }

    @Override
    public final void onSuccess(final Object value)
    {
        // The value is stored before the swap, so a subscriber that finds the terminated array has
        // a value to replay.
        this.value = value;

        for (final DisposableObserverWrapper inner : (DisposableObserverWrapper[]) subscribers.getAndSet(terminatedSubscriptions))
        {
            // Subscribers already disposed are skipped.
            if (!inner.get())
            {
                inner.observer.onSuccess(value);
            }
        }
    }

    @Override
    public final void onError(final Throwable error)
    {
        this.error = error;

        for (final DisposableObserverWrapper inner : (DisposableObserverWrapper[]) subscribers.getAndSet(terminatedSubscriptions))
        {
            if (!inner.get())
            {
                inner.observer.onError(error);
            }
        }
    }
}
