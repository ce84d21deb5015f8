package bottomsheet

import app.loyalty3.TierInfo

/**
 * The free-delivery sheet's header when the customer has no tier to show (view-only access): the
 * sheet's header composable draws a placeholder for it instead of a tier badge.
 */
object DataAdapter : TierInfo
