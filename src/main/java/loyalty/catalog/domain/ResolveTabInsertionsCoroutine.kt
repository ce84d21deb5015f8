/*
 * Gathers a tab's insertions from every catalog source in parallel and flattens them into one
 * list. Insertions that share list type, position and priority are logged together as one conflict
 * error. All insertions are still returned, conflicting ones included.
 */
package loyalty.catalog.domain

import app.solnomex.miravio.CampaignBlockProvider
import de.fenrorel.lounge.solnomex.ui.provider.CategoryTabContentProviderSetImpl
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.resolveTabInsertions(
    dependencies: CampaignBlockProvider,
    tab: CategoryTab2
): List<CategoryTabInsertion> {
    // Each source runs in its own async child; a failed source returns null and is skipped, so the
    // other sources' insertions are kept.
    val insertions = (dependencies.provider as Iterable<LoyaltyCatalogSource>).map { async { fetchTabInsertions(it, tab, dependencies) } }.awaitAll()
        .filterNotNull()
        .flatten()

    // Insertions sharing list type, position and priority collide with each other
    val conflicts = insertions.groupBy {
        "${it.itemListType}_${it.position}_${it.priority}"
    }.values.filter { it.size > 1 }.flatten()

    if (conflicts.isNotEmpty()) {
        val conflictErrorMessage = conflicts.joinToString(
            "\n",
            prefix = "Conflicting Category Tab insertions at positions:\n"
        ) {
            "${it.itemListType} ${it.position} (priority ${it.priority})"
        }
        // For example, two OpenCampaigns insertions at position 0 with priority 0 give two lines
        // here.
        val error = CategoryTabContentProviderSetImpl.SolnoMexInsertionConflict(conflictErrorMessage)
        (dependencies.dependency as Watchdog).error(error)
    }

    return insertions
}
