/*
 * Disposable that keeps the upstream Disposable in its own AtomicReference and can push one error
 * to a SingleObserver. The DISPOSED sentinel marks the end state, so tryOnError, dispose and
 * isDisposed all race on that single reference, and at most one error is ever delivered.
 */
package app.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposableObserver extends AtomicReference implements Disposable
{
    private static final long serialVersionUID = -2467358622224974244L;
    public final SingleObserver downstream;

    public AtomicDisposableObserver(final SingleObserver observer)
    {
        this.downstream = observer;
    }

    public final boolean tryOnError(Throwable throwable)
    {
        // A null throwable is replaced with a NullPointerException, so downstream never receives
        // null.
        if (throwable == null)
        {
            throwable = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }

        Disposable d = (Disposable) this.get();
        DisposableHelper disposed = DisposableHelper.DISPOSED;
        // A plain read comes first; getAndSet then settles any race, so only the caller that swaps
        // out a non-DISPOSED value delivers the error.
        if (d != disposed)
        {
            d = (Disposable) this.getAndSet(disposed);
            if (d != disposed)
            {
                try
                {
                    this.downstream.onError(throwable);
                }
                finally
                {
                    // The previous upstream is disposed in finally, so it is released even if
                    // onError throws; null means no upstream was ever stored.
                    if (d != null)
                    {
                        d.dispose();
                    }

                }

                return true;
            }
        }

        // False means the reference was already DISPOSED, so nothing was delivered.
        return false;
    }

    @Override
    public final void dispose()
    {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed()
    {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public final String toString()
    {
        return AtomicDisposableObserver.class.getSimpleName() + "{" + super.toString() + "}";
    }
}
