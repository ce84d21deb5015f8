/*
 * Holds one private string constant with an error message text.
 */
package de.fenrorel.lounge.solnomex.data;

public final class SolnoMexDataSourceKt {
    private static final String ERROR_LOADING_MY_LOUNGE = "Error loading new solnomex";
}
