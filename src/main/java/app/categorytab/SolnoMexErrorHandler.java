/*
 * Suspend lambda receiving a Throwable that passes it to the view model's handleError with false
 * and then completes with Unit without suspending. create keeps the Throwable on a new instance,
 * and invokeSuspend casts it back before the call.
 */
package app.categorytab;

import de.fenrorel.lounge.solnomex.ui.SolnoMexViewModel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines2.SuspendLambda;
import functions.Function2;
import coroutine.context.Continuation;

public final class SolnoMexErrorHandler extends SuspendLambda implements Function2 {
    public final SolnoMexViewModel model;
    /**
     * Set by create; invokeSuspend casts it to Throwable.
     */
    public Object error;

    public SolnoMexErrorHandler(SolnoMexViewModel model, Continuation p2) {
        this.model = model;
        super(2, p2);
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        SolnoMexErrorHandler errorHandler = new SolnoMexErrorHandler(this.model, p2);
        errorHandler.error = p1;
        return errorHandler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast here makes a non-Throwable argument fail before any handler instance is
        // created.
        SolnoMexErrorHandler errorHandler = ((SolnoMexErrorHandler) create(((Throwable) p1), ((Continuation) p2)));
        Unit unit = Unit.INSTANCE;
        errorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p2) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(p2);
        Throwable error = (Throwable) this.error;
        // The second argument is always false on this path.
        this.model.handleError(error, false);
        return Unit.INSTANCE;
    }
}
