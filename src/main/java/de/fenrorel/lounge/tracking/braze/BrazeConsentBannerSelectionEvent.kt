/*
 * Tagged event with opted-in categories, queued by BrazeEventRouter until user sync.
 */
package de.fenrorel.lounge.tracking.braze

data class BrazeConsentBannerSelectionEvent(
    val optedInCategories: String
) : BrazeEvent(), BrazeEventTag
