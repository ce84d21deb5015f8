package de.fenrorel.lounge.abtesting

/**
 * What an experiment's variant is assigned by: the app installation's client id or the customer's
 * hash.
 */
enum class AssignmentType {
    CLIENT_ID,
    CUSTOMER_HASH,
}
