/*
 * Composable lambda that redraws the sign-on scaffold with the UI model, the loading, enabled and
 * visible flags, seven click callbacks and a ComposeState it captured. invoke forwards every
 * captured value to SignOnScreenKt.SignOnScaffold along with the composer and recomputed flags.
 */
package app.authentication.sso;

import androidx.compose.runtime.Composer;
import compose.ComposeState;
import functions.Function0;
import functions.Function2;
import kotlin.Unit;

public final class SignOnAuthViewContent implements Function2 {
    public final int $changed;
    public final boolean enabled;
    public final Function0 onBackClick;
    public final Function0 onCloseClick;
    public final Function0 onEmailClick;
    public final Function0 onFacebookClick;
    public final Function0 onGoogleClick;
    public final Function0 onRegisterClick;
    public final Function0 onTermsClick;
    public final boolean loading;
    public final SignOnAuthUiModel viewModel;
    public final ComposeState theme;
    public final boolean visible;

    /**
     * The seven callbacks are all Function0, so swapping two arguments compiles but wires a button
     * to the wrong action; keep the constructor order, the field assignments and the
     * SignOnScaffold call in step.
     */
    public SignOnAuthViewContent(SignOnAuthUiModel signOnAuthUiModel, boolean loading, boolean enabled, boolean visible, Function0 onBackClick, Function0 onFacebookClick, Function0 onGoogleClick, Function0 onEmailClick, Function0 onRegisterClick, Function0 onTermsClick, Function0 onCloseClick, ComposeState composeState, int changed) {
        this.viewModel = signOnAuthUiModel;
        this.loading = loading;
        this.enabled = enabled;
        this.visible = visible;
        this.onBackClick = onBackClick;
        this.onFacebookClick = onFacebookClick;
        this.onGoogleClick = onGoogleClick;
        this.onEmailClick = onEmailClick;
        this.onRegisterClick = onRegisterClick;
        this.onTermsClick = onTermsClick;
        this.onCloseClick = onCloseClick;
        this.theme = composeState;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORs 1 into the captured $changed and passes it through b_2.B to get the flags given to
        // the scaffold.
        int updatedChanged = androidx.compose.runtime.b_2.B(this.$changed | 1);
        SignOnAuthUiModel signOnAuthUiModel = this.viewModel;
        boolean loading = this.loading;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        Function0 onBackClick = this.onBackClick;
        Function0 onFacebookClick = this.onFacebookClick;
        Function0 onGoogleClick = this.onGoogleClick;
        Function0 onEmailClick = this.onEmailClick;
        Function0 onRegisterClick = this.onRegisterClick;
        Function0 onTermsClick = this.onTermsClick;
        Function0 onCloseClick = this.onCloseClick;
        ComposeState composeState = this.theme;
        // The arguments follow SignOnScaffold's parameter order, back, Facebook, Google, email,
        // register, terms, close, which differs from the field declaration order.
        SignOnScreenKt.SignOnScaffold(signOnAuthUiModel, loading, enabled, visible, onBackClick, onFacebookClick, onGoogleClick, onEmailClick, onRegisterClick, onTermsClick, onCloseClick, composeState, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
