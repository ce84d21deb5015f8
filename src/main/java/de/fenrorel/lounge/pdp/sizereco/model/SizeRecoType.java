/*
 * Lists three size recommendation kinds and keeps a Kotlin EnumEntries list built once from
 * values() for getEntries.
 */
package de.fenrorel.lounge.pdp.sizereco.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SizeRecoType {
    ONBOARDING_PROMPT,
    SIZE_FLAG,
    SIMPLE_SIZE;

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
