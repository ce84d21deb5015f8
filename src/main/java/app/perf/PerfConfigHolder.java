package app.perf;

import S7.a_2;

import app.perf.api.PerfComponent;

/**
 * Holds one shared a_2 obtained from a_2.d() when the class initialises.
 */
public final class PerfConfigHolder implements PerfComponent {
    public static final a_2 defaultConfig = a_2.d();
}
