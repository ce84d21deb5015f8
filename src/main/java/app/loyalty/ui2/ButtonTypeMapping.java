/*
 * Fills, at class load, a table mapping each LoyaltyFreeDeliveryBottomSheetUiModel.ButtonType
 * ordinal to a switch case number: SHOP 1, MAYBE_LATER 2, TURN_ON_PLUS 3.
 */
package app.loyalty.ui2;

import de.fenrorel.lounge.loyalty.ui.model.LoyaltyFreeDeliveryBottomSheetUiModel;

public abstract class ButtonTypeMapping {
    public static final int[] $SwitchMap$de$zalando$lounge$loyalty$ui$model$LoyaltyFreeDeliveryBottomSheetUiModel$ButtonType;

    static {
        int[] mapping = new int[LoyaltyFreeDeliveryBottomSheetUiModel.ButtonType.values().length];
        // Each constant is looked up in its own try. A constant missing at run time throws
        // NoSuchFieldError, which is swallowed, so its slot stays 0 while the others are still
        // filled.
        try {
            mapping[LoyaltyFreeDeliveryBottomSheetUiModel.ButtonType.SHOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoyaltyFreeDeliveryBottomSheetUiModel.ButtonType.MAYBE_LATER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoyaltyFreeDeliveryBottomSheetUiModel.ButtonType.TURN_ON_PLUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$loyalty$ui$model$LoyaltyFreeDeliveryBottomSheetUiModel$ButtonType = mapping;
    }
}
