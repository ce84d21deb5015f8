/*
 * Wraps one ThbBlockUiModel banner as a ListenerBase value, and equality follows the banner's own
 * equals.
 */
package app.notification

import app.campaign.ThbBlockUiModel
import app.lounge.actions.ListenerBase

data class TopHighlightedBannerClickEvent(val banner: ThbBlockUiModel) : ListenerBase
