/*
 * Renders one section of an order-tracking details screen. invoke casts the first argument to
 * Composer and unboxes the second without using its value. It then calls one of four ComposeUtils
 * functions, chosen by the variant, with the stored model. Each branch passes b_2.B(screenId | 1)
 * as the last argument.
 */
package app.compose.lambda2;

import app.order.overview.OrderTrackingDetailsUiModel;

import app.ui.util.ComposeUtils;

import androidx.compose.runtime.Composer;

import functions.Function2;

import kotlin.Unit;

public final class ScreenContentLambda implements Function2 {
    public final int variant;
    public final OrderTrackingDetailsUiModel screen;
    /**
     * Each call ORs this value with 1 before passing it to B, so the lowest bit is always set: 4
     * becomes 5, and 5 stays 5.
     */
    public final int screenId;

    public ScreenContentLambda(OrderTrackingDetailsUiModel screen, int screenId, int variant) {
        this.variant = variant;
        this.screen = screen;
        this.screenId = screenId;
    }

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                int screen = androidx.compose.runtime.b_2.B(this.screenId | 1);
                ComposeUtils.composeSubtitle(this.screen, composer, screen);
                return Unit.INSTANCE;
            case 1:
                int screen2 = androidx.compose.runtime.b_2.B(this.screenId | 1);
                ComposeUtils.composeDetails(this.screen, composer, screen2);
                return Unit.INSTANCE;
            case 2:
                int screen3 = androidx.compose.runtime.b_2.B(this.screenId | 1);
                ComposeUtils.composeNote(this.screen, composer, screen3);
                return Unit.INSTANCE;
            // Any variant outside 0 to 2 falls through to composeMessageCard.
            default:
                int screen4 = androidx.compose.runtime.b_2.B(this.screenId | 1);
                ComposeUtils.composeMessageCard(this.screen, composer, screen4);
                return Unit.INSTANCE;
        }
    }
}
