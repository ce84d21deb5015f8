/*
 * Adapts an empty-search-results view to a two-argument function. Each call casts the first
 * argument to `m_2` and calls the view's `Content` with it and `b_2.B(1)`. The second argument is
 * unboxed but does not affect the call.
 */
package catalog.ui;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;

import de.fenrorel.lounge.catalog.ui.view.EmptySearchResultsView;

import functions.Function2;

import kotlin.Unit;

 public final class EmptySearchResultsContent implements Function2 {

    public final EmptySearchResultsView view;
    public final int kind;

    /**
     * The middle int is not stored. Only the third argument becomes `kind`.
     */
    public EmptySearchResultsContent(EmptySearchResultsView emptySearchResultsView , int i, int i2) {
        kind = i2;
        view = emptySearchResultsView;
    }


    @Override
    public Object invoke(Object objPart1, Object objPart2) {
        Object invokeRet = Unit.INSTANCE;
        EmptySearchResultsView emptySearchResultsView = this.view;
        int i = this.kind;
        m_2 m = (m_2) objPart1;
        ((Integer) objPart2).intValue();

        int i2 = EmptySearchResultsView.stability;
        // Kind 0 and every other value reach the same `Content` call, so `kind` does not change
        // what this method does.
        switch (i) {
            case 0:
                
                
                int validatedFlag = 1;
                emptySearchResultsView.Content(m, b_2.B(validatedFlag));
                break;
            default:
                int validatedFlag2 = 1;
                emptySearchResultsView.Content(m, b_2.B(validatedFlag2));
                
        }
        
        return invokeRet;
    }
}
