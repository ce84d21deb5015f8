/*
 * Implements the catalog service on top of the catalog API. Article requests merge the caller's
 * parameters with sort, paging, field and hidden-campaign parameters. Unsuccessful or bodiless
 * article responses are turned into errors. Campaign details are read through an LRU-backed object
 * cache and fall back to another endpoint on HTTP 410. Any remaining errors are mapped to campaign
 * domain exceptions by the inner mapper.
 */
package de.fenrorel.lounge.catalog.domain

import de.fenrorel.lounge.catalog.CatalogApi
import de.fenrorel.lounge.catalog.data.model.ArticleResult
import de.fenrorel.lounge.catalog.data.model.CampaignDetailsResponse
import de.fenrorel.lounge.catalog.data.model.SortType
import de.fenrorel.lounge.core.cache.LruCachingPolicy
import de.fenrorel.lounge.core.cache.RxObjectCache
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.domain.common.BaseApiExceptionMapper
import de.fenrorel.lounge.network.data.model.ErrorBody
import de.fenrorel.lounge.entity.data.UserGender
import de.fenrorel.lounge.ui.util.HiddenCampaignUtil
import de.fenrorel.lounge.util.ErrorLogger
import de.fenrorel.lounge.util.JsonConverter
import io.reactivex.Single
import java.text.MessageFormat
import retrofit2.HttpException
import retrofit2.Response

class CatalogServiceImpl(
    private val cache: RxObjectCache,
    private val catalogApi: CatalogApi,
    private val jsonConverter: JsonConverter,
    private val hiddenCampaignUtil: HiddenCampaignUtil,
    private val appPreferences: AppPreferences,
) : CatalogService {

    /**
     * A copy of additionalParams is filled, so the caller's map stays unchanged. A non-2xx
     * response becomes an HttpException error, and a missing body becomes a NullPointerException
     * error.
     */
    override fun getArticles(
        campaignId: String,
        sortType: SortType,
        page: Int,
        size: Int,
        additionalParams: Map<String, String>,
    ): Single<Response<List<ArticleResult>>> =
        catalogApi
            .getCatalog(
                campaignId,
                appendCatalogFilterParams(
                    additionalParams.toMutableMap(),
                    sortType,
                    page,
                    size
                )
            )
            .map { if (!it.isSuccessful) throw HttpException(it) else it }
            .map { if (it.body() == null) throw NullPointerException("Empty body") else it }

    /**
     * Results are cached under the key campaign_ followed by the id, using the shared LRU policy.
     */
    override fun getCampaignDetails(campaignId: String): Single<CampaignDetailsResponse> {
        return cache.get(
            "campaign_$campaignId",
            catalogApi.getCampaignDetails(
                campaignId,
                hiddenCampaignUtil.formattedKeys
            ),
            cachingPolicy
        )
            // On HTTP error 410 the fallback campaign call is used instead;
            // if that fails too, the original error is passed on
            .onErrorResumeNext { throwable ->
                if (throwable is HttpException && throwable.code() == 410) {
                    // The fallback call is outside cache.get, so its result is not stored in the
                    // cache.
                    catalogApi.getFallbackCampaign(campaignId).onErrorResumeNext {
                        Single.error(throwable)
                    }
                } else {
                    Single.error(throwable)
                }
            }
            .onErrorResumeNext(CampaignExceptionMapper())
    }

    /**
     * Declared inner so that it can pass the outer instance's jsonConverter to the base mapper.
     */
    inner class CampaignExceptionMapper<T> : BaseApiExceptionMapper<T>(jsonConverter) {
        override fun mapGeneralException(throwable: Throwable): UnknownCampaignDomainException {
            return UnknownCampaignDomainException(throwable)
        }

        /**
         * Only 404 and 410 get specific exceptions. For example, a 500 becomes
         * UnknownCampaignDomainException wrapping the HttpException.
         */
        override fun mapHttpException(httpException: HttpException, body: ErrorBody?): Throwable {
            return when (httpException.code()) {
                404 -> CampaignNotFoundDomainException()
                410 -> CampaignExpiredDomainException()
                else -> UnknownCampaignDomainException(httpException)
            }
        }
    }

    private fun appendCatalogFilterParams(
        map: MutableMap<String, String>,
        type: SortType,
        page: Int,
        size: Int,
    ): Map<String, String> {
        // Falls back to female if no user gender is stored
        val userGender = appPreferences.userGender.ifEmpty {
            ErrorLogger.logError(IllegalStateException("Couldn't read user gender"))
            UserGender.FEMALE.gender
        }

        // The sort value is used as a MessageFormat pattern whose {0} is replaced by the gender.
        // For example, a pattern name_{0} with the fallback gives name_ followed by the female
        // gender value.
        val sortByParamWithGender = MessageFormat.format(type.value, userGender)
        // These puts overwrite any filter parameters with the same keys.
        return map.apply {
            put("sort", sortByParamWithGender)
            put("page", page.toString())
            put("size", size.toString())
            put("fields", "1")

            hiddenCampaignUtil.formattedKeys?.let {
                // Keys of hidden campaigns, sent only when present
                put("hidden_event_secrets", it)
            }
        }
    }

    companion object {
        /**
         * Held in the companion object, so every instance shares one policy.
         */
        private val cachingPolicy = LruCachingPolicy("catalog_campaigns")
    }
}
