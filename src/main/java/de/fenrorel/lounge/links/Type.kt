package de.fenrorel.lounge.links

/**
 * valueOf is case-sensitive, so parsed names must match this mixed case exactly.
 */
enum class Type {
    Universal,
    Native,
    Unknown
}
