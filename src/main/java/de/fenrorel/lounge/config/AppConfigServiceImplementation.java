package de.fenrorel.lounge.config;

import appconfig.AppConfigServiceImplementationCompanion;

import e5.j_2;

import fr.a_2;

public enum AppConfigServiceImplementation {
    CONFIGO,
    PHOENIX;

    /**
     * Built once from values() when the class initializes, so it covers every constant declared
     * above.
     */
    private static final a_2 entries = j_2.w(values());
    public static final AppConfigServiceImplementationCompanion Companion = new AppConfigServiceImplementationCompanion();

    public static a_2 getEntries() {
        return entries;
    }
}
