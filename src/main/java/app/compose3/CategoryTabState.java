/*
 * Immutable holder that groups a category tab view model, its campaign list, a list measuring
 * state, a tab listener and an int of flags so they travel together; it has no behaviour and sets
 * each field once in the constructor.
 */
package app.compose3;

import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel;

import lazygrid.LazyLayoutMeasurer;
import listeners.TabListener;
import kotlinx.collections.immutable.ImmutableList;

public final class CategoryTabState {
    public final int flags;
    public final TabListener tabListener;
    public final CategoryTabViewModel viewModel;
    public final LazyLayoutMeasurer listState;
    public final ImmutableList campaigns;

    public CategoryTabState(CategoryTabViewModel viewModel, ImmutableList campaigns, LazyLayoutMeasurer listState, TabListener tabListener, int flags) {
        this.viewModel = viewModel;
        this.campaigns = campaigns;
        this.listState = listState;
        this.tabListener = tabListener;
        this.flags = flags;
    }
}
