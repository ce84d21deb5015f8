package app.catalog

import app.multi.MultiTypeHolder
import com.google.firebase.messaging.s_2
import kotlinx.coroutines.rx2.await

class TopsellerLoader(
    private val multiTypeHolder: MultiTypeHolder,
    private val topsellerId: String?,
) {
    /**
     * Fetch errors are caught by both the inner and the outer fallback, which return
     * Topseller.EMPTY.
     */
    suspend fun load(): Topseller {
        val dependencies = multiTypeHolder.first as s_2
        return with(dependencies) {
            // Without an id, the user's default gender name is used as the campaign id.
            val topsellerCampaignId = topsellerId ?: d.getUserGenderOrDefault().name
            // The key uses the resolved campaign id, so each campaign has its own entry.
            // Validation is registered only after a successful fetch.
            c.getOrCreate<Topseller>(
                key = "topseller_$topsellerCampaignId",
                source = b.getTopseller(id = topsellerCampaignId)
                    .doOnSuccess { validationErrorHandler.registerValidation(it.validation) }
                    .onErrorReturn { Topseller.EMPTY },
            )
        }.onErrorReturn { Topseller.EMPTY }.await()
    }
}
