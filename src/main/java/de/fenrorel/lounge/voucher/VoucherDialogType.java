/*
 * Voucher dialog kinds, each tied to a one-letter type code: YesNoDialog to "B" and
 * ConditionsDialog to "C".
 */
package de.fenrorel.lounge.voucher;

import com.google.common.util.concurrent.EnumEntryLists;

import entries.EnumEntryList;

public enum VoucherDialogType {
    YesNoDialog("B"),
    ConditionsDialog("C");
    
    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());
    /**
     * Companion holds no members, so there is no lookup from code to constant here. getType only
     * maps a constant to its code.
     */
    public static final Companion Companion = new Companion();
    private final String type;

    private VoucherDialogType(String type) {
        this.type = type;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    public final String getType() {
        return this.type;
    }

    /** The enum's companion object; it holds no members. */
    public static final class Companion {
    }
}
