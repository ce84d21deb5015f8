/*
 * Swaps the view model's state for a copy$default copy of the current SolnoMexUiModel, using mask
 * 3071 and true at the eleventh argument after the model. It retries compareAndSet until the swap
 * lands, then completes without suspending. It differs from SolnoMexStateClearLoop only in that
 * true.
 */
package app.categorytab;

import app.campaign.SolnoMexUiModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import de.fenrorel.lounge.solnomex.ui.SolnoMexViewModel;
import coroutine.context.Continuation;
import coroutines2.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import functions.Function2;

public final class SolnoMexStateEnableLoop extends SuspendLambda implements Function2 {
    public final SolnoMexViewModel model;

    public SolnoMexStateEnableLoop(SolnoMexViewModel model, Continuation p2) {
        this.model = model;
        super(2, p2);
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        return new SolnoMexStateEnableLoop(this.model, p2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SolnoMexStateEnableLoop enableLoop = ((SolnoMexStateEnableLoop) create(((CoroutineScope) p1), ((Continuation) p2)));
        Unit unit = Unit.INSTANCE;
        enableLoop.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p2) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(p2);
        // Read once; each retry fetches a fresh value and rebuilds the copy from it, so a
        // concurrent update is kept rather than lost.
        MutableStateFlow state = this.model.state;
        Object value;
        // Retry until the state update is applied atomically
        while (!state.compareAndSet(value = state.getValue(), SolnoMexUiModel.copy$default(((SolnoMexUiModel) value), null, null, false, false, null, null, null, false, null, false, true, null, 3071))) {}
        // Returned only after the swap succeeded.
        return Unit.INSTANCE;
    }
}
