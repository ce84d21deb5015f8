/*
 * Loads one source's insertions for a tab and drops any with no models; any failure other than
 * cancellation is logged and returns null.
 */
package loyalty.catalog.domain

import app.solnomex.miravio.CampaignBlockProvider
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import java.util.concurrent.CancellationException

internal suspend fun fetchTabInsertions(
    provider: LoyaltyCatalogSource,
    tab: CategoryTab2,
    dependencies: CampaignBlockProvider,
): List<CategoryTabInsertion>? {
    return try {
        provider.loadCatalog(tab).filter { it.models.isNotEmpty() }
    } catch (e: Throwable) {
        // Cancellation is rethrown so the parent scope can still stop this child.
        if (e is CancellationException) {
            throw e
        }

        (dependencies.dependency as Watchdog).error("Could not fetch data from ${provider::class.simpleName}", e)
        null
    }
}
