package app.ui.base

/**
 * How a [DeepLinkBaseActivity] opens and closes and which launch work it does. The defaults are
 * the older generation's (de.fenrorel.lounge.ui.base.ActivityOptions): slide transitions, the
 * launch link tracked and traced, first launch tracked, a voucher in the launch link opened;
 * pending voucher links are left to the activity that asks for them.
 */
open class ActivityOptions(
    val noTransition: Boolean = false,
    val modalTransition: Boolean = false,
    val handleVoucherOnCreate: Boolean = true,
    val skipFirstLaunchTracking: Boolean = false,
    val handlePendingLinks: Boolean = false,
    val skipDeepObriVan: Boolean = false,
    val trackLinks: Boolean = true,
)
