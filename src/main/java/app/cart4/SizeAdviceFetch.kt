package app.cart4

import app.helpers.DataHolder
import app.ui.model2.SizeAdvice
import de.fenrorel.lounge.pdp.data.RecommendationApi
import kotlinx.coroutines.rx3.await

class SizeAdviceFetch(
    private val repository: DataHolder,
    private val sku: String
) {

    /**
     * Get recommendation data from the API. A failed request is mapped like a missing response.
     */
    suspend fun fetch(): SizeAdvice? {
        val response = runCatching {
            (repository.second as RecommendationApi).getSizeAdvice(sku).await()
        }.getOrNull()
        // mapSizeAdvice is called on a nullable receiver, so it alone decides what a null response
        // becomes.
        return response.mapSizeAdvice()
    }
}
