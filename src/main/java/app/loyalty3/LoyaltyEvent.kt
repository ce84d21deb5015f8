package app.loyalty3

/**
 * A one-off event of the loyalty free-delivery sheet, carried in its UI state until handled.
 */
interface LoyaltyEvent
