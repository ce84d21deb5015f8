/*
 * Coroutine body that reads the function currently held in a Compose state and invokes it once.
 * invoke builds a new instance through create with the given continuation. It then runs
 * invokeSuspend directly with Unit, so the body never suspends and always completes with Unit.
 */
package article.ui;

import androidx.compose.runtime.W_2;

import coroutine.context.Continuation;
import kotlinx.coroutines.CoroutineScope;

import coroutines.SuspendLambdaBase;

import functions.Function0;
import functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ArticleSuspendingEffect extends
        SuspendLambdaBase implements
        Function2 {


    public final W_2 state;

    public ArticleSuspendingEffect(W_2 state, Continuation continuation) {
        // The arity of 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(object);
        float spacing = CardDimensions.SPACING;
        ((Function0) state.getValue()).invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // create passes the same state object on, so every instance made from this one reads a
        // single shared state.
        return new ArticleSuspendingEffect(state, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        final ArticleSuspendingEffect articleSuspendingEffect = (ArticleSuspendingEffect) create((CoroutineScope) object,
                (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        articleSuspendingEffect.invokeSuspend(unit);
        return unit;
    }
}
