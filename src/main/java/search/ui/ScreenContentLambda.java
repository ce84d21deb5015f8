/*
 * Draws one of five blocks that capture no data. These are an image with a Spacing.medium
 * modifier, a sample search bar, a title text styled from the theme, a tinted vector icon and a
 * sample category card. Each branch first checks the changed bits and calls Q instead of drawing
 * when they allow it. Callbacks for the bar, the title semantics and the card are made only when K
 * returns the l_2.a sentinel and are then passed to f0. Any other value from K is reused.
 */
package search.ui;

import actions.ActionLambdas;

import callbacks.ArgumentLambdas;

import app.functions.O_2;

import androidx.compose.runtime.S_2;
import androidx.compose.runtime.V0_2;

import dimens.Spacing;

import compose.sheet.internal.N_2;
import compose.sheet.internal.V1_2;

import theme.AppColors;
import theme.AppTypography;
import theme.ThemeLocals;

/** Static composable content of the search screen; {@link #variant} selects which block is drawn. */
public final class ScreenContentLambda implements Ti.e_2 {
    /**
     * One shared instance per variant 0 to 4. Since variant is the only state, these five cover
     * every block.
     */
    public static final ScreenContentLambda IconContent = new ScreenContentLambda(0);
    public static final ScreenContentLambda SearchBarSample = new ScreenContentLambda(1);
    public static final ScreenContentLambda TitleText = new ScreenContentLambda(2);
    public static final ScreenContentLambda VectorIcon = new ScreenContentLambda(3);
    /**
     * Variant 4 reaches the default branch, as would any value above 3 or below 0 passed to the
     * public constructor.
     */
    public static final ScreenContentLambda CategoryCardSample = new ScreenContentLambda(4);
    public final int variant;

