/*
 * Singleton composable lambda that renders RenderContinueScreen with a SwitchLambda2(6) callback
 * and flags 6. Rendering is skipped only when changedArg's low two bits equal 2 and z() returns
 * true.
 */
package app.checkout;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import app.ui.lambdas.SwitchLambda2;
import app.security.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetContent implements Function2 {
    public static final PaymentSheetContent INSTANCE = new PaymentSheetContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        m_2 composer = (m_2) composerArg;
        r_2 composerImpl;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
            composerImpl.Q();
        } else {
            r_2 impl = (r_2) composer;
            impl.V(1849434622);
            // No dependency is checked here: the callback is built only when K returns l_2.a and
            // is otherwise taken from K as is.
            Object nextSlot = impl.K();
            if (nextSlot == l_2.a) {
                nextSlot = new SwitchLambda2(6);
                impl.f0(nextSlot);
            }
            Function1 function1 = (Function1) nextSlot;
            impl.p(false);
            UiHelpers.RenderContinueScreen(function1, impl, 6);
        }
        return Unit.INSTANCE;
    }
}
