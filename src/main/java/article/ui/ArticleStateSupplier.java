/*
 * Reads one value from a list state, chosen by kind. Kind 0 reports whether the list sits at its
 * very top, kind 1 returns the visible items, and any other kind returns the whole layout info.
 */
package article.ui;

import app.compose4.LazyItemsSource;

import functions.Function0;

public final class ArticleStateSupplier implements Function0 {

    public final LazyItemsSource state;
    public final int kind;

    public ArticleStateSupplier(LazyItemsSource state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default: {
                return state.getLayoutInfo();
            }
            case 0: {
                LazyItemsSource articleState = state;
                // True only when the first index and the scroll offset are both 0; for example,
                // index 0 with offset 12 gives false.
                return articleState.scrollPosition.index.getIntValue() == 0 &&
                        articleState.scrollPosition.scrollOffset.getIntValue() == 0;
            }
            case 1:
                return state.getLayoutInfo().visibleItems;
        }
    }
}
