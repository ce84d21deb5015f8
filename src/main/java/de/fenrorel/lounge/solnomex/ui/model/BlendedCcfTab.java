/*
 * Three tab values, CATEGORIES, BRANDS and UNKNOWN, plus a static Companion instance and
 * getEntries, which is built once from values().
 */
package de.fenrorel.lounge.solnomex.ui.model;

import solnomex.BlendedCcfTabCompanion;

import pu.d0_2;

import Ni.a_2;

public enum BlendedCcfTab {
    CATEGORIES,
    BRANDS,
    UNKNOWN;

    private static final a_2 $ENTRIES = d0_2.R(values());
    public static final BlendedCcfTabCompanion Companion = new BlendedCcfTabCompanion();

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
