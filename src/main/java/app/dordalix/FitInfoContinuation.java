/*
 * Keeps the suspend state of MinoNiaFitInfoViewModel.fetchFitInfo: the view model, the last
 * resumed value and a label. invokeSuspend stores the value, sets the label's top bit with
 * Integer.MIN_VALUE, leaving its lower bits intact, and re-enters fetchFitInfo with this
 * continuation and a null second argument.
 */
package app.dordalix;

import coroutines2.ContinuationBase;

import de.fenrorel.lounge.dordalix.ui.MinoNiaFitInfoViewModel;

public final class FitInfoContinuation extends ContinuationBase {
    public final MinoNiaFitInfoViewModel $viewModel;
    public Object result;
    public int label;

    public FitInfoContinuation(MinoNiaFitInfoViewModel viewModel, ContinuationBase continuation) {
        super(continuation);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MinoNiaFitInfoViewModel.fetchFitInfo(this.$viewModel, null, this);
    }
}
