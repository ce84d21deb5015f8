/*
 * Coroutine body that delivers a captured event object to a captured IEventSubscriber by calling
 * its trigger method. create copies both into a fresh instance bound to the new continuation, and
 * invoke builds that instance and runs it at once. The body never suspends, and nothing here
 * catches an exception thrown by trigger, so it propagates out of invokeSuspend.
 */
package app.core;

import com.braze.events.IEventSubscriber;

import coroutine.context.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines2.SuspendLambda;

import functions.Function2;

public final class TriggerEventCoroutine extends SuspendLambda implements Function2 {
    public final Object event;

    public final IEventSubscriber subscriber;

    public TriggerEventCoroutine(IEventSubscriber subscriber, Object event, Continuation continuation) {
        this.subscriber = subscriber;
        this.event = event;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TriggerEventCoroutine(this.subscriber, this.event, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return ((TriggerEventCoroutine) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(result);
        this.subscriber.trigger(this.event);
        return Unit.INSTANCE;
    }
}
