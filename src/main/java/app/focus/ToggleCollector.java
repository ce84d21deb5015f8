/*
 * Coroutine block that receives Boolean values and clears focus on a true-to-false change while
 * activeState is true. create copies the focus target and both state holders into a fresh instance
 * and stores the incoming Boolean in current. invoke builds that instance and runs invokeSuspend
 * once, synchronously, returning Unit. invokeSuspend never suspends: it compares activeState,
 * previousState and current, then records current as the new previous value.
 */
package app.focus;

import coroutines2.SuspendLambda;

import function.Function2;

import androidx.compose.runtime.W_2;

import com.bumptech.glide.c_2;

import coroutine.context.Continuation;

import focus.FocusTarget;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ToggleCollector extends SuspendLambda implements Function2 {

    public final FocusTarget focusTarget;

    public final W_2 activeState;

    public final W_2 previousState;

    public boolean current;

    public ToggleCollector(FocusTarget focusTarget, W_2 activeState, W_2 previousState, Continuation continuation) {
        super(2, continuation);
        this.focusTarget = focusTarget;
        this.activeState = activeState;
        this.previousState = previousState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ToggleCollector toggleCollector = new ToggleCollector(this.focusTarget, this.activeState, this.previousState, continuation);
        toggleCollector.current = ((Boolean) obj).booleanValue();
        return toggleCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ToggleCollector toggleCollector = (ToggleCollector) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        toggleCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.E(obj);
        boolean value = this.current;
        // Clear focus when the value turns false while both states were set.
        if (((Boolean) this.activeState.getValue()).booleanValue() && ((Boolean) this.previousState.getValue()).booleanValue() && !value) {
            FocusTarget.clear(this.focusTarget);
        }
        // This runs on every call, even when focus is not cleared, so each value is compared with
        // the one before it; for example, true then false clears focus if activeState is true.
        this.previousState.setValue(Boolean.valueOf(value));
        return Unit.INSTANCE;
    }
}
