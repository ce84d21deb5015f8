/*
 * Composable content for the search fragment, with two modes chosen by an int. Mode 0 shows the
 * search screen with the fragment's view model. The other mode passes a new mode 0 instance for
 * the same fragment as content to RippleButton. Both branches share the same skip check on the
 * changed flags.
 */
package app.search;

import androidx.compose.foundation.layout.o0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import app.compose.ComposableLambdaFactory;
import search.ui.SearchComposables;
import app.ui.theme.RippleDefaults;

import de.fenrorel.lounge.search.ui.SearchFragment;
import de.fenrorel.lounge.search.ui.SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchScreenContent implements Function2 {

    public final int mode;

    public final SearchFragment fragment;

    public SearchScreenContent(SearchFragment searchFragment, int mode) {
        this.mode = mode;
        this.fragment = searchFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Mode 0 draws the search screen itself; any other mode wraps mode 0 in the theme.
        switch (this.mode) {
            case 0:
                m_2 composer = (m_2) composerArg;
                // If the low two bits of changed equal 2, the body is skipped when z on the
                // composer returns true, and Q is called instead. For example, changed 6 has low
                // bits 2 and may skip, while changed 1 has low bits 1 and always draws.
                if ((((Number) changedArg).intValue() & 3) != 2 || !((r_2) composer).z()) {
                    SearchFragment searchFragment = this.fragment;
                    SearchComposables.SearchScreen(o0_2.c, (SearchViewModel) searchFragment.viewModel.getValue(), composer, 6);
                } else {
                    ((r_2) composer).Q();
                }
                return Unit.INSTANCE;
            default:
                m_2 themeComposer = (m_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((r_2) themeComposer).z()) {
                    // The fixed key 1471590749 and a fresh mode 0 lambda go to the factory, and 48
                    // is passed as flags unchanged.
                    RippleDefaults.RippleButton(false, ComposableLambdaFactory.create(1471590749, new SearchScreenContent(this.fragment, 0), themeComposer), themeComposer, 48);
                } else {
                    ((r_2) themeComposer).Q();
                }
                return Unit.INSTANCE;
        }
    }
}
