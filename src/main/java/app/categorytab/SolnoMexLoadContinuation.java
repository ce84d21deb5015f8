/*
 * Continuation for a suspended SolnoMexViewModel.loadPage call. On resumption it records the
 * result, sets bit 31 of label, re-enters loadPage with itself and returns whatever loadPage
 * returns.
 */
package app.categorytab;

import de.fenrorel.lounge.solnomex.ui.SolnoMexViewModel;

import coroutines2.ContinuationBase;

public final class SolnoMexLoadContinuation extends ContinuationBase {
    public int label;
    public final SolnoMexViewModel model;
    public Object result;

    public SolnoMexLoadContinuation(SolnoMexViewModel model, ContinuationBase continuation) {
        this.model = model;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object p2) {
        this.result = p2;
        this.label |= 0x80000000;
        return SolnoMexViewModel.loadPage(this.model, this);
    }
}
