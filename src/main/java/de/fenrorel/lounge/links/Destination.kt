package de.fenrorel.lounge.links

/**
 * Sealed, so the set of destination subclasses is fixed where it is declared.
 */
sealed class Destination(
    val type: Type,
    val source: Source
)
