/*
 * Declares five fixed RecoType constants, with NONE as the explicit no-type case.
 */
package de.fenrorel.lounge.tracking

enum class RecoType {
    MY_LOUNGE,
    PDP,
    PDP_COLOR,
    PDP_CATEGORY,
    NONE
}
