/*
 * Membership type values, BASE or NONE, with no extra data.
 */
package de.fenrorel.lounge.entity.data

enum class PlusMembershipType {
    BASE,
    NONE,
}
