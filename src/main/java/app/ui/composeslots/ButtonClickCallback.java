/*
 * No-argument callback that hands its stored button type to a one-argument callback and returns
 * Unit.INSTANCE. Both kind branches make the same call, so the kind does not change what happens.
 */
package app.ui.composeslots;

import de.fenrorel.lounge.loyalty.ui.model.LoyaltyFreeDeliveryBottomSheetUiModel;

import kotlin.Unit;

public final class ButtonClickCallback implements Ti.a_2 {
    public final int kind;
    /**
     * Called with buttonType on every invoke.
     */
    public final Ti.c_2 callback;
    public final LoyaltyFreeDeliveryBottomSheetUiModel.ButtonType buttonType;

    public ButtonClickCallback(Ti.c_2 callback, LoyaltyFreeDeliveryBottomSheetUiModel.ButtonType buttonType, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.buttonType = buttonType;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.buttonType);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.buttonType);
                return Unit.INSTANCE;
        }
    }
}
