package app.helpers

import android.view.View
import androidx.viewbinding.ViewBinding
import app.catalog.binding.ArticleDetailsBinding
import app.resources2.ResourceText
import app.ui.model.AddToCartSuccessMessage
import app.ui.model.StickyCartSummaryFooter
import app.ui.model.TextContent
import de.fenrorel.lounge.R
import de.fenrorel.lounge.cart.data.CartStorage

/**
 * Three dependencies handed on together; each reader casts the slot it needs.
 */
class AppComponentHolder(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
) {
    /** The search landing's suggested terms (the search view model's repository, first): the cache (tertiary). */
    val cache: app.cache.CacheProvider get() = tertiary as app.cache.CacheProvider

    /** The suggested search terms for no phrase, from the data source (primary). */
    suspend fun fetchSuggestions(): app.search.ui.SuggestedSearchTermsItem = app.search.ui.SuggestedSearchTermsItem(
        factories.GroupFactory.create((primary as de.fenrorel.lounge.search.data.SuggestedSearchTermsDataSource).getSuggestedTerms(null)))

    /** The cart's sticky summary (CartFragment): primary is its container view. */
    fun setVisible(visible: Boolean) {
        summaryRoot().visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The sticky summary's state: hidden while there is none, else shown and bound. */
    fun setPrimaryState(state: StickyCartSummaryFooter?) {
        setVisible(state != null)
        if (state != null) {
            bindItem(state)
        }
    }

    /**
     * The cart summary (the sticky one or the list's footer row): the sum, the discount and the
     * loyalty points, each hidden while it has no text; checkout is enabled as the model says.
     */
    fun bindItem(content: TextContent) {
        val summary = summaryBinding()
        summary.priceText.text = content.sum
        summary.subtitleText.text = content.discount
        summary.subtitleText.visibility = if (content.discount == null) View.GONE else View.VISIBLE
        summary.footerText.text = content.loyaltyPoints
        summary.footerText.visibility = if (content.loyaltyPoints == null) View.GONE else View.VISIBLE
        summary.button.isEnabled = content.isCheckoutButtonEnabled
    }

    /**
     * The cart success dialog's message (primary is the CartStorage, secondary the ResourceText):
     * the first-add text until the dialog has marked the first add seen, then the usual one. No
     * slot holds a title, so it stays empty.
     */
    operator fun invoke(): AddToCartSuccessMessage {
        val resources = secondary as ResourceText
        val messageRes = if ((primary as CartStorage).isFirstCartAdd()) R.string.cart_first_add_message else R.string.pdp_cart_add_message
        return AddToCartSuccessMessage("", resources.getString(messageRes))
    }

    private fun summaryRoot(): View = when (primary) {
        is ViewBinding -> primary.root
        else -> primary as View
    }

    private fun summaryBinding(): ArticleDetailsBinding =
        primary as? ArticleDetailsBinding ?: ArticleDetailsBinding.bind(summaryRoot())
}
