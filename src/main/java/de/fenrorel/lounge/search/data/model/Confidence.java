/*
 * Two-level confidence enum, kept through code shrinking, with its entries object built once at
 * class load.
 */
package de.fenrorel.lounge.search.data.model;

import androidx.annotation.Keep;

import ch.a_2;

@Keep
public enum Confidence {
    LOW,
    HIGH;

    private static final Ni.a_2 ENTRIES = a_2.r(values());

    public static Ni.a_2 getEntries() {
        return ENTRIES;
    }
}
