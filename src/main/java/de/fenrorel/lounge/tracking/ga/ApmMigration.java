/*
 * Maps each migration step to a tracking string made by prefixing apm_migration_ to its lowercase
 * name, so ADDRESS becomes apm_migration_address.
 */
package de.fenrorel.lounge.tracking.ga;

import com.google.common.util.concurrent.EnumEntryLists;
import enums.EnumEntryList;

public enum ApmMigration {
    EMAIL("apm_migration_email"),
    PASSWORD("apm_migration_password"),
    ADDRESS("apm_migration_address");
    
    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());
    private final String trackingValue;

    private ApmMigration(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    /**
     * Fixed per constant in the constructor and never reassigned.
     */
    public final String getTrackingValue() {
        return this.trackingValue;
    }
}
