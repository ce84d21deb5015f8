/*
 * Enumerates two service implementations, CONFIGO and PHOENIX. The entries value is built once
 * from values() when the class loads, and getEntries returns that same object.
 */
package de.fenrorel.lounge.config;

import appconfig.AppConfigServiceImplementationCompanion;

import com.google.common.util.concurrent.EnumEntryLists;

import Ni.a_2;

public enum AppConfigServiceImplementation {
    CONFIGO,
    PHOENIX;

    private static final a_2 entries = EnumEntryLists.of(values());
    public static final AppConfigServiceImplementationCompanion Companion = new AppConfigServiceImplementationCompanion();

    public static a_2 getEntries() {
        return entries;
    }
}
