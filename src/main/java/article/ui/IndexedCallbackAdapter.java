/*
 * Turns an int argument into an article click event that also carries a fixed index and article,
 * then passes that event to the callback.
 */
package article.ui;

import app.catalog.uimodel.CatalogArticleUiModel;

import catalog.event.ArticleClickEvent;

import functions.Function1;

import kotlin.Unit;

public final class IndexedCallbackAdapter implements Function1 {

    public final Function1 callback;

    public final int index;

    public final CatalogArticleUiModel source;

    /**
     * The int given first becomes the fixed index that goes into every event.
     */
    public IndexedCallbackAdapter(int n, Function1 function1, CatalogArticleUiModel article) {
        this.callback = function1;
        this.index = n;
        this.source = article;
    }

    @Override
    public final Object invoke(Object object) {
        int n = ((Number)object).intValue();
        // The stored index comes first and the incoming number second; for example, index 3
        // invoked with 7 yields an event built from (3, 7, article).
        ArticleClickEvent article = new ArticleClickEvent(this.index, n, this.source);
        callback.invoke(article);
        return Unit.INSTANCE;
    }
}
