/*
 * Coroutine body that sets a BrazeUser's cached phone number by writing the captured string to the
 * UserCache field "phone". The write holds the UserCache's monitor, so it cannot interleave with
 * other code that synchronizes on the same cache object. create copies the user and phone into a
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

public final class SetUserPhoneCoroutine extends SuspendLambda implements Function2 {
    public final BrazeUser user;

    public final String phone;

    public SetUserPhoneCoroutine(BrazeUser user, String phone, Continuation continuation) {
        this.user = user;
        this.phone = phone;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetUserPhoneCoroutine(this.user, this.phone, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return ((SetUserPhoneCoroutine) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(result);
        UserCache userCache = this.user.userCache;
        // The phone string is passed on exactly as captured, including null, and this body does no
        // checking of its format.
        String phone = this.phone;
        synchronized (userCache) {
            userCache.setStringField("phone", phone);
        }

        return Unit.INSTANCE;
    }
}
