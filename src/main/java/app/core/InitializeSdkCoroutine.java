/*
 * Coroutine body that starts SDK setup for a Braze instance. It hands the enabled flag, the
 * instance and the onSuccess and onError functions to a new InitializeSdkBlock and runs that block
 * through CoroutineBuilders.runBlocking. create ignores its value argument and only copies the
 * four captured fields into a new instance bound to the given continuation. invoke builds that
 * instance and runs its body at once. The body returns Unit without suspending, whatever the block
 * produced.
 */
package app.core;

import com.braze.Braze;

import coroutine.context.Continuation;

import scopes.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines2.SuspendLambda;

import functions.Function0;
import functions.Function2;

public final class InitializeSdkCoroutine extends SuspendLambda implements Function2 {
    public final Braze braze;
    public final boolean enabled;
    public final Function0 onError;
    public final Function0 onSuccess;

    public InitializeSdkCoroutine(boolean enabled, Braze braze, Function0 onSuccess, Function0 onError, Continuation continuation) {
        this.enabled = enabled;
        this.braze = braze;
        this.onSuccess = onSuccess;
        this.onError = onError;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InitializeSdkCoroutine(this.enabled, this.braze, this.onSuccess, this.onError, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return ((InitializeSdkCoroutine) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(result);
        CoroutineBuilders.runBlocking(new InitializeSdkBlock(this.enabled, this.braze, this.onSuccess, this.onError, null));
        return Unit.INSTANCE;
    }
}
