/*
 * A suspend lambda that reports the current loading flag of a category tab state to a callback.
 * create copies the callback and the state holder into a new instance bound to the given
 * continuation, and invoke uses create and then runs invokeSuspend on the copy straight away.
 * invokeSuspend reads the CategoryTabUiState from the holder and passes its isLoading Boolean to
 * the callback without suspending.
 */
package app.compose3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import category.ui.CategoryTabUiState;

public final class StateCollector extends SuspendLambda implements Function2 {
    public final Function1 callback;
    public final androidx.compose.runtime.W_2 state;

    public StateCollector(Function1 callback, androidx.compose.runtime.W_2 state, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        androidx.compose.runtime.W_2 state = this.state;
        return new StateCollector(this.callback, state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // Each call gets a fresh instance bound to its own continuation; the scope argument is
        // only cast, not otherwise used.
        StateCollector collector = (StateCollector) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit returned in its place.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(result);
        // The state is read when this runs, not when the lambda was built, so a change made before
        // the run is seen.
        Boolean bool = ((CategoryTabUiState) this.state.getValue()).isLoading;
        this.callback.invoke(bool);
        return Unit.INSTANCE;
    }
}
