/*
 * Loads the campaign overview and per-tag open campaigns for the UI, caching each under a key that
 * includes the device's grid type. getSolnoMex and getOpenCampaignsForTag read through
 * RxObjectCache and fall back to the api pipelines, which also store campaigns in
 * CampaignsDataSource. getCategoryTab zips the overview, the tag's open campaigns and the
 * upcoming-tab experiment flag into one tab model. If the open campaigns are older than the
 * overview, it calls itself again with fresh set.
 */
package de.fenrorel.lounge.solnomex.domain

import de.fenrorel.lounge.AppInfoProvider
import de.fenrorel.lounge.config.DeviceConfigProvider
import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.core.cache.RxObjectCache
import de.fenrorel.lounge.data.AndroidResourceProvider
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.data.TimeFactory
import de.fenrorel.lounge.di.SolnoMexApi
import de.fenrorel.lounge.domain.common.DefaultApiExceptionMapper
import de.fenrorel.lounge.domain.common.NetworkException
import de.fenrorel.lounge.solnomex.CampaignsDataSource
import de.fenrorel.lounge.solnomex.data.model.Campaigns
import de.fenrorel.lounge.solnomex.data.model.SolnoMexResponse
import de.fenrorel.lounge.solnomex.data.model.OpenCampaignsResponse
import de.fenrorel.lounge.solnomex.ui.converter.GridType
import de.fenrorel.lounge.solnomex.ui.converter.SolnoMexConverter
import de.fenrorel.lounge.solnomex.ui.converter.OpenCampaignConverter
import de.fenrorel.lounge.solnomex.ui.converter.RoomCampaignConverter
import de.fenrorel.lounge.solnomex.ui.model.CampaignBlockListViewModel
import de.fenrorel.lounge.solnomex.ui.model.CampaignBlockViewModel
import de.fenrorel.lounge.solnomex.ui.model.CategoryTabMetaDataViewModel
import de.fenrorel.lounge.solnomex.ui.model.CategoryTabViewModel
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexViewModel
import de.fenrorel.lounge.tracking.AbTestController
import de.fenrorel.lounge.util.ErrorLogger
import de.fenrorel.lounge.util.JsonConverter

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

import java.util.ArrayList

/**
 * Middle Layer between UI (Presenter) and Data Layer (repository/api)
 * It interacts with the api and gets SolnoMex data, converts it to meaningful ViewModels
 * for the UI.
 *
 * @param api [SolnoMexApi] to interact with remote
 * @param converter [SolnoMexConverter] to convert response to solnoMexViewModel
 * @param openCampaignsConverter [OpenCampaignConverter] to convert campaigns to blocks for the pager
 * @param campaignsDataSource [CampaignsDataSource] datasource for campaigns
 * @param appPreferences [AppPreferences] User details + App Settings
 * @param jsonConverter [JsonConverter] for error mapping
 * @param cacheStore [RxObjectCache] for caching SolnoMex result
 */
