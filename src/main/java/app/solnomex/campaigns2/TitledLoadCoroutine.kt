/*
 * Builds the coming-tomorrow carousel model from a string resource label and the upcoming campaign
 * list.
 */
package app.solnomex.campaigns2

import app.compose6.ComponentHolder
import app.catalog.uimodel.ComingTomorrowCarouselUiModel
import app.resources2.ResourceText
import kotlinx.coroutines.coroutineScope

class TitledLoadCoroutine(private val container: ComponentHolder) {
    suspend fun invoke(): ComingTomorrowCarouselUiModel {
        val text = container.resources as ResourceText
        val label = text.getString(2131952650)
        // coroutineScope gives the two parallel fetches a scope, so this call returns only after
        // both finish, and a failure in either cancels the other.
        val campaigns = coroutineScope {
            UpcomingCampaignsCoroutine(container).invoke(this)
        }
        return ComingTomorrowCarouselUiModel(label, campaigns)
    }
}
