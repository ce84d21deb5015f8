/*
 * Builds two ordinal-to-case tables, one for dialog sources and one for loyalty info content
 * types. Each value is a case number starting at 1, and constants left unlisted keep 0, the
 * default branch.
 */
package app.loyalty4;

import de.fenrorel.lounge.loyalty.ui.loyaltyinfo.LoyaltyInfoDialogNavigator;
import de.fenrorel.lounge.loyalty.ui.model.LoyaltyInfoDialogContentType;

// Maps enum ordinals to switch case indices
public abstract class LoyaltyInfoSwitchMaps {
    public static final int[] $SwitchMap$de$zalando$lounge$loyalty$ui$loyaltyinfo$LoyaltyInfoDialogNavigator$Source;
    public static final int[] $SwitchMap$de$zalando$lounge$loyalty$ui$model$LoyaltyInfoDialogContentType;

    static {
        // For example, CHECKOUT_SUCCESS.ordinal() indexes a slot holding 3, so a switch on it
        // takes the third case whatever the enum's declaration order.
        int[] sourceMap = new int[LoyaltyInfoDialogNavigator.Source.values().length];
        try {
            // Each constant has its own try, so if one is absent at run time only its slot stays 0
            // and the rest still get their cases.
            sourceMap[LoyaltyInfoDialogNavigator.Source.MY_LOUNGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMap[LoyaltyInfoDialogNavigator.Source.PDP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMap[LoyaltyInfoDialogNavigator.Source.CHECKOUT_SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMap[LoyaltyInfoDialogNavigator.Source.CATALOG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMap[LoyaltyInfoDialogNavigator.Source.CART.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$loyalty$ui$loyaltyinfo$LoyaltyInfoDialogNavigator$Source = sourceMap;
        // This table is sized by its own enum, independent of the source table, so the two enums
        // may have different numbers of constants.
        int[] contentTypeMap = new int[LoyaltyInfoDialogContentType.values().length];
        try {
            contentTypeMap[LoyaltyInfoDialogContentType.ONBOARDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypeMap[LoyaltyInfoDialogContentType.OPT_IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypeMap[LoyaltyInfoDialogContentType.OPT_IN_SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$loyalty$ui$model$LoyaltyInfoDialogContentType = contentTypeMap;
    }
}
