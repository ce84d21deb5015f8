/*
 * Continuation for SolnoMexViewModel.refresh. On resumption it records the result, sets bit 31 of
 * label and calls refresh again with false and itself.
 */
package app.categorytab;

import de.fenrorel.lounge.solnomex.ui.SolnoMexViewModel;

import coroutines2.ContinuationBase;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SolnoMexRefreshContinuation extends ContinuationBase {
    public boolean savedFlag;
    public int label;
    public final SolnoMexViewModel model;
    public Object result;

    public SolnoMexRefreshContinuation(SolnoMexViewModel model, ContinuationBase continuation) {
        this.model = model;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        this.label |= 0x80000000;
        p1 = SolnoMexViewModel.refresh(this.model, false, this);
        // The suspended marker goes back unchanged so the caller keeps waiting; any other value is
        // wrapped in a new Result.
        if(p1 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return p1;
        }

        return new Result(p1);
    }
}
