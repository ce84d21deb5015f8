package app.cart.addtocart

import abtesting.configo.ExperimentRepository
import app.bridge.MultiTypeHolder
import app.cart3.ArticleCounter
import app.experiment.KeepArticleInCartFlagRepository
import app.resources2.ResourceText
import com.google.firebase.messaging.s_2
import de.fenrorel.lounge.R
import de.fenrorel.lounge.cart.config.EmptyExpiredCartExperiment

/**
 * The expired empty cart's message, from the holder that Hilt_CartFragment fills for the
 * presenter: the A/B test controller (a_3), the keep-in-cart flag (b), the counter of available
 * recently seen articles (c) and the resources (d). Null while the experiment is off, while
 * articles stay in the cart, or when none is available: the cart then shows its plain empty state.
 */
class ExpiredEmptyCartMessage(private val holder: s_2) {

    suspend fun r(): String? {
        val isEnabled = (holder.a_3 as ExperimentRepository)
            .resolveValue<Boolean?>(EmptyExpiredCartExperiment.INSTANCE)
        if (isEnabled != true) {
            return null
        }
        val keepInCart = (holder.b as MultiTypeHolder).value as KeepArticleInCartFlagRepository
        if (keepInCart.fetchFlag().isKeepArticlesInCartM1Enabled) {
            return null
        }
        val availableArticleCount = (holder.c as ArticleCounter).countAvailable()
        if (availableArticleCount <= 0) {
            return null
        }
        val resourceProvider = holder.d as ResourceText
        return String.format(
            resourceProvider.getQuantityString(
                R.plurals.notification_expired_articles_message,
                availableArticleCount
            ),
            availableArticleCount
        )
    }
}
