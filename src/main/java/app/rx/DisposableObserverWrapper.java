/*
 * One subscriber's entry in a SingleSubject: the AtomicBoolean value is the disposed flag, and
 * disposing removes the entry from the subject so it gets no further signals.
 */
package app.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DisposableObserverWrapper extends AtomicBoolean implements Disposable
{
    private static final long serialVersionUID = 7514387411091976596L;
    public final SingleObserver observer;
    public final SingleSubject subject;

    public DisposableObserverWrapper(SingleObserver observer, SingleSubject subject)
    {
        this.observer = observer;
        this.subject = subject;
    }

    @Override
    public void dispose()
    {
        // compareAndSet lets only the first dispose call remove the entry; later calls do nothing.
        if (compareAndSet(false, true))
        {
            subject.removeInner(this);
        }
    }

    @Override
    public boolean isDisposed()
    {
        return get();
    }
}
