/*
 * Membership status values, each holding a string equal to its constant name.
 */
package de.fenrorel.lounge.entity.data

enum class PlusMembershipStatus(val status: String) {
    MEMBER("MEMBER"),
    ELIGIBLE("ELIGIBLE"),
    NOT_ELIGIBLE("NOT_ELIGIBLE"),
}
