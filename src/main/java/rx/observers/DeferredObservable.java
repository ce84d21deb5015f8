/*
 * Observable whose subscribe step, h, follows one of four strategies picked by variant. Variant 0
 * runs the source and, once it completes, switches to a fallback via FallbackObserver. Variant 1
 * maps a success value to a new observable via SingleFlatMapObserver. Variant 2 attaches
 * subscribers to a connection kept in an AtomicReference. Any other variant applies a Function to
 * source at subscription. removeInner and the one-argument constructor serve variant 2.
 */
package rx.observers;

import com.google.android.gms.internal.measurement.a2;

import de.fenrorel.lounge.authentication.data.CallbackAdapter;

import gi.j;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.functions.Function;

import ti.T_2;
import ti.U_2;
import ti.Y_2;

import app.rx.i_2;

public final class DeferredObservable extends j {
    public final int variant;
    public final Object argument;
    public final Object source;

    /**
     * h casts source and argument according to variant without checks, so a mismatched pair fails
     * with ClassCastException at subscription.
     */
    public DeferredObservable(Object source, int variant, Object argument) {
        this.variant = variant;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final void h(Observer observer) {
        switch (this.variant) {
            case 0: {
                j next = (j) this.argument;
                FallbackObserver fallbackObserver = new FallbackObserver(observer, next);
                observer.onSubscribe(fallbackObserver);
                ((pi.j) this.source).d(fallbackObserver);
                return;
            }
            case 1: {
                SingleFlatMapObserver flatMapObserver = new SingleFlatMapObserver(observer, (CallbackAdapter) this.argument);
                observer.onSubscribe(flatMapObserver);
                ((i_2) this.source).e(flatMapObserver);
                return;
            }
            case 2: {
                // Lock-free get-or-create: an empty slot gets a fresh connection by compareAndSet,
                // retried while the slot stays null. If another subscriber installs one first, the
                // outer loop rereads and shares it. For example, two racing subscribers: one CAS
                // wins, the other reuses its connection.
                U_2 connection;
                // Use the current connection, installing a new one if there is none
                outer:
                while (true) {
                    AtomicReference currentConnection = (AtomicReference) this.source;
                    connection = (U_2) currentConnection.get();
                    if (connection != null) {
                        break;
                    }
                    U_2 freshConnection = new U_2(currentConnection);
                    do {
                        if (currentConnection.compareAndSet(connection, freshConnection)) {
                            connection = freshConnection;
                            break outer;
                        }
                    } while (currentConnection.get() == connection);
                }
                T_2 inner = new T_2(observer, connection);
                observer.onSubscribe(inner);
                T_2[] current;
                T_2[] updated;
                // Add the inner observer unless the connection has already terminated
                do {
                    current = (T_2[]) connection.get();
                    if (current == U_2.f) {
                        // A late subscriber receives the stored error d if one is set, otherwise a
                        // plain completion.
                        Throwable error = connection.d;
                        if (error != null) {
                            observer.onError(error);
                        } else {
                            observer.onComplete();
                        }
                        return;
                    }
                    // Copy-on-write add: the new array is one longer than the old one, for example
                    // 2 entries become 3 with inner at index 2. The CAS retries if the array
                    // changed meanwhile.
                    int length = current.length;
                    updated = new T_2[length + 1];
                    System.arraycopy(current, 0, updated, 0, length);
                    updated[length] = inner;
                } while (!connection.compareAndSet(current, updated));
                // Disposal can happen between onSubscribe and the successful add, so an already
                // disposed inner is passed to connection.a once it is in the array.
                if (inner.isDisposed()) {
                    connection.a(inner);
                }
                return;
            }
            default: {
                j mapped;
                // Mapper failures, including anything thrown by the mi.a_2.a null check, go to
                // EmptyDisposable.error before any source is subscribed.
                try {
                    Object result = ((Function) this.argument).apply(this.source);
                    mi.a_2.a("The mapper returned a null ObservableSource", result);
                    mapped = (j) result;
                } catch (Throwable error) {
                    EmptyDisposable.error(error, observer);
                    return;
                }
                // A Callable source is read synchronously instead of subscribed. A thrown error
                // goes to a2.Q and the observer, and null completes with no items. Otherwise the
                // value is wrapped in Y_2, handed over as the disposable, then run.
                if (mapped instanceof Callable) {
                    Object value;
                    try {
                        value = ((Callable) mapped).call();
                    } catch (Throwable error) {
                        a2.Q(error);
                        EmptyDisposable.error(error, observer);
                        return;
                    }
                    if (value == null) {
                        EmptyDisposable.complete(observer);
                    } else {
                        Y_2 scalar = new Y_2(value, observer);
                        observer.onSubscribe(scalar);
                        scalar.run();
                    }
                } else {
                    mapped.g(observer);
                }
                return;
            }
        }
    }

    // Clears the connection if it is still the current one
    public void removeInner(Disposable connection) {
        AtomicReference currentConnection = (AtomicReference) this.source;
        U_2 expected = (U_2) connection;
        // Retries only while the slot still holds expected; if a newer connection replaced it, the
        // loop exits and leaves that one. The Disposable passed in must be a U_2 or the cast
        // fails.
        do {
            if (currentConnection.compareAndSet(expected, null)) {
                return;
            }
        } while (currentConnection.get() == expected);
    }

    /**
     * Variant 2 starts with an empty AtomicReference, so the first subscriber creates the
     * connection.
     */
    public DeferredObservable(j argument) {
        this.variant = 2;
        this.argument = argument;
        this.source = new AtomicReference();
    }
}
