/*
 * A Compose content lambda bound to a SortingFilterFragment. Any non-zero type wraps its content
 * in AppTheme, passing a new type-0 instance of this class as that content. Type 0 draws the
 * sorting list from the fragment's view model, and each call returns Unit.
 */
package app.filters2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;
import composables.ComposableLambdaFactory;
import de.fenrorel.lounge.filters.ui.SortingFilterViewModel;
import functions.Lambda2;
import app.helpers.SharedHelpers;
import kotlin.Unit;
import theme.AppThemeKt;

public final class SortingFilterComposable implements Lambda2 {
    public final int type;
    public final SortingFilterFragment viewModelOwner;

    public SortingFilterComposable(SortingFilterFragment sortingFilterFragment, int type) {
        this.type = type;
        this.viewModelOwner = sortingFilterFragment;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Unit unit = Unit.INSTANCE;
        SortingFilterFragment sortingFilterFragment = this.viewModelOwner;
        switch (this.type) {
            case 0:
                Composer composer = (Composer) composerObject;
                // Only the low two bits of changed are tested: when they equal 2, as for changed 6
                // (binary 110), and the composer is skipping, the group is skipped and nothing is
                // drawn.
                if ((((Number) changed).intValue() & 3) == 2) {
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                int zero = SortingFilterFragment.ZERO;
                SharedHelpers.SortingFilterList((SortingFilterViewModel) sortingFilterFragment.viewModel2.getValue(), composer, 0);
                break;
            default:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) == 2) {
                    r_2 composerImpl2 = (r_2) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        break;
                    }
                }
                // The inner lambda takes the type-0 branch above, so the themed content is the
                // sorting list.
                AppThemeKt.AppTheme(false, ComposableLambdaFactory.composableLambda(1255994031, new SortingFilterComposable(sortingFilterFragment, 0), composer2), composer2, 48);
                break;
        }
        return unit;
    }
}
