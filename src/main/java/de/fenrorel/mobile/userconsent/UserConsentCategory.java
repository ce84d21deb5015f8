/*
 * Consent categories, each with a slug string and an integer order, returned by getSlug and
 * getOrder. Order values repeat: Essential and Analytics both have 1. A sort by getOrder alone
 * therefore cannot tell those two apart, and neither does the declaration order of the other
 * values.
 */
package de.fenrorel.mobile.userconsent;

import enums.EnumEntryList;

import com.google.common.util.concurrent.EnumEntryLists;

public enum UserConsentCategory {
    Essential("essential", 1),
    Functional("customCategory04", 4),
    Personalization("customCategory03", 3),
    Marketing("marketing", 2),
    Analytics("customCategory-d3ccb04e-3c16-41a4-a283-128db505612b", 1),
    ;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    private final int order;
    private final String slug;

    UserConsentCategory(String slug, int order) {
        this.slug = slug;
        this.order = order;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final int getOrder() {
        return this.order;
    }

    public final String getSlug() {
        return this.slug;
    }
}
