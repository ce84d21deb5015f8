package de.fenrorel.lounge.tracking.adjust

/**
 * Revenue event.
 *
 */
data class AdjustRevenueEvent(
    val revenue: Double,
    val currency: String,
    val orderId: String
) : AdjustTrackingEvent()
