/*
 * Continuation for loadItems: resuming stores the value, sets the top bit of resultState and calls
 * loadItems on the model again, passing this object.
 */
package app.catalog2;

import de.fenrorel.lounge.catalog.ui.SemanticArticlesCatalogViewModel;

public final class SemanticArticlesContinuation extends Mi.c_2 {
    public Object result;
    public int resultState;
    public final SemanticArticlesCatalogViewModel model;

    public SemanticArticlesContinuation(SemanticArticlesCatalogViewModel model, Mi.c_2 continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return this.model.loadItems(this);
    }
}
