/*
 * Coroutine body that writes the store's dismissedIds set to its setPreferences under the key
 * "dismissed" and commits with apply, which updates memory at once and writes to disk in the
 * background. The set is read when the body runs, not when the coroutine is built, so changes made
 * before then are included. create and invoke only copy the store into a fresh instance and run it
 * without suspending.
 */
package app.core;

import coroutine.context.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines2.SuspendLambda;

import functions.Function2;

public final class PersistDismissedCardIds extends SuspendLambda implements Function2 {
    public final PreferenceStore storage;

    public PersistDismissedCardIds(PreferenceStore storage, Continuation continuation) {
        this.storage = storage;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PersistDismissedCardIds(this.storage, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return ((PersistDismissedCardIds) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(result);
        this.storage.setPreferences.edit().putStringSet("dismissed", this.storage.dismissedIds).apply();
        return Unit.INSTANCE;
    }
}