class SolnoMexDataSource(
    private val api: SolnoMexApi,
    private val converter: SolnoMexConverter,
    private val openCampaignsConverter: OpenCampaignConverter,
    private val roomCampaignConverter: RoomCampaignConverter,
    private val campaignsDataSource: CampaignsDataSource,
    private val deviceConfigProvider: DeviceConfigProvider,
    private val appPreferences: AppPreferences,
    private val jsonConverter: JsonConverter,
    private val cacheStore: RxObjectCache,
    private val timeFactory: TimeFactory,
    private val resourceProvider: AndroidResourceProvider,
    private val featureToggleService: FeatureToggleService,
    private val abTestController: AbTestController,
    private val appInfoProvider: AppInfoProvider
) {
    /**
     * getFresh is used when fresh is true and get otherwise. Both receive the same
     * getSolnoMexInternal pipeline.
     */
    fun getSolnoMex(fresh: Boolean = false): Single<SolnoMexViewModel> {
        // The grid type is part of the key, so phone, tablet-landscape and tablet-portrait results
        // are cached separately.
        val key = "solnomex_$gridType"
        return when {
            fresh -> cacheStore.getFresh(key, getSolnoMexInternal(), cacheStore.defaultPolicy)
            else -> cacheStore.get(key, getSolnoMexInternal(), cacheStore.defaultPolicy)
        }
    }

    /**
     * Produces the model for one category tab. The upcoming tab takes a short path, and every
     * other tag combines three sources.
     */
    fun getCategoryTab(tag: String, fresh: Boolean): Single<CategoryTabViewModel> {
        if (tag.isUpcomingTab()) {
            // The upcoming tab needs no open-campaign fetch. It reads SolnoMex through the cache
            // with fresh = false, whatever `fresh` was passed.
            return getSolnoMex().map { CategoryTabViewModel(null, null, null, it.upcomingCampaignList, true) }
        }
        // The flag is read here as well as inside getSolnoMexInternal, and both reads use the
        // default false. The refresh check compares timestamps: with open campaigns stamped 1000
        // and the overview stamped 2000, 1000 < 2000 holds and the flatMap below reloads the tab.
        return Single.zip(
            getSolnoMex(),
            getOpenCampaignsForTag(tag, fresh),
            getUpcomingExperimentValue(),
            Function3<SolnoMexViewModel, CampaignBlockListViewModel, Boolean, Pair<Boolean, CategoryTabViewModel>> { solnoMex, openCampaigns, upcomingVisibility ->
                val shouldRefreshCampaigns = openCampaigns.lastUpdated < solnoMex.lastUpdated
                // The blocks come from openCampaignsConverter, already stamped with a load time.
                val campaignList: List<CampaignBlockViewModel> = openCampaigns.blockList
                val recommendation = solnoMex.recommendation

                // The tag's thb comes from the overview's tab metadata. It is null when no tab
                // carries this tag or the tab list is null.
                val thbBlock = solnoMex.categoryTabList
                    ?.find { it.tag == tag }
                    ?.thb

                // Null when the upcoming list is shown as its own tab or the app runs as an
                // instant app.
                val upcomingCampaigns = solnoMex.upcomingCampaignList.getUpcomingList(upcomingVisibility)

                // The flag also tells the UI whether a separate upcoming tab exists.
                val isSeparateUpcomingTab = shouldAddSeparateUpcomingTab(upcomingVisibility)
                val tabViewModel = CategoryTabViewModel(thbBlock, campaignList, recommendation, upcomingCampaigns, isSeparateUpcomingTab)
                // The Pair carries the staleness decision out of the zip so flatMap can choose
                // between reloading and returning the model.
                shouldRefreshCampaigns to tabViewModel
            }
        ).flatMap { (shouldRefreshCampaigns, newCategoryTabViewModel) ->
            if (shouldRefreshCampaigns)
                // The recursive call passes fresh = true for the open campaigns only.
                // getSolnoMex() is still read without fresh, so the overview's timestamp stays the
                // one compared against.
                getCategoryTab(tag, true)
            else
                Single.just(newCategoryTabViewModel)
        }
    }

    /**
     * Returns the receiver unchanged, or null, based on shouldHaveUpcomingInTabs.
     */
    private fun List<CampaignBlockViewModel>?.getUpcomingList(upcomingAsSeparateTab: Boolean): List<CampaignBlockViewModel>? =
        if (shouldHaveUpcomingInTabs(upcomingAsSeparateTab)) this else null

    /**
     * Outside an instant app, shouldHaveUpcomingInTabs and shouldAddSeparateUpcomingTab are exact
     * opposites, so upcoming campaigns appear in exactly one place. In an instant app both are
     * false and upcoming campaigns appear nowhere.
     */
    private fun shouldHaveUpcomingInTabs(upcomingAsSeparateTab: Boolean) =
        !upcomingAsSeparateTab && !appInfoProvider.isInstantApp

    private fun shouldAddSeparateUpcomingTab(upcomingAsSeparateTab: Boolean) =
        upcomingAsSeparateTab && !appInfoProvider.isInstantApp

    /**
     * Resolves to false when the controller falls back to the default for "upcomingAsSeparateTab".
     */
    private fun getUpcomingExperimentValue(): Single<Boolean> =
        abTestController.getBoolean("upcomingAsSeparateTab", false)

    /**
     * Compares against the same string resource that getSolnoMexInternal uses as the tag of the
     * inserted upcoming tab.
     */
    private fun String.isUpcomingTab() =
        this == resourceProvider.getString(R.string.upcoming_tab_tag)

    /**
     * @return [CampaignBlockListViewModel] from the cache or the api
     */
    fun getOpenCampaignsForTag(tag: String, fresh: Boolean): Single<CampaignBlockListViewModel> {
        // The key combines the tag with the grid type, for example one entry per tag per layout.
        val key = "solnomex_${tag}_$gridType"
        return when {
            fresh -> cacheStore.getFresh(key, getOpenCampaignsFromApi(tag), cacheStore.defaultPolicy)
            else -> cacheStore.get(key, getOpenCampaignsFromApi(tag), cacheStore.defaultPolicy)
        }
    }

    /**
     * Campaigns are stored in CampaignsDataSource before the null check. A response with null
     * openCampaigns still reaches putCampaigns before getOpenCampaignsOrThrow fails.
     */
    private fun getOpenCampaignsFromApi(tag: String): Single<CampaignBlockListViewModel> =
        api.getOpenCampaigns(tag, appPreferences.userGender)
            .doOnSuccess { response ->
                campaignsDataSource.putCampaigns(
                    tag,
                    roomCampaignConverter.convert(response.openCampaigns)
                )
            }
            .map(::getOpenCampaignsOrThrow)
            .map(openCampaignsConverter)
            .map { CampaignBlockListViewModel(it, timeFactory.timeInMillis) }
            .onErrorResumeNext(DefaultApiExceptionMapper<CampaignBlockListViewModel>(jsonConverter))
            .doOnError { error ->
                if (error !is NetworkException) {
                    // Errors are logged after the exception mapper has run, and errors mapped to
                    // NetworkException are not logged.
                    ErrorLogger.logError(Error("Error loading categoryTab $tag", error))
                }
            }

    /**
     * Fetches all campaigns for the user's gender and stores the upcoming ones under the
     * "upcoming" key. It then converts the response and, when the experiment applies, prepends a
     * synthetic upcoming tab.
     */
    private fun getSolnoMexInternal(): Single<SolnoMexViewModel> {
        return api.getAllCampaigns(appPreferences.userGender)
            .doOnSuccess { response ->
                campaignsDataSource.putCampaigns(
                    "upcoming",
                    roomCampaignConverter.convert(response.upcomingCampaigns)
                )
            }
            .zipWith(getUpcomingExperimentValue(), BiFunction<SolnoMexResponse, Boolean, Pair<SolnoMexResponse, Boolean>> { response, upcomingAsSeparateTab -> response to upcomingAsSeparateTab })
            .map { (response, hasUpcomingAsSeparateTab) ->
                converter.convert(response).apply {
                    // The upcoming tab is inserted at index 0, so it comes first among the tabs.
                    // Its tag matches isUpcomingTab, so getCategoryTab serves it through the short
                    // path.
                    if (shouldAddSeparateUpcomingTab(hasUpcomingAsSeparateTab)) {
                        // The title is used both as the first and as the third constructor
                        // argument.
                        val tabTitle = resourceProvider.getString(R.string.my_lounge_title_upcoming_tab)
                        (categoryTabList as ArrayList).add(
                            0,
                            CategoryTabMetaDataViewModel(
                                tabTitle, resourceProvider.getString(R.string.upcoming_tab_tag),
                                tabTitle, null
                            )
                        )
                        // The flag is set on the converted model and travels with it into the
                        // cache.
                        upcomingTabExperimentVisible = true
                    }
                }
            }
            .onErrorResumeNext(DefaultApiExceptionMapper<SolnoMexViewModel>(jsonConverter))
    }

    /**
     * Computed on each access, so a rotation changes the cache key of the next call.
     */
    private val gridType: GridType
        get() = when {
            // Phones always map to PHONE, whatever the orientation.
            !deviceConfigProvider.isTablet -> GridType.PHONE
            deviceConfigProvider.isLandscape -> GridType.TABLET_LANDSCAPE
            else -> GridType.TABLET_PORTRAIT
        }

    /**
     * The exception thrown here travels down the Rx chain, where DefaultApiExceptionMapper and the
     * logging step in getOpenCampaignsFromApi see it.
     */
    @Throws(IllegalStateException::class)
    private fun getOpenCampaignsOrThrow(response: OpenCampaignsResponse): Campaigns {
        return response.openCampaigns ?: throw IllegalStateException("No Open Campaigns Found")
    }
}
