/*
 * Continuation for a suspended SearchViewModel.search. When resumed it stores the result, marks
 * the label and calls search again with the same view model and itself.
 */
package app.search;

import de.fenrorel.lounge.search.ui.SearchViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchViewModelContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final SearchViewModel viewModel;

    public SearchViewModelContinuation(SearchViewModel searchViewModel, Continuation continuation) {
        this.viewModel = searchViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit so the resumed search sees a marked label, for example label 1 becomes
        // Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        // Null is passed in the middle position, so on resumption search gets its state from this
        // continuation and not from that argument.
        return SearchViewModel.search(this.viewModel, null, this);
    }
}
