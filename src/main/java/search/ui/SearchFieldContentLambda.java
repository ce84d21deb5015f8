/*
 * Captures the arguments of one call to SearchComposables.SearchField (variant 0) or
 * SimilarArticlesCarouselView.Content (variant 1), and repeats that call on each invoke with the
 * composer passed in. The constructor used fixes the variant. The shared Object fields are cast
 * back to the types that target expects, so each field is read only by the branch matching its
 * constructor. The incoming changed argument is only type-checked; the stored changed value, with
 * its low bit set, goes through b_2.B instead.
 */
package search.ui;

import cards.ViewCompanion;

import carousel.CarouselUiState;

import de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselView;
import de.fenrorel.lounge.search.ui.compose.SearchFieldState;

/** Recomposition entry that re-invokes the search field or the similar articles carousel. */
public final class SearchFieldContentLambda implements Ti.e_2 {
    /**
     * 0 comes from the String constructor and 1 from the carousel constructor; invoke treats
     * anything but 0 as the carousel.
     */
    public final int variant;
    public final Object target;
    public final Object data;
    public final Object state;
    public final kotlin.b_2 callback;
    public final Ti.c_2 onEvent;
    public final Object extra;
    public final int changed;

    /**
     * Variant 1 constructor: state and extra are both Ti.a_2 and callback is Ti.e_2, matching the
     * casts in the default branch of invoke.
     */
    public SearchFieldContentLambda(int changed, Ti.a_2 state, Ti.a_2 extra, Ti.c_2 onEvent, Ti.e_2 callback,
            SimilarArticlesCarouselView target, CarouselUiState data) {
        variant = 1;
        this.target = target;
        this.data = data;
        this.state = state;
        this.callback = callback;
        this.onEvent = onEvent;
        this.extra = extra;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        kotlin.v_2 unit = kotlin.v_2.a;
        Object extra = this.extra;
        kotlin.b_2 callback = this.callback;
        Object state = this.state;
        Object data = this.data;
        Object target = this.target;
        int changed = this.changed;
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
                    ((Integer) changedObject).getClass();
                    // Setting the low bit means a stored changed of 4 reaches b_2.B as 5.
                    int updatedChanged = androidx.compose.runtime.b_2.B(changed | 1);
                    String query = (String) target;
                    String hint = (String) data;
                    Ti.c_2 onChange = (Ti.c_2) callback;
                    r0.q_2 modifier = (r0.q_2) extra;
                    SearchComposables.SearchField(query, hint, (SearchFieldState) state, onEvent, onChange, modifier,
                            composer, updatedChanged);
                    return unit;
                }
            default:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
                    ((Integer) changedObject).intValue();
                    ViewCompanion companion = SimilarArticlesCarouselView.Companion;
                    int updatedChanged = androidx.compose.runtime.b_2.B(changed | 1);
                    ((SimilarArticlesCarouselView) target).Content((CarouselUiState) data, (Ti.a_2) state,
                            (Ti.e_2) callback, onEvent, (Ti.a_2) extra, composer, updatedChanged);
                    return unit;
                }
        }
    }

    /**
     * Variant 0 constructor: target holds the query, data the hint, callback the change handler
     * and extra the modifier.
     */
    public SearchFieldContentLambda(String target, String data, SearchFieldState state, Ti.c_2 onEvent,
            Ti.c_2 callback, r0.q_2 extra, int changed) {
        variant = 0;
        this.target = target;
        this.data = data;
        this.state = state;
        this.onEvent = onEvent;
        this.callback = callback;
        this.extra = extra;
        this.changed = changed;
    }
}
