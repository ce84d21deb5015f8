/*
 * Names eleven cart view types and caches the enum's entries once in $ENTRIES, so getEntries()
 * returns the same object on every call. Declaration order sets each ordinal, so inserting a
 * constant shifts those after it.
 */
package de.fenrorel.lounge.cart.ui.adapter;

import com.google.common.util.concurrent.EnumEntryLists;

public enum CartViewTypePool {
    VIEW_TYPE_CAMPAIGN,
    VIEW_TYPE_FIRST_CAMPAIGN,
    VIEW_TYPE_ITEM,
    VIEW_TYPE_DELIVERY_PROMISE,
    VIEW_TYPE_ERROR,
    VIEW_TYPE_EXPIRED_EMPTY_CART,
    VIEW_TYPE_FOOTER,
    VIEW_TYPE_INLINE_MESSAGE,
    VIEW_TYPE_FREE_DELIVERY_BANNER,
    VIEW_TYPE_CART_SUMMARY_FOOTER,
    VIEW_TYPE_UNAVAILABLE_HEADER;

    private static final enums.EnumEntries $ENTRIES = EnumEntryLists.of(values());

    public static enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
