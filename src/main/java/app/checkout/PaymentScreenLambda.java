/*
 * Composable content lambdas bound to one PreliminaryCartDialogFragment, with behaviour chosen by
 * variant. Variant 0 renders RenderContinueScreen with a MultiLambda callback built from the
 * fragment. Any other variant renders RippleButton and passes it a remembered variant-0 instance
 * of this class, so the default branch nests variant 0 inside the button.
 */
package app.checkout;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import app.ui.theme.RippleDefaults;
import app.security.UiHelpers;
import compose.lambda.ComposableLambdaFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentScreenLambda implements Function2 {
    public final int variant;
    public final PreliminaryCartDialogFragment fragment;

    public PaymentScreenLambda(PreliminaryCartDialogFragment preliminaryCartDialogFragment, int variant) {
        this.variant = variant;
        this.fragment = preliminaryCartDialogFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                m_2 composer = (m_2) composerArg;
                r_2 skippingComposer;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (r_2) composer).z()) {
                    skippingComposer.Q();
                } else {
                    r_2 composerImpl = (r_2) composer;
                    composerImpl.V(5004770);
                    PreliminaryCartDialogFragment preliminaryCartDialogFragment = this.fragment;
                    // A new MultiLambda is built only when h reports a change for the fragment or
                    // K returns l_2.a; otherwise the value K returned is reused.
                    boolean changed = composerImpl.h(preliminaryCartDialogFragment);
                    Object nextSlot = composerImpl.K();
                    if (changed || nextSlot == l_2.a) {
                        nextSlot = new MultiLambda(0, preliminaryCartDialogFragment);
                        composerImpl.f0(nextSlot);
                    }
                    Function1 function1 = (Function1) nextSlot;
                    composerImpl.p(false);
                    // Flags 0 are passed here, not changedArg.
                    UiHelpers.RenderContinueScreen(function1, composerImpl, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                m_2 composer = (m_2) composerArg;
                r_2 skippingComposer;
                if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (r_2) composer).z()) {
                    skippingComposer.Q();
                } else {
                    // The nested lambda shares this.fragment with variant 0; false, the key and 48
                    // are passed unchanged.
                    RippleDefaults.RippleButton(false, ComposableLambdaFactory.rememberComposableLambda(455970624, new PaymentScreenLambda(this.fragment, 0), composer), composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
