package bottomsheet

import app.loyalty3.LoyaltyEvent

/** The free-delivery sheet's event once the last one was handled: nothing is pending. */
object ResetEvent : LoyaltyEvent
