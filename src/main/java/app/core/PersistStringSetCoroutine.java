/*
 * Coroutine body that stores a given set of strings in the store's setPreferences under the key
 * "test" and commits with apply, so the disk write happens in the background. The set is captured
 * when the coroutine is constructed and passed through create unchanged, so every instance made
 * from it writes that same set object. invoke builds a fresh instance and runs its body at once,
 * and the body never suspends.
 */
package app.core;

import java.util.Set;

import coroutine.context.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines2.SuspendLambda;

import functions.Function2;

public final class PersistStringSetCoroutine extends SuspendLambda implements Function2 {
    public final PreferenceStore storage;

    public final Set values;

    public PersistStringSetCoroutine(PreferenceStore storage, Set values, Continuation continuation) {
        this.storage = storage;
        this.values = values;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PersistStringSetCoroutine(this.storage, this.values, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return ((PersistStringSetCoroutine) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(result);
        this.storage.setPreferences.edit().putStringSet("test", this.values).apply();
        return Unit.INSTANCE;
    }
}
