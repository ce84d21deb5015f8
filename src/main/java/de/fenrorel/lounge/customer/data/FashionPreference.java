/*
 * Fashion preference values; NONE is also what FashionPreferenceParser returns for null or
 * unmatched text.
 */
package de.fenrorel.lounge.customer.data;

public enum FashionPreference {
    WOMENS,
    MENS,
    NONE;

    private static final Ni.a_2 ENTRIES = ch.a_2.r(values());

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }

    public static final FashionPreferenceParser Companion =


            new FashionPreferenceParser();

}
