package app.lounge.actions;

import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel;

public interface CategoryTabController {
    /**
     * Both methods take the same binding context; loading also takes a continuation last.
     */
    boolean canLoadTab(final ListenerBase bindingContext);

    Object loadCategoryTab(final CategoryTabViewModel model, final ListenerBase bindingContext, final Ki.d_2 continuation);
}
