/*
 * Coroutine body that saves a JSONObject in the store's jsonPreferences under the given key as its
 * toString text, or removes that key when the object is null, and then commits with apply. create
 * and invoke copy the store, object and key into a fresh instance and run it at once, and the body
 * never suspends.
 */
package app.core;

import android.content.SharedPreferences;

import coroutine.context.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.json.JSONObject;

import coroutines2.SuspendLambda;

import functions.Function2;

public final class SaveJsonToPreferences extends SuspendLambda implements Function2 {
    public final PreferenceStore storage;

    public final String key;

    public final JSONObject json;

    public SaveJsonToPreferences(PreferenceStore storage, JSONObject json, String key, Continuation continuation) {
        this.storage = storage;
        this.json = json;
        this.key = key;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveJsonToPreferences(this.storage, this.json, this.key, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return ((SaveJsonToPreferences) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(result);
        SharedPreferences.Editor editor = this.storage.jsonPreferences.edit();
        JSONObject value = this.json;
        // Null means delete, so an entry is cleared by passing null. An empty JSONObject is not
        // treated as null and is stored as the text {}.
        if (value != null) {
            editor.putString(this.key, value.toString());
        } else {
            editor.remove(this.key);
        }

        editor.apply();
        return Unit.INSTANCE;
    }
}
