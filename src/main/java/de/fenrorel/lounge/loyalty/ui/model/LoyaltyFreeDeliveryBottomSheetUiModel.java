package de.fenrorel.lounge.loyalty.ui.model;

import com.google.common.util.concurrent.EnumEntryLists;

import enums.EnumEntries;

public final class LoyaltyFreeDeliveryBottomSheetUiModel {
    private LoyaltyFreeDeliveryBottomSheetUiModel() {
    }

public enum ButtonType {
    /**
     * Each value is an Android string resource id for the button label, not the display text
     * itself.
     */
    SHOP(2131952136),
    MAYBE_LATER(2131952132),
    TURN_ON_PLUS(2131952131);

    private static final EnumEntries entries = EnumEntryLists.of(values());
    private final int stringResId;

    ButtonType(int stringResId) {
        this.stringResId = stringResId;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getStringResId() {
        return this.stringResId;
    }
}
}
