/*
 * A BrazeEvent subtype whose only payload is one BrazeUserProfile to apply.
 */
package de.fenrorel.lounge.tracking.braze

data class UpdateBrazeProfileEvent(
    val profile: BrazeUserProfile
) : BrazeEvent()
