/*
 * Forwards every Single signal unchanged to the downstream observer and then runs one cleanup
 * Action, whether the flow ends in success, error or disposal. The AtomicInteger value is 0 until
 * the action has been claimed and 1 after.
 */
package app.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.functions.Action;
import io.reactivex.SingleObserver;

import com.google.android.gms.internal.measurement.a2;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicInteger;

public final class DoFinallyObserver extends AtomicInteger implements SingleObserver, Disposable
{
    private static final long serialVersionUID = 4109457741734051389L;
    public final SingleObserver downstream;
    public final Action onFinally;
    public Disposable upstream;

    public DoFinallyObserver(SingleObserver downstream, Action onFinally)
    {
        this.downstream = downstream;
        this.onFinally = onFinally;
    }

    @Override
    public void onSubscribe(Disposable d)
    {
        // validate rejects a second upstream, so only the first Disposable is stored and announced
        // downstream.
        if(DisposableHelper.validate(this.upstream, d)){
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(Object value)
    {
        // Downstream gets the value before cleanup runs, so the action runs after delivery.
        downstream.onSuccess(value);
        runFinally();
    }

    @Override
    public void onError(Throwable ex)
    {
        downstream.onError(ex);
        runFinally();
    }

    @Override
    public void dispose()
    {
        // Disposal also triggers the action, which covers flows cancelled before any terminal
        // signal.
        upstream.dispose();
        runFinally();
    }

    @Override
    public boolean isDisposed()
    {
        return upstream.isDisposed();
    }

    // Runs the action only once, whichever terminal event comes first.
    public final void runFinally() {
        if (compareAndSet(0, 1)) {
            try {
                onFinally.run();
            } catch (Throwable ex) {
                // With no downstream left to report to, a failure in the action goes to
                // RxJavaPlugins.onError.
                a2.Q(ex);
                RxJavaPlugins.onError(ex);
            }
        }
    }
}
