package app.order.ui

import app.animation.DeferredAction
import app.catalog.binding.LinearTextBinding
import app.ui.base2.FeedErrorItem
import binding.ContentBinding
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import feed.FeedItemHelper
import movement.LinkMovementHelper
import textlinks.TextViewUtils
import uimodel.IdentifiableUiModel
import app.multiadapter.BaseViewHolderListener as ViewHolderHelper

// viewType 2 (footer link) of MultiViewHolder: nothing in the tree constructs a holder of that
// type (AddressViewHolderFactory builds 1, ViewHolderFactory 0, the cart footer 3). Its branches
// of bindListener, recycle and bindView moved here unchanged; this file stays out of the build,
// and the branches return to MultiViewHolder once a caller builds viewType 2.
internal class MultiViewHolderPending(val binding: Any?, val item: Any?) {
    fun bindListener(uiModel: IdentifiableUiModel, viewHolderHelper: ViewHolderHelper) {
        when (2) {
            2 -> {
                val feedHelper = viewHolderHelper as FeedItemHelper
                val item = uiModel as FeedErrorItem
                val feedErrorMessage = item.message
                // A missing or blank message is reported to the watchdog, but binding goes on with
                // an empty link.
                if (feedErrorMessage == null || feedErrorMessage.isBlank()) {
                    val exception = IllegalArgumentException("SolnoMex footer link fragment not found")
                    (this.item as Watchdog).error(exception)
                }
                val errorTextBinding = binding as LinearTextBinding
                errorTextBinding.textView.text = null
                val emptyLink = if (feedErrorMessage != null) feedErrorMessage else ""
                val linkMovementMethod = LinkMovementHelper()
                // Links take the view's current text colour, so they match the surrounding text.
                errorTextBinding.textView.setLinkTextColor(errorTextBinding.textView.getCurrentTextColor())
                // Without a movement method, link spans in a TextView do not respond to taps.
                errorTextBinding.textView.setMovementMethod(linkMovementMethod)
                val linkClickListener = DeferredAction(feedHelper, 19, item)
                TextViewUtils.setLinkText(errorTextBinding.textView, item.text, emptyLink, linkClickListener)
            }

            else -> {}
        }
    }

    fun recycle() {
        when (2) {
            2 -> {
                val errorTextBinding = binding as LinearTextBinding
                errorTextBinding.textView.text = null
            }

            else -> {}
        }
    }

    fun bindView(contentBinding: ContentBinding, uiModel: IdentifiableUiModel) {
        when (2) {
            2 -> {
                val errorTextBinding = contentBinding as LinearTextBinding
                val item = uiModel as FeedErrorItem
            }

            else -> {}
        }
    }
}
