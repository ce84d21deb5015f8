/*
 * Two-case composable function bound to an AdapterLookup whose viewModel yields a
 * MinoNiaFitInfoViewModel. Case 0 renders the size selection for that view model. Any other kind
 * wraps a new kind-0 instance, through ComposableLambdaFactory.rememberLambda, inside
 * AppTheme.wrap, so the outer call themes the inner one. Both cases call Q() instead of rendering
 * when the low two bits of the changed number equal 2 and z() returns true.
 */
package app.dordalix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;

import composable.ComposableLambdaFactory;

import de.fenrorel.lounge.dordalix.ui.MinoNiaFitInfoViewModel;

import functions.Function2;

import kotlin.Unit;

import theme.AppTheme;

import uiutil.ComposeUtils;

public final class FitInfoComposable implements Function2 {
    public final int kind;
    public final AdapterLookup adapterLookup;

    public FitInfoComposable(AdapterLookup adapterLookup, int kind) {
        this.kind = kind;
        this.adapterLookup = adapterLookup;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                r_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
                    composerImpl.Q();
                } else {
                    // The view model is fetched through viewModel.getValue() each time this branch
                    // renders; this object does not keep its own copy.
                    ComposeUtils.composeSizeSelection((MinoNiaFitInfoViewModel) this.adapterLookup.viewModel.getValue(), composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                r_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
                    composerImpl.Q();
                } else {
                    // A fresh kind-0 instance on the same lookup is built on every pass; the first
                    // number is the key handed to rememberLambda.
                    AppTheme.wrap(false, ComposableLambdaFactory.rememberLambda(-1865728439, new FitInfoComposable(this.adapterLookup, 0), composer), composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
