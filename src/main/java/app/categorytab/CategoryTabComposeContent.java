/*
 * Supplies three composable bodies through one Function2, chosen by index, that nest into each
 * other. The default case hands a new instance with index 1 to RippleDefaults.RippleButton. Case 1
 * passes a new instance with index 0 as content to another composable. Case 0 builds the pager
 * itself. Each new instance gets the same fragment, which only case 0 uses directly. Each case
 * casts the first argument to the composer and reads its changed flags from the second argument,
 * which must be a Number.
 */
package app.categorytab;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;
import androidx.compose.ui.platform.NestedScrollInteropConnectionKt;
import app.ui.theme.RippleDefaults;
import callbacks.SolnoMexComposeCallback;
import composable.ComposableLambdaFactory;
import de.fenrorel.lounge.solnomex.ui.CategoryTabComposeFragment;
import functions.Function0;
import functions.Function2;
import kotlin.Unit;
import modifier.ModifierFill;

public final class CategoryTabComposeContent implements Function2 {
    /**
     * Selects the body: 0 builds the pager, 1 wraps it, and any other value is the outermost layer
     * that wraps case 1.
     */
    public final int index;
    public final CategoryTabComposeFragment fragment;

     public CategoryTabComposeContent(CategoryTabComposeFragment fragment, int index) {
         this.index = index;
         this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every exit, including the skip paths, returns this one Unit value.
        Unit unit = Unit.INSTANCE;
        CategoryTabComposeFragment f = this.fragment;
        switch (index) {
            case 0: {
                m_2 composer = (m_2) composerArg;
                // When the low two bits of changedArg equal 2 and z() is true, Q() is called and the
                // body is skipped. Every other combination runs the body.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    r_2 skippingComposer = (r_2) composer;
                    if (skippingComposer.z()) {
                        skippingComposer.Q();
                        return unit;
                    }
                }
                r_2 composerImpl = (r_2) composer;
                composerImpl.V(1849434622);
                Object remembered = composerImpl.K();
                // Create the callback only once and keep it across recompositions
                if (remembered == l_2.a) {
                    remembered = new SolnoMexComposeCallback(13);
                    composerImpl.f0(remembered);
                }
                Function0 callback = (Function0) remembered;
                // Create the pager state only once and keep it across recompositions
                Object rememberedState = composerImpl.K();
                if (rememberedState == l_2.a) {
                    // The pager starts on page 0 with a 0.0 offset fraction and asks the
                    // remembered callback for its page count, so the callback has to be obtained
                    // before this state is built.
                    rememberedState = PagerStateKt.PagerState(0, 0.0F, callback);
                    composerImpl.f0(rememberedState);
                }
                composerImpl.p(false);
                PagerState carouselState = (PagerState) rememberedState;
                // The pager's scrolling nests into the hosting view's (the fragment's composed view).
                NestedScrollConnection connection = NestedScrollInteropConnectionKt.rememberNestedScrollInteropConnection(null, composerImpl, 0, 1);
                // The pager fills the available space and joins nested scrolling with no
                // dispatcher. Its page content comes from SolnoMexComposeLambda(0, f), so the
                // fragment reaches the pages only through that lambda.
                com.bumptech.glide.c_2.d(carouselState, r0.q_2.of(NestedScrollModifierKt.nestedScroll(ModifierFill.DEFAULT, connection, null)), null, null, 0, 0.0F, null, null, false, null, null, null, null, ComposableLambdaFactory.create(-1649168330, new SolnoMexComposeLambda(0, f), composerImpl), composerImpl, 0, 16380);
                return unit;
            }
            case 1: {
                m_2 composer = (m_2) composerArg;
                // Uses the same skip test as case 0. For example, flags of 6 give 6 & 3 = 2 and
                // may skip, while 7 gives 3 and always composes.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    r_2 skippingComposer = (r_2) composer;
                    if (skippingComposer.z()) {
                        skippingComposer.Q();
                        return unit;
                    }
                }
                // Composes a fresh index 0 instance as its content lambda, so this case always
                // contains the pager, with the fragment passed along unchanged.
                io.reactivex.exceptions.a_2.f(androidx.compose.foundation.layout.o0_2.c, null, 0L, 0L, 0.0F, 0.0F, ComposableLambdaFactory.create(2118687383, new CategoryTabComposeContent(f, 0), composer), composer, 12582918, 126);
                return unit;
            }
            default: {
                m_2 composer = (m_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    r_2 skippingComposer = (r_2) composer;
                    if (skippingComposer.z()) {
                        skippingComposer.Q();
                        return unit;
                    }
                }
                // Hands a fresh index 1 instance to RippleButton with false as the first argument,
                // giving the nesting RippleButton, then case 1, then case 0.
                RippleDefaults.RippleButton(false, ComposableLambdaFactory.create(1452194428, new CategoryTabComposeContent(f, 1), composer), composer, 48);
                return unit;
            }
        }
    }
}
