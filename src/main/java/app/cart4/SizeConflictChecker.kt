/*
 * Decides whether a size-conflict check passes for a SKU. It loads the article's context in
 * sharedHelper.secondary.io, then compares the last stored time for its size class with now, and
 * stores now whenever it returns true.
 */
package app.cart4

import app.cart.addtocart.DataHolder
import app.pdp.experiments.OnboardingContext
import kotlinx.coroutines.withContext

class SizeConflictChecker(
    private val dataHolder: DataHolder,
    private val sku: String,
) {
    suspend fun check(): Boolean {
        val article: OnboardingContext = dataHolder.first.let { sharedHelper ->
            withContext(sharedHelper.secondary.io) {
                loadSizeConflictContext(sharedHelper = sharedHelper, articleSku = sku)
            }
        }

        val preferencesStorage = dataHolder.second

        val key = "size_conflict_" + article.sizeClassKey
        // A -1 value means no time is stored for this size class, so the first check returns true.
        val lastImpression: Long = preferencesStorage.getLong(key, defaultValue = -1L)
        val now = System.currentTimeMillis()

        // Shown again only once the interval since the last stored impression has passed.
        return if (lastImpression == -1L || now >= lastImpression + ArticleDefaults.defaultDuration) {
            preferencesStorage.putLong(value = now, "size_conflict_" + article.sizeClassKey)
            true
        } else {
            false
        }
    }
}
