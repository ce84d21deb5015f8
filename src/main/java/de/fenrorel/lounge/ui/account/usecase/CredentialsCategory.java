package de.fenrorel.lounge.ui.account.usecase;

import kotlin.enums.EnumEntriesKt;

/**
 * Four categories a set of credentials can be placed in. getEntries lists them in declaration
 * order, which is not a strength ranking.
 */
public enum CredentialsCategory {
    WEAK,
    RISKY,
    STRONG,
    COMPROMISED;

    private static final kotlin.enums.EnumEntries<CredentialsCategory> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<CredentialsCategory> getEntries() {
        return ENTRIES;
    }
}
