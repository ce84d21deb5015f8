/*
 * Top-level campaign payload: an optional layout grid plus events keyed by string.
 */
package de.fenrorel.lounge.solnomex.data.model

class Campaigns(
    val grid: Grid? = null,
    val events: Map<String, Event>? = null
)
