/*
 * Suspend lambda that, when started in a CoroutineScope, launches a TimeoutWaitCoroutine in that
 * scope on EmptyState.defaultDispatcher with CoroutineStart.UNDISPATCHED, then completes without
 * suspending. create copies the captured tick source, refresh interval and both state holders into
 * a fresh instance and stores the scope as its receiver; invoke then runs that copy's
 * invokeSuspend. The launched coroutine receives the same four captured values.
 */
package app.ui.compose;

import androidx.compose.runtime.W_2;
import androidx.compose.runtime.c0;

import coroutines.CoroutineBuilders;
import coroutines.EmptyState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import scheduling.SchedulerDispatcher;

import ticker.TickSource;

public final class ScopedLaunchCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Set by create to the CoroutineScope of this run; an instance made directly by the
     * constructor leaves it null until create is used.
     */
    public Object receiver;
    public final TickSource source;
    public final long refreshInterval;
    public final c0 timeState;
    public final W_2 stateHolder;

    public ScopedLaunchCoroutine(TickSource source, long refreshInterval, c0 timeState
            , W_2 stateHolder, Continuation completion) {
        // The arity 2 matches Function2: a scope plus a continuation.
        super(2, completion);
        this.source = source;
        this.refreshInterval = refreshInterval;
        this.timeState = timeState;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ScopedLaunchCoroutine coroutine = new ScopedLaunchCoroutine(this.source
                , this.refreshInterval, this.timeState, this.stateHolder, completion);
        coroutine.receiver = value;
        return coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each invoke goes through create, so the object that runs is a new copy; the captured
        // fields are shared with it, but receiver belongs to the copy alone.
        return ((ScopedLaunchCoroutine)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume result goes to c_2.E first; this lambda has no suspension point, so
        // invokeSuspend runs once from start to end.
        com.bumptech.glide.c_2.E(result);
        CoroutineScope scope = (CoroutineScope)this.receiver;
        SchedulerDispatcher dispatcher = EmptyState.defaultDispatcher;
        // UNDISPATCHED makes the launched coroutine start running on the current thread, up to its
        // first suspension, before launch returns.
        CoroutineStart start = CoroutineStart.UNDISPATCHED;
        // The launched coroutine is not awaited: invokeSuspend returns Unit straight after launch,
        // and the null is the completion passed to the new TimeoutWaitCoroutine.
        CoroutineBuilders.launch(scope, dispatcher, start, new TimeoutWaitCoroutine(this.source, this.refreshInterval, this.timeState, this.stateHolder, null));
        return Unit.INSTANCE;
    }
}
