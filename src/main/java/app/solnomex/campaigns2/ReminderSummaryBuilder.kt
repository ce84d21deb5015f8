/*
 * Assembles the empty-search-results block list. Top deals, a search-guarded carousel and
 * suggested brands load concurrently, then a message and whatever the loads produced are joined in
 * a fixed order.
 */
package app.solnomex.campaigns2

import app.catalog.uimodel.ComingTomorrowCarouselUiModel
import app.catalog.uimodel.EmptyResultsMessageUiModel
import app.catalog.uimodel.OpenCampaignsCarouselUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ReminderSummaryBuilder(
    private val query: String,
    private val dependencies: ReminderDependencies,
    private val includeAll: Boolean,
) {

    suspend fun build(): ImmutableList<Any> = coroutineScope {

        // запускаем независимые загрузки параллельно
        val primaryJob = async { TopDealsCoroutine(dependencies).invoke() }
        // Receives the async block's own scope.
        val tabJob = async { SearchGuardCoroutine(dependencies).invoke(this) }
        val brandJob = async {
            ItemLoader(
                dependencies = dependencies,
                campaignKey = query,
                enabled = includeAll
            ).load()
        }

        // собираем сообщения
        val brandResult = brandJob.await()

        // The query-specific texts are used only when brands came back and the query has non-blank
        // text. For example, query " shoes " with two brands fills both strings with "shoes",
        // while a blank query or no brands falls back to the generic pair.
        val messageModel = if (!brandResult.isNullOrEmpty() && query.isNotBlank()) {
            EmptyResultsMessageUiModel(
                title = String.format(dependencies.resourceProvider.getString(2131952649), query.trim()),
                message = String.format(dependencies.resourceProvider.getString(2131952648), query.trim())
            )
        } else {
            EmptyResultsMessageUiModel(
                title = dependencies.resourceProvider.getString(2131952652),
                message = dependencies.resourceProvider.getString(2131952651)
            )
        }

        // The order is message, then brands, top deals and the guard carousel; null results are
        // skipped, and awaiting brandJob a second time returns its stored value.
        val result = buildList<Any> {
            add(messageModel)

            brandJob.await()?.let { data ->
                addAll(data)
            }

            primaryJob.await()?.let {
                add(it)
            }

            tabJob.await()?.let {
                add(it)
            }
        }

        result.toImmutableList()
    }
}
