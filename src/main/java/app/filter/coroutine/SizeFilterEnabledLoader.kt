/*
 * Resolves the EnableSizeFilter A/B test value; applyFilters casts it to Boolean?.
 */
package app.filter.coroutine

import app.compose6.ComponentHolder
import de.fenrorel.lounge.abtesting.EnableSizeFilter
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadSizeFilterEnabled(
    scopeWithRequest: ComponentHolder
): Any? = scopeWithRequest.abTestController.resolveValue(EnableSizeFilter)
