/*
 * Holds the formatter pattern pieces and fraction length that the ISO8601DateParser constructor
 * also writes out as literals.
 */
package de.fenrorel.lounge.solnomex.data;

public final class ISO8601DateParserKt {
    private static final String FULL_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private static final int MAX_NANO_SECONDS_FRACTION = 9;
    private static final String OPTIONAL_TIME_ZONES_FORMAT = "[XXX][Z][z]";
}
