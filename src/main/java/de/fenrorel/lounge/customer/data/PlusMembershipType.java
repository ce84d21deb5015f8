/*
 * Two membership types; ENTRIES is built from values() at class load.
 */
package de.fenrorel.lounge.customer.data;

public enum PlusMembershipType {
    BASE,
    NONE;

    private static final Ni.a_2 ENTRIES = ch.a_2.r(values());

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }
}
