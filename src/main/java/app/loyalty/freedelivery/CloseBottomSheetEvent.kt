package app.loyalty.freedelivery

import app.loyalty3.LoyaltyEvent

// The free-delivery sheet's event that closes it: its state collector (StateHandler kind 12) dismisses
// the sheet when the ui state carries this event.
object CloseBottomSheetEvent : LoyaltyEvent
