/*
 * Maps four calendar alert elements to tracking strings, each the lowercase form of its constant
 * name, e.g. UPCOMING_FLOATING_MODULE to upcoming_floating_module.
 */
package de.fenrorel.lounge.tracking.ga;

import com.google.common.util.concurrent.EnumEntryLists;
import enums.EnumEntryList;

public enum CalendarAlertElement {
    EARLY_ACCESS("early_access"),
    PLUS_EXCLUSIVE_BANNER("plus_exclusive_banner"),
    UPCOMING_FLOATING_MODULE("upcoming_floating_module"),
    UPCOMING("upcoming");
    
    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());
    private final String trackingValue;

    private CalendarAlertElement(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    /**
     * The same strings appear in CreativeName, for example upcoming and upcoming_floating_module.
     */
    public final String getTrackingValue() {
        return this.trackingValue;
    }
}
