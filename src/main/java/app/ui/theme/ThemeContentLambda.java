package app.ui.theme;

import app.auth.sso.SsoComposables;

import app.campaign.UspBarUiModel;

import app.compose3.PromoBanner;

import app.contextmenu.ContextMenuModel;

import androidx.compose.runtime.m_2;

import kotlin.Unit;

import composables.ComposableLambda;

import state.ComposeState;

import search.ui.SearchComposables;

import functions.Function2;

/**
 * Recomposition entry for several composables, chosen by {@code kind}.
 */
public final class ThemeContentLambda implements Function2 {
    public final int kind;
    public final Object value;
    public final boolean flag;

    public ThemeContentLambda(Object obj, boolean z, int i, int i2) {
        this.kind = i2;
        this.value = obj;
        this.flag = z;
    }

    public ThemeContentLambda(boolean z, Object obj, int i, int i2) {
        this.kind = i2;
        this.flag = z;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        // obj is the composer. Kind 0 replays RippleButton and passes 49 to B; every other kind
        // passes 1. Kind 4 and any unknown kind reach default.
        switch (this.kind) {
            case 0:
                m_2 contentComposer = (m_2) obj;
                changed = androidx.compose.runtime.b_2.B(49);
                // value must match the kind: ComposableLambda for 0, UspBarUiModel for 1,
                // ContextMenuModel for 2, ComposeState for 3, String otherwise. A mismatch throws
                // ClassCastException.
                ComposableLambda content = (ComposableLambda) this.value;
                RippleDefaults.RippleButton(this.flag, content, contentComposer, changed);
                return Unit.INSTANCE;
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
