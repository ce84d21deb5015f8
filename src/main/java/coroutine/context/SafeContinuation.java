/*
 * Wraps a delegate continuation so that a result delivered before the caller checks is returned
 * directly, while one delivered later is forwarded to the delegate. The volatile result field
 * starts UNDECIDED and then either takes the delivered value or becomes COROUTINE_SUSPENDED when
 * getOrThrow runs first, after which resumeWith moves it to RESUMED. getOrThrow and resumeWith
 * race on this field through one shared field updater, and whichever compare-and-set wins decides
 * which path is taken. A second resume after a decision throws.
 */
package coroutine.context;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import coroutines2.CoroutineStackFrame;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SafeContinuation implements Continuation, CoroutineStackFrame
{
    private volatile Object result;
    public final Continuation delegate;
    /**
     * Lets compare-and-set act on the volatile result field; the field name string passed below
     * must match that field exactly.
     */
    public static final AtomicReferenceFieldUpdater resultUpdater;
    
    static {
        resultUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    }
    
    /**
     * Starts in the given state rather than UNDECIDED.
     */
    public SafeContinuation(final Continuation delegate, final CoroutineSingletons initialResult) {
        this.delegate = delegate;
        this.result = initialResult;
    }
    
    public SafeContinuation(final Continuation delegate) {
        CoroutineSingletons result = CoroutineSingletons.UNDECIDED;
        this.delegate = delegate;
        this.result = result;
    }
    
    /**
     * A value already present is returned, or thrown if it is a failure; otherwise the state
     * becomes COROUTINE_SUSPENDED and the marker is returned, so the later resume goes to the
     * delegate.
     */
    public final Object getOrThrow() {
        Object result = this.result;
        final CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
        if (result == undecided) {
            final AtomicReferenceFieldUpdater resultUpdater = SafeContinuation.resultUpdater;
            final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            do {
                if (resultUpdater.compareAndSet(this, undecided, suspended)) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            } while (resultUpdater.get(this) == undecided);
            result = this.result;
        }
        final CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
        // RESUMED means the value was already handed to the delegate, so the caller must still
        // treat this call as suspended.
        if (result == resumed) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        if (result instanceof Result.Failure) {
            // A Result.Failure is surfaced as its exception, thrown unchecked.
            throw sneakyThrow(((Result.Failure)result).exception);
        }
        return result;
    }
    
    @Override
    public final CoroutineStackFrame getCallerFrame() {
        final Continuation delegate = this.delegate;
        if (delegate instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame)delegate;
        }
        return null;
    }
    
    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }
    
    @Override
    public final void resumeWith(final Object newValue) {
        while (true) {
            final Object result = this.result;
            final CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            if (result == undecided) {
                final AtomicReferenceFieldUpdater resultUpdater = SafeContinuation.resultUpdater;
                do {
                    if (resultUpdater.compareAndSet(this, undecided, newValue)) {
                        return;
                    }
                } while (resultUpdater.get(this) == undecided);
                // The state changed under us, so the loop rereads it and takes the matching
                // branch.
                continue;
            }
            final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any state other than UNDECIDED or COROUTINE_SUSPENDED means a value was already
            // delivered.
            if (result != suspended) {
                throw new IllegalStateException("Already resumed");
            }
            final AtomicReferenceFieldUpdater resultUpdater = SafeContinuation.resultUpdater;
            final CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
            do {
                if (resultUpdater.compareAndSet(this, suspended, resumed)) {
                    // The delegate is resumed only by the thread that won the switch to RESUMED,
                    // so it sees at most one value.
                    this.delegate.resumeWith(newValue);
                    return;
                }
            } while (resultUpdater.get(this) == suspended);
        }
    }
    
    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
