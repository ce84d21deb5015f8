/*
 * Countdown state event carrying an immutable list of visible items of any type.
 */
package app.campaign3

import kotlinx.collections.immutable.ImmutableList

internal data class CampaignsViewed(val visibleItems: ImmutableList<*>) : CountdownState
