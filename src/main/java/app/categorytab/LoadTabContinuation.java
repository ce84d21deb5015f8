/*
 * Resumes CategoryTabViewModel.loadTab. invokeSuspend stores the delivered result, ORs the sign
 * bit into label while keeping its low bits, and calls loadTab again with itself, so loadTab
 * continues from its saved state.
 */
package app.categorytab;

import coroutines2.ContinuationBase;
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel;

public final class LoadTabContinuation extends ContinuationBase {

    public final CategoryTabViewModel viewModel;
    public Object result;
    public int label;

    public LoadTabContinuation(CategoryTabViewModel viewModel, ContinuationBase continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CategoryTabViewModel.loadTab(viewModel, null, false, this);
    }
}
