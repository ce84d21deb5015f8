package de.fenrorel.lounge.cart.ui.adapter;

import enumutils.EnumEntriesFactory;

/**
 * values() and ordinal() follow declaration order, so reordering these view types changes both.
 */
public enum CartViewTypePool {
    VIEW_TYPE_CAMPAIGN,
    VIEW_TYPE_FIRST_CAMPAIGN,
    VIEW_TYPE_ITEM,
    VIEW_TYPE_DELIVERY_PROMISE,
    VIEW_TYPE_ERROR,
    VIEW_TYPE_EXPIRED_EMPTY_CART,
    VIEW_TYPE_FOOTER;

    private static final enumentries.Entries $ENTRIES = EnumEntriesFactory.of(values());

    public static enumentries.Entries getEntries() {
        return $ENTRIES;
    }
}
