/*
 * Coroutine body that groups a non-empty immutable list and hands the result to a callback. invoke
 * makes a new instance through create, carrying over the same list and callback. It then runs
 * invokeSuspend immediately with Unit, so the work happens synchronously on the caller's thread
 * and nothing suspends.
 */
package article.ui;

import coroutine.context.Continuation;
import kotlinx.coroutines.CoroutineScope;

import coroutines.SuspendLambdaBase;

import factories.GroupFactory;

import functions.Function1;
import functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


import app.collections.CollectionUtils;

import java.util.Collection;

public final class FetchCollectionSuspend extends
        SuspendLambdaBase implements
        Function2 {

    public final ImmutableList source;
    public final Function1 callback;

    public FetchCollectionSuspend(ImmutableList source,
            Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(object);
        Collection collection = source;
        // An empty list skips the callback entirely, so the callback never receives a grouping of
        // nothing from here.
        if (!collection.isEmpty()) {
            // The list is first turned into a plain list by CollectionUtils.toList, and only then
            // grouped by GroupFactory.from.
            ImmutableList groups = GroupFactory.from(CollectionUtils.toList(collection));
            callback.invoke(groups);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new FetchCollectionSuspend(source, callback, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
         // The scope argument is only cast, never read; only the continuation is carried into the
         // new instance.
         FetchCollectionSuspend continuationBase = (FetchCollectionSuspend) create((CoroutineScope) object,
                 (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        continuationBase.invokeSuspend(unit);
        return unit;
    }
}
