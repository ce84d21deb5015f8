/*
 * Five article character categories, with an entries list built once from values().
 */
package de.fenrorel.lounge.article.data.model;

import ch.a_2;

public enum CharacterType {
    STYLE,
    PREMIUM,
    MODEL,
    NON_MODEL,
    INSTRUCTION_MANUAL;

    private static final Ni.a_2 $ENTRIES = a_2.r(values());

    public static Ni.a_2 getEntries() {
        return $ENTRIES;
    }
}
