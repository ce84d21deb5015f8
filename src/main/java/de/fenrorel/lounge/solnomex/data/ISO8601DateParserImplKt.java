/*
 * Holds private constants for a date-time pattern, an optional time-zone pattern and a nine-digit
 * limit on fractions.
 */
package de.fenrorel.lounge.solnomex.data;

public final class ISO8601DateParserImplKt {
    private static final String FULL_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private static final int MAX_NANO_SECONDS_FRACTION = 9;
    private static final String OPTIONAL_TIME_ZONES_FORMAT = "[XXX][Z][z]";
}
