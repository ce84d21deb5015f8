/*
 * Loads articles for a view in two ways, either a filtered catalog query or a product
 * recommendation, and reports each load through enableProgress, setArticles or onError.
 * fetchArticles remembers the last query map and skips repeats unless a refresh is forced.
 * loadArticleRecommendation remembers the last product and one live subscription, which detachView
 * disposes and clears. Results are also tracked as recommendation available or not available.
 */
package de.fenrorel.lounge.pdp.ui

import de.fenrorel.lounge.catalog.data.model.SortType
import de.fenrorel.lounge.catalog.domain.CatalogService
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.entity.data.UserGender
import de.fenrorel.lounge.pdp.domain.PdpDataSource
import de.fenrorel.lounge.pdp.tracking.PdpSuggestionTracker
import de.fenrorel.lounge.pdp.ui.converter.PdpRecoConverter
import de.fenrorel.lounge.tracking.RecoType
import de.fenrorel.lounge.tracking.TrackingDefinitions
import de.fenrorel.lounge.ui.base.Presenter
import de.fenrorel.lounge.util.ErrorLogger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import zloungex.safeDispose

class SuggestedFilterPresenter(
    private val catalogService: CatalogService,
    private val articleConverter: PdpRecoConverter,
    private val pdpDataSource: PdpDataSource,
    private val suggestionTracker: PdpSuggestionTracker,
    private val appPreferences: AppPreferences
) : Presenter<SuggestedFilterView>() {

    private var disposable: Disposable? = null

    private var lastFetchedProduct: String? = null
    /**
     * Set before the request completes, so a query that failed is not repeated unless
     * shouldRefresh is true.
     */
    private var lastFetchedQuery: Map<String, String>? = null

    fun fetchArticles(
        campaignId: String,
        queryMap: Map<String, String>,
        productConfigSku: String?,
        shouldRefresh: Boolean,
        type: RecoType
    ) {
        // The maps are compared by content, so an equal map with the same entries counts as
        // already fetched.
        if (queryMap != lastFetchedQuery || shouldRefresh) {
            this.lastFetchedQuery = queryMap
            view.enableProgress()
            subscribe(
                catalogService.getArticles(campaignId, SortType.AVAILABILITY, 0, 11, queryMap)
                    .map { response ->
                        val filtered = response.body()!!.filter { it.sku != productConfigSku }.take(10)
                        articleConverter.convert(filtered, type)
                    },
                { view.setArticles(it) },
                {
                    view.onError()
                    ErrorLogger.logAnyError(it)
                }
            )
        }
    }

    fun loadArticleRecommendation(configSku: String, gender: String?, shouldRefresh: Boolean) {
        if (shouldCallApi(configSku, shouldRefresh)) {
            // Uses the gender parsed from the argument when it resolves, and falls back to the
            // stored user gender when gender is null or does not resolve.
            val toGender = gender?.let { UserGender.byString(it) }?.gender ?: appPreferences.userGender
            disposable?.safeDispose()
            disposable = pdpDataSource.getArticleRecommendation(configSku, toGender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.enableProgress() }
                .doOnDispose { if (view is PdpRecoView) (view as PdpRecoView).onNoRecoToShow() }
                .subscribe({
                    view.setArticles(it)
                    suggestionTracker.trackEvent(TrackingDefinitions.Event.PdpReco_Available)
                    lastFetchedProduct = configSku
                }, {
                    view.onError()
                    ErrorLogger.logAnyError(it)
                }, {
                    if (view is PdpRecoView) (view as PdpRecoView).onNoRecoToShow()
                    suggestionTracker.trackEvent(TrackingDefinitions.Event.PdpReco_NotAvailable)
                    lastFetchedProduct = configSku
                })
        }
    }

    private fun shouldCallApi(configSku: String, shouldRefresh: Boolean): Boolean {
        // disposable is only nulled in detachView, so after one load a different sku is fetched
        // only after a detach or when shouldRefresh is true.
        return (configSku != lastFetchedProduct && disposable == null) || shouldRefresh
    }

    override fun detachView() {
        // Disposing first makes the doOnDispose callback run before the base detach.
        disposable?.safeDispose()
        disposable = null
        super.detachView()
    }
}
