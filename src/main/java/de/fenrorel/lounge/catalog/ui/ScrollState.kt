/*
 * Pairs a breakpoint flag with an integer scroll value, compared by value.
 */
package de.fenrorel.lounge.catalog.ui

data class ScrollState(val isAfterBreakpoint: Boolean, val scrollState: Int)
