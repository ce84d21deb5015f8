/*
 * A two-argument suspend lambda that, when run, sets a shared boolean state holder to true. Both
 * create and invoke build a fresh instance over the same stateHolder. Every run therefore writes
 * to the holder passed in at construction. invoke runs the body at once with Unit and returns
 * Unit, and the body never suspends.
 */
package app.ui.compose;

import androidx.compose.runtime.W_2;
import com.bumptech.glide.c_2;
import coroutines2.SuspendLambda;
import coroutine.context.Continuation;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ButtonStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final W_2 stateHolder;

    public ButtonStateCollector(W_2 stateHolder, Continuation continuation) {
        super(2, continuation);
        this.stateHolder = stateHolder;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new ButtonStateCollector(this.stateHolder, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        ButtonStateCollector buttonStateCollector = new ButtonStateCollector(this.stateHolder, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        buttonStateCollector.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.E(result);
        // Boxed TRUE is written only after c_2.E returns normally with the incoming result.
        this.stateHolder.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
