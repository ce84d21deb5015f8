/*
 * Wraps a RecoSeeAllSource as a NotificationCallback value, with equality by that source.
 */
package app.notification

import de.fenrorel.lounge.solnomex.ui.compose.RecoSeeAllSource

data class SeeAllTopPicksClick(
        val source: RecoSeeAllSource
) : NotificationCallback
