/*
 * Coroutine body that sets a BrazeUser's cached email by writing the captured string to the
 * UserCache field "email". The write holds the UserCache's monitor, so it cannot interleave with
 * other code that synchronizes on the same cache object. create copies the user and email into a
 * new instance, and invoke runs it immediately without suspending.
 */
package app.core;

import com.braze.BrazeUser;

import coroutine.context.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines2.SuspendLambda;

import functions.Function2;

public final class SetUserEmailCoroutine extends SuspendLambda implements Function2 {
    public final String email;

    public final BrazeUser user;

    public SetUserEmailCoroutine(BrazeUser user, String email, Continuation continuation) {
        this.user = user;
        this.email = email;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetUserEmailCoroutine(this.user, this.email, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return ((SetUserEmailCoroutine) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(result);
        UserCache userCache = this.user.userCache;
        // The email is passed on exactly as captured, including null, and this body does no
        // checking of its format.
        String email = this.email;
        synchronized (userCache) {
            userCache.setStringField("email", email);
        }

        return Unit.INSTANCE;
    }
}
