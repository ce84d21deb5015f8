/*
 * Coroutine body that records a notification subscription type on a BrazeUser by passing it to the
 * user's UserCache.setSubscriptionType. The user and type are captured at construction, and create
 * copies them into each fresh instance. invoke builds that instance and runs its body straight
 * away, without suspending. Unlike the email and phone setters, this body does not synchronize on
 * the UserCache before writing.
 */
package app.core;

import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;

import coroutine.context.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines2.SuspendLambda;

import functions.Function2;

public final class SetNotificationSubscriptionCoroutine extends SuspendLambda implements Function2 {
    public final NotificationSubscriptionType subscriptionType;

    public final BrazeUser user;

    public SetNotificationSubscriptionCoroutine(BrazeUser user, NotificationSubscriptionType subscriptionType,
                                                Continuation continuation) {
        this.user = user;
        this.subscriptionType = subscriptionType;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetNotificationSubscriptionCoroutine(this.user, this.subscriptionType, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return ((SetNotificationSubscriptionCoroutine) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(result);
        this.user.userCache.setSubscriptionType(this.subscriptionType);
        return Unit.INSTANCE;
    }
}
