/*
 * Suspend lambda that hides a captured SheetState. invoke makes a fresh copy through create and
 * runs its body at once, returning Unit. invokeSuspend hides the sheet and returns Unit directly,
 * never the suspended marker.
 */
package app.checkout;

import compose.sheet.SheetState;
import coroutine.context.Continuation;
import coroutines2.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class SheetHideCoroutine extends SuspendLambda implements Function2 {
    public final SheetState $sheetState;

    public SheetHideCoroutine(SheetState sheetState, Continuation continuation) {
        super(2, continuation);
        this.$sheetState = sheetState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the captured sheet and the new continuation are
        // kept.
        return new SheetHideCoroutine(this.$sheetState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SheetHideCoroutine coroutine = (SheetHideCoroutine) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        SheetState.hide(this.$sheetState);
        return Unit.INSTANCE;
    }
}
