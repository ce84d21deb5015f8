/*
 * Supplies composable content as a two-argument function whose branch is chosen by mode. A
 * non-zero mode wraps a fresh mode-0 instance for the same fragment through
 * ComposableLambdaFactory.remember and passes it to RippleDefaults.RippleButton. Mode 0 reads the
 * fragment's OrderOverviewViewModel, keeps a back-press action across passes and hands both to
 * OrderOverviewScreen.content. Before building anything, both branches test the low two bits of
 * changedArg together with z(). When those bits equal 2 and z() is true, they call Q() and build
 * no content.
 */
package app.compose5;

import app.ui.theme.RippleDefaults;

import composable.ComposableLambdaFactory;

import de.fenrorel.lounge.order.ui.overview.OrderOverviewVariantFragment;
import de.fenrorel.lounge.order.ui.overview.OrderOverviewViewModel;

import functions.Function0;
import functions.Function2;

import kotlin.Unit;

import screens.OrderOverviewScreen;

public final class OrderOverviewVariantContent implements Function2 {
    /**
     * Only 0 selects the screen branch. Every other value falls to default, which builds a mode-0
     * instance for the same fragment.
     */
    public final int mode;
    public final OrderOverviewVariantFragment fragment;

    public OrderOverviewVariantContent(OrderOverviewVariantFragment orderOverviewVariantFragment, int mode) {
        this.mode = mode;
        this.fragment = orderOverviewVariantFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                androidx.compose.runtime.r_2 composerImpl;
                // With changedArg 6 the low bits are 2, so Q() is called when z() returns true.
                // With 7 they are 3, and the content is built whatever z() would return.
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.r_2) composer).z()) {
                    composerImpl.Q();
                } else {
                    OrderOverviewVariantFragment fragment = this.fragment;
                    OrderOverviewViewModel model = fragment.getViewModel();
                    androidx.compose.runtime.r_2 impl = (androidx.compose.runtime.r_2) composer;
                    impl.V(5004770);
                    boolean fragmentChanged = impl.h(fragment);
                    Object remembered = impl.K();
                    // A new action (it leaves the screen, as OrderOverviewVariantScreen.kt's) is
                    // built only when h reports fragment as changed or K returns the l_2.a marker.
                    // Otherwise the stored one is reused, so onAction keeps its identity across
                    // passes.
                    if (fragmentChanged || remembered == androidx.compose.runtime.l_2.a) {
                        remembered = (Function0<Unit>) () -> {
                            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                            return Unit.INSTANCE;
                        };
                        impl.f0(remembered);
                    }
                    Function0 onAction = (Function0) remembered;
                    impl.p(false);
                    // The model comes from the fragment on every pass, while onAction is the
                    // remembered lambda, so the screen sees a stable action object.
                    OrderOverviewScreen.content(model, onAction, impl, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                androidx.compose.runtime.r_2 composerImpl;
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.r_2) composer).z()) {
                    composerImpl.Q();
                } else {
                    // The nested instance goes to remember together with the constant -1409666760,
                    // and the returned value becomes the button's content argument.
                    RippleDefaults.RippleButton(false, ComposableLambdaFactory.remember(-1409666760, new OrderOverviewVariantContent(this.fragment, 0), composer), composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
