/*
 * Single whose work runs anew for each subscription. Type 0 asks the supplier for a fresh Single
 * each time and passes the observer to it. Other types call the supplier themselves and deliver
 * its value, checking for disposal before and after the call.
 */
package app.rx;

import app.checks.Checks;
import io.reactivex.internal.functions.ObjectHelper;
import app.disposables.ActionHandle;
import app.disposables.ReferenceHandle;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import com.google.android.gms.internal.measurement.a2;
import com.google.android.gms.measurement.internal.G_2;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

/**
 * Type 0 subscribes the observer to the source returned by the supplier;
 * any other type emits the value returned by the supplier.
 */
public final class SingleDefer extends Single
{
    public final Callable supplier;
    public final int type;

    public SingleDefer(Callable supplier, int type)
    {
        super();
        this.type = type;
        this.supplier = supplier;
    }

    @Override
    public final void subscribeActual(final SingleObserver observer)
    {
        switch (type)
        {
            case 0:
                Single next;
                try
                {
                    // A throwing supplier or a null source is reported to the observer as an error
                    // instead of escaping subscribe.
                    Object source = supplier.call();
                    ObjectHelper.requireNonNull(source, "The singleSupplier returned a null SingleSource");
                    next = (Single) source;
                }
                catch (Throwable ex)
                {
                    a2.Q(ex);
                    // EmptyDisposable.error gives the observer a Disposable before the error,
                    // because nothing else has called its onSubscribe.
                    EmptyDisposable.error(ex, observer);
                    return;
                }

                // The returned Single calls onSubscribe itself, so this branch gives the observer
                // no Disposable.
                next.subscribe(observer);
                return;
            default:
                G_2 scheduler = Checks.emptyAction;
                ReferenceHandle d = new ActionHandle(scheduler);
                // onSubscribe comes before the supplier call, so the observer can dispose early
                // and the call is then skipped.
                observer.onSubscribe(d);
                if(!d.isDisposed()){
                    Object v;
                    try {
                        v = supplier.call();
                        ObjectHelper.requireNonNull(v, "The callable returned a null value");
                    }
                    catch (Throwable ex) {
                        a2.Q(ex);

                        // If disposed during the call, the error is not delivered and goes to
                        // RxJavaPlugins.onError instead.
                        if (!d.isDisposed()) {
                            observer.onError(ex);
                        }
                        else {
                            RxJavaPlugins.onError(ex);
                        }
                        return;
                    }

                    // Disposal during the call drops the value without any signal.
                    if (!d.isDisposed()) {
                        observer.onSuccess(v);
                    }
                }
                return;
        }
    }
}
