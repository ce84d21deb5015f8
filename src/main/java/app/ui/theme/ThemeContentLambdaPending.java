/*
 * Runs one of four composable calls as a two-argument function, chosen by kind. invoke takes the
 * composer as its first argument and ignores the second. It casts value to the type the chosen
 * call expects and passes it on together with flag.
 */
package app.ui.theme;

import app.auth.sso.SsoComposables;

import app.campaign.UspBarUiModel;

import app.compose3.PromoBanner;

import app.contextmenu.ContextMenuModel;

import androidx.compose.runtime.m_2;

import kotlin.Unit;

import state.ComposeState;

import search.ui.SearchComposables;

import functions.Function2;

// Kinds of ThemeContentLambda that no file builds (RippleDefaults builds kind 0), with their
// constructor: moved text unchanged out of the build; each returns once a caller builds its kind.
public final class ThemeContentLambdaPending implements Function2 {
    public final int kind;
    public final Object value;
    public final boolean flag;

    /**
     * The kind comes from the last argument; value and flag are kept for invoke.
     */
    public ThemeContentLambdaPending(Object obj, boolean z, int i, int i2) {
        this.kind = i2;
        this.value = obj;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        // Kinds 1 to 3 select their own call; every other kind, 0 included, falls to default,
        // where value must be a String or the cast throws ClassCastException.
        switch (this.kind) {
            case 1:
                m_2 composer = (m_2) obj;
                changed = androidx.compose.runtime.b_2.B(1);
                PromoBanner.AnimatedBanner((UspBarUiModel) this.value, this.flag, composer, changed);
                return Unit.INSTANCE;
            case 2:
                m_2 composer2 = (m_2) obj;
                changed = androidx.compose.runtime.b_2.B(1);
                SsoComposables.ContextMenuContent((ContextMenuModel) this.value, this.flag, composer2, changed);
                return Unit.INSTANCE;
            case 3:
                m_2 composer3 = (m_2) obj;
                changed = androidx.compose.runtime.b_2.B(1);
                // Here flag comes before value, unlike the other calls.
                SearchComposables.fadingVisibility(this.flag, (ComposeState) this.value, composer3, changed);
                return Unit.INSTANCE;
            default:
                m_2 composer4 = (m_2) obj;
                changed = androidx.compose.runtime.b_2.B(1);
                com.bumptech.glide.d_2.c((String) this.value, this.flag, composer4, changed);
                return Unit.INSTANCE;
        }
    }
}
