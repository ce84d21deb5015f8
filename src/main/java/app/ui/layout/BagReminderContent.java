/*
 * Compose content that shows a call-to-action section built from a fixed sample reminder model and
 * a remembered click handler; a single shared instance serves as the lambda body.
 */
package app.ui.layout;

import Ti.a_2;
import Ti.e_2;

import app.async.ValueProvider;
import app.compose.util.ComposeUiHelpers;
import app.ui.model.ExpiredEmptyCartUiModel;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;

public final class BagReminderContent implements e_2 {
    public static final BagReminderContent instance = new BagReminderContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a_2 onClick;
        ExpiredEmptyCartUiModel wishlistDataTest;
        m_2 caller = (m_2) obj;
        // Compose the content unless the composer may skip this group
        if ((((Number) obj2).intValue() & 3) != 2 || !((r_2) caller).z()) {
            wishlistDataTest = new ExpiredEmptyCartUiModel("The 5 items you had in your bag are still available!!", "0:00", false, "0 minutes 0 seconds");
            ((r_2) caller).V(1849434622);
            Object remembered = ((r_2) caller).K();
            // When K() returns l_2.a, a ValueProvider(23) is built and passed to f0; otherwise the
            // object K() returned is used, and the cast to a_2 throws ClassCastException if it
            // does not implement a_2.
            if (remembered == l_2.a) {
                remembered = new ValueProvider(23);
                ((r_2) caller).f0(remembered);
            }
            onClick = (a_2) remembered;
            ((r_2) caller).p(false);
        } else {
            ((r_2) caller).Q();
            return Unit.INSTANCE;
        }
        ComposeUiHelpers.CtaSection(wishlistDataTest, onClick, null, (r_2) caller, 54);
        return Unit.INSTANCE;
    }
}
