/*
 * Compose content for the sign-on fragment, switched on variant. Variant 0 reads the view model,
 * toolbar flag and modal flag from the fragment and renders SignOnAuthScreen with a callback that
 * is reused across calls unless the fragment check requests a new one. Other variants wrap a
 * variant-0 instance in AppTheme, so the themed entry point and the inner screen share one class.
 */
package app.authentication.sso;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;
import composable.ComposableLambdaFactory;
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthFragment;
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel;
import functions.Function0;
import functions.Function2;
import kotlin.Unit;
import lambdas.IndexedLambda;
import kotlin.reflect.KProperty;
import theme.AppThemeKt;

/** Variant 0 renders the sign-on screen; other variants wrap variant 0 in the app theme. */
public final class SignOnAuthFragmentContent implements Function2 {
    public final int variant;
    public final SignOnAuthFragment this$0;

    public SignOnAuthFragmentContent(SignOnAuthFragment signOnAuthFragment, int variant) {
        this.variant = variant;
        this.this$0 = signOnAuthFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        SignOnAuthFragment fragment = this.this$0;
        // Any variant other than 0 takes the themed default branch.
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // When the low two bits of the second argument equal 2 and z() on the composer
                    // is true, it calls Q() and returns unit without rendering; with any other bit
                    // pattern it always renders.
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        if (((r_2) composer).z()) {
                            ((r_2) composer).Q();
                            return unit;
                        }
                    }
                    SignOnAuthFragmentFactory companion = SignOnAuthFragment.Companion;
                    SignOnAuthViewModel viewModel = fragment.getViewModel();
                    // Index 2 is the property the factory writes the showToolbar flag to, so both
                    // sides must keep the same index.
                    KProperty kProperty = SignOnAuthFragment.delegatedProperties[2];
                    boolean showToolbar = (Boolean) fragment.showToolbarDelegate.getValue(fragment, kProperty);
                    boolean isModal = fragment.isModal();
                    r_2 composerImpl = (r_2) composer;
                    composerImpl.V(5004770);
                    boolean changed = composerImpl.h(fragment);
                    Object rememberedValue = composerImpl.K();
                    // The value from K() is reused as the callback unless h(fragment) is true or
                    // that value is l_2.a; then a new IndexedLambda over the fragment replaces it
                    // and is passed to f0.
                    if (changed || rememberedValue == androidx.compose.runtime.l_2.a) {
                        rememberedValue = new IndexedLambda(19, fragment);
                        composerImpl.f0(rememberedValue);
                    }
                    Function0 callback = (Function0) rememberedValue;
                    composerImpl.p(false);
                    // The final 0 is passed as SignOnAuthScreen's changed flags.
                    SignOnScreenKt.SignOnAuthScreen(viewModel, showToolbar, isModal, callback, composerImpl, 0);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        if (((r_2) composer).z()) {
                            ((r_2) composer).Q();
                            return unit;
                        }
                    }
                    // Renders the variant-0 content inside AppTheme, created through
                    // rememberComposableLambda with a fixed key and the same fragment.
                    AppThemeKt.AppTheme(false, ComposableLambdaFactory.rememberComposableLambda(1798086807, new SignOnAuthFragmentContent(fragment, 0), composer), composer, 48);
                    return unit;
                }
        }
    }
}
