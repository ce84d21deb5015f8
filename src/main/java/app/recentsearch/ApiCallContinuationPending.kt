package app.recentsearch

import app.catalog.SemanticArticlesCarouselFetch
import dispatchers.DispatcherProvider
import app.helpers.AppComponentHolder
import app.internal.SharedTaskHolder
import app.multi.MultiTypeHolder
import app.rx.ApiCall
import app.security.UiHelpers
import app.suspend.SuspendAction
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.solnomex.data.TopPicksApi
import de.fenrorel.lounge.solnomex.tracing.network.operations.CampaignsTraceOp
import kotlinx.coroutines.withContext

// Cases of ApiCallContinuation that nothing constructs (4, TopDealsCoroutine's top deals fetch, 5, the cross-campaign
// tab's entries, and 6, BestDealsCarouselProvider's best deals, are built): moved text, never compiled.
// They return to ApiCallContinuation.run once a caller builds their case.
abstract class ApiCallContinuationPending(private val resumeCase: Int, private val subject: Any) {
    suspend fun run(): Any? =
        when (resumeCase) {
            0 -> AppComponentHolder.fetchSuggestedSearchTerms(subject as AppComponentHolder)
            1 -> UiHelpers.awaitSingleCallback(subject as ApiCall<*>)
            2 -> {
                val holder = subject as MultiTypeHolder
                // The carousel fetch is moved onto the io dispatcher taken from the holder's first
                // element, not the caller's context.
                withContext((holder.first as DispatcherProvider).io) { SemanticArticlesCarouselFetch(holder).run() }
            }
            3 -> (subject as SuspendAction).invoke()
            else -> {
                // Every resumeCase outside 0 to 6 lands here and fetches top picks.
                val holder = subject as SharedTaskHolder
                val api = holder.first as TopPicksApi
                // Asks for 11 carousel items, using the stored gender or its default.
                api.getTopPicks(
                    pageSize = 11,
                    gender = (holder.second as CustomerProfileStorageImpl).getUserGenderOrDefault().name,
                    widgetTypeId = "tp4u-carousel",
                    traceOp = CampaignsTraceOp.GET_TOP_PICKS_CAROUSEL
                )
            }
        }
}