    public ScreenContentLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
                    androidx.compose.runtime.r_2 skippingComposer;
                    // Q is called only when the low two bits of changed equal 2 and z returns
                    // true. For example, changed 2 or 6 consults z, while 0, 1 or 3 always draws.
                    if ((((Number) changedObject).intValue() & 3) == 2
                            && (skippingComposer = (androidx.compose.runtime.r_2) composer).z()) {
                        skippingComposer.Q();
                    } else {
                        // Draws from G4.l_2.O for a fixed resource id. The d_2.A modifier gets
                        // Spacing.medium as its first size and zeros in the next three.
                        N_2.b(G4.l_2.O(2131231231, 0, composer), null,
                                androidx.compose.foundation.layout.d_2.A(r0.n_2.b, Spacing.medium, 0.0F, 0.0F, 0.0F, 14),
                                0L, composer, 48, 8);
                    }
                    return kotlin.v_2.a;
                }
            case 1:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
                    androidx.compose.runtime.r_2 skippingComposer;
                    if ((((Number) changedObject).intValue() & 3) == 2
                            && (skippingComposer = (androidx.compose.runtime.r_2) composer).z()) {
                        skippingComposer.Q();
                    } else {
                        // Search bar sample: ArgumentLambdas 15 and 16 become the query change and
                        // search callbacks.
                        androidx.compose.runtime.r_2 impl = (androidx.compose.runtime.r_2) composer;
                        impl.V(1849434622);
                        Object remembered = impl.K();
                        S_2 empty = androidx.compose.runtime.l_2.a;
                        if (remembered == empty) {
                            remembered = new ArgumentLambdas(15);
                            impl.f0(remembered);
                        }
                        Ti.c_2 onQueryChange = (Ti.c_2) remembered;
                        // w2.a_2.h runs between the two lookups with the same constant 1849434622
                        // given to V, and its result is tested against the same sentinel.
                        Object secondRemembered = w2.a_2.h(impl, false, 1849434622);
                        if (secondRemembered == empty) {
                            secondRemembered = new ArgumentLambdas(16);
                            impl.f0(secondRemembered);
                        }
                        Ti.c_2 onSearch = (Ti.c_2) secondRemembered;
                        impl.p(false);
                        // The query is the fixed text "jeans". Both trailing booleans are false,
                        // and the modifier uses Spacing.medium and Spacing.small.
                        SearchBarComposables.SearchBar("jeans", onQueryChange, onSearch,
                                androidx.compose.foundation.layout.d_2.x(r0.n_2.b, Spacing.medium, Spacing.small),
                                null, null, false, false, impl, 438, 240);
                    }
                    return kotlin.v_2.a;
                }
            case 2:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
                    androidx.compose.runtime.r_2 skippingComposer;
                    if ((((Number) changedObject).intValue() & 3) == 2
                            && (skippingComposer = (androidx.compose.runtime.r_2) composer).z()) {
                        skippingComposer.Q();
                    } else {
                        // Title branch: the text comes from a string resource and is styled by
                        // O_2.a from the theme body style and the theme textColor.
                        String title = I0.d_2.N(composer, 2131952654);
                        V0_2 typographyLocal = ThemeLocals.LocalTypography;
                        androidx.compose.runtime.r_2 impl = (androidx.compose.runtime.r_2) composer;
                        O_2 bodyStyle = ((AppTypography) impl.j(typographyLocal)).body;
                        impl.V(-1903421628);
                        O_2 style = O_2.a(bodyStyle, ((AppColors) impl.j(ThemeLocals.LocalColors)).textColor, 0L, null,
                                null, 0L, null, 0L, null, 16777214);
                        impl.p(false);
                        r0.n_2 modifier = r0.n_2.b;
                        impl.V(1849434622);
                        Object remembered = impl.K();
                        // ArgumentLambdas(17) is made only when K returns the sentinel, and is
                        // applied to the modifier through Y0.m_2.b with false.
                        if (remembered == androidx.compose.runtime.l_2.a) {
                            remembered = new ArgumentLambdas(17);
                            impl.f0(remembered);
                        }
                        Ti.c_2 semantics = (Ti.c_2) remembered;
                        impl.p(false);
                        V1_2.a(title, Y0.m_2.b(modifier, false, semantics), 0L, 0L, null, 0L, null, null, 0L, 0, false,
                                0, 0, style, impl, 0, 0, 65532);
                    }
                    return kotlin.v_2.a;
                }
            case 3:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
                    androidx.compose.runtime.r_2 skippingComposer;
                    if ((((Number) changedObject).intValue() & 3) == 2
                            && (skippingComposer = (androidx.compose.runtime.r_2) composer).z()) {
                        skippingComposer.Q();
                    } else {
                        // Icon branch: the image comes from Yj.d_2.z, the description from a
                        // string resource and the tint from the theme iconColor.
                        E0.f_2 icon = Yj.d_2.z();
                        V0_2 colorsLocal = ThemeLocals.LocalColors;
                        long tint = ((AppColors) ((androidx.compose.runtime.r_2) composer).j(colorsLocal)).iconColor;
                        N_2.c(icon, I0.d_2.N(composer, 2131952068), null, tint, composer, 0, 4);
                    }
                    return kotlin.v_2.a;
                }
            default:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
                    androidx.compose.runtime.r_2 skippingComposer;
                    if ((((Number) changedObject).intValue() & 3) == 2
                            && (skippingComposer = (androidx.compose.runtime.r_2) composer).z()) {
                        skippingComposer.Q();
                    } else {
                        // Category card sample: two separate ActionLambdas(23) instances, each
                        // made only when its own lookup returns the sentinel.
                        r0.n_2 modifier = r0.n_2.b;
                        androidx.compose.runtime.r_2 impl = (androidx.compose.runtime.r_2) composer;
                        impl.V(1849434622);
                        Object remembered = impl.K();
                        S_2 empty = androidx.compose.runtime.l_2.a;
                        if (remembered == empty) {
                            remembered = new ActionLambdas(23);
                            impl.f0(remembered);
                        }
                        Ti.a_2 onClick = (Ti.a_2) remembered;
                        Object secondRemembered = w2.a_2.h(impl, false, 1849434622);
                        if (secondRemembered == empty) {
                            secondRemembered = new ActionLambdas(23);
                            impl.f0(secondRemembered);
                        }
                        Ti.a_2 onSecondaryClick = (Ti.a_2) secondRemembered;
                        impl.p(false);
                        // "Women Shoes" and "shoes" are fixed sample values; the two callbacks go
                        // to the third and sixth parameters.
                        SearchComposables.CategoryCard("Women Shoes", "shoes", onClick, modifier, null,
                                onSecondaryClick, impl, 200118, 16);
                    }
                    return kotlin.v_2.a;
                }
        }
    }
}
