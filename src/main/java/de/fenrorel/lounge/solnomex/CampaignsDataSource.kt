/*
 * Serves campaign lists from the local store and falls back to the remote API when a local read
 * fails, writing whatever it fetches back to the database. getOpenCampaigns and
 * getUpcomingCampaigns hand the fallback built by fetchOpenCampaigns or fetchUpcomingCampaigns to
 * onErrorResumeNext. Each fetch converts the response, logs and reports an empty result, and then
 * stores it through persistCampaigns. That stores the campaigns, then a collection record of their
 * identifiers under the tab's key. getWidgetCampaigns picks a tab from the saved user gender and
 * chains several fallbacks on top of these reads.
 */
package de.fenrorel.lounge.solnomex

import de.fenrorel.lounge.data.AlwaysAcceptingValidator
import de.fenrorel.lounge.data.AlwaysRejectingValidator
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.data.SingleValidator
import de.fenrorel.lounge.data.TimeFactory
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.data.room.campaign.CampaignDataModel
import de.fenrorel.lounge.data.room.campaign.LocalCampaignsDataSource
import de.fenrorel.lounge.data.room.list.CollectionDataModel
import de.fenrorel.lounge.di.SolnoMexApi
import de.fenrorel.lounge.entity.data.UserGender
import de.fenrorel.lounge.solnomex.ui.converter.RoomCampaignConverter
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.util.ErrorLogger

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class CampaignsDataSource(
        private val api: SolnoMexApi,
        private val localCampaignsDataSource: LocalCampaignsDataSource,
        private val database: LoungeDatabase,
        private val appPreferences: AppPreferences,
        private val campaignConverter: RoomCampaignConverter,
        private val timeFactory: TimeFactory,
        private val watchdog: Watchdog) {

    /**
     * The API is only called if the local Single errors. For example, when the validator turns
     * down the cached collection, the fetched and persisted list becomes the result.
     */
    fun getOpenCampaigns(tag: String, validator: SingleValidator<CollectionDataModel>): Single<List<CampaignDataModel>> {
        return localCampaignsDataSource
                .getOpenCampaigns(tag, validator)
                .onErrorResumeNext(fetchOpenCampaigns(tag))
    }

    fun getUpcomingCampaigns(validator: SingleValidator<CollectionDataModel>): Single<List<CampaignDataModel>> {
        return localCampaignsDataSource
                .getUpcomingCampaigns(validator)
                .onErrorResumeNext(fetchUpcomingCampaigns())
    }

    fun getWidgetCampaigns(validator: SingleValidator<List<CampaignDataModel>>): Single<List<CampaignDataModel>> {
        val tab = when (appPreferences.userGender) {
            UserGender.FEMALE.gender -> "gender_132"
            UserGender.MALE.gender -> "gender_134"
            else -> "all"
        }

        // Falls back to a fresh load of the tab, then to the cached "all" tab
        return getOpenCampaigns(tab, AlwaysAcceptingValidator())
                .compose(validator.validate())
                .onErrorResumeNext(Function<Throwable, Single<List<CampaignDataModel>>> { refreshWidgetCampaigns(tab) })
                .onErrorResumeNext(Function<Throwable, Single<List<CampaignDataModel>>> {
                    getOpenCampaigns("all", AlwaysAcceptingValidator())
                })
                .map { it.filter { it.endDate > System.currentTimeMillis() } }
    }

    /**
     * zipWith waits for both loads and returns only the open list, discarding the upcoming one. An
     * error in either load fails this Single, so getWidgetCampaigns moves on to its next fallback.
     */
    private fun refreshWidgetCampaigns(tab: String): Single<List<CampaignDataModel>> {
        return getOpenCampaigns(tab, AlwaysRejectingValidator())
                .zipWith(getUpcomingCampaigns(AlwaysRejectingValidator()), BiFunction { open, _ -> open })
    }

    /**
     * Returns a Function, so the API request is only built when onErrorResumeNext calls it. The
     * Throwable it receives is ignored.
     */
    private fun fetchOpenCampaigns(tab: String): Function<Throwable, Single<List<CampaignDataModel>>> {
        return Function {
            api.getOpenCampaigns(tab, appPreferences.userGender)
                    .map { campaignConverter.convert(it.openCampaigns) }
                    .doOnSuccess {
                        if (it.isEmpty()) {
                            // The exception is created only to be logged and is never thrown. An
                            // empty list is still persisted.
                            ErrorLogger.logError(NullPointerException("No campaigns found for CategoryTab: " + tab))
                            watchdog.sendEvent("solnomexTabEmpty")
                        }
                    }
                    .flatMap { persistCampaigns(tab, it) }
        }
    }

    private fun fetchUpcomingCampaigns(): Function<Throwable, Single<List<CampaignDataModel>>> {
        return Function {
            // mapNotNull drops any campaign that getCampaign converts to null, so the list can be
            // shorter than the response.
            api.getAllCampaigns(appPreferences.userGender)
                    .map { it.campaignTabResponse.upcomingCampaigns.orEmpty().mapNotNull { campaign -> campaignConverter.getCampaign(campaign) } }
                    .doOnSuccess {
                        if (it.isEmpty()) {
                            ErrorLogger.logError(NullPointerException("No upcoming campaigns found"))
                            watchdog.sendEvent("solnomexUpcomingEmpty")
                        }
                    }
                    .flatMap { persistCampaigns("upcoming", it) }
        }
    }

    /**
     * Runs synchronously on the caller's thread, unlike the deferred writes in persistCampaigns.
     */
    fun putCampaigns(tag: String, campaigns: List<CampaignDataModel>) {
        database.archDatabase.campaignDao().put(campaigns)
        persistCampaignList(tag, campaigns)
    }

    /**
     * Nothing is written until the Single is subscribed. The collection record is only written
     * after the campaign put completes, so if that put throws, no record is written and the Single
     * errors.
     */
    private fun persistCampaigns(tab: String, campaigns: List<CampaignDataModel>): Single<List<CampaignDataModel>> {
        return Completable
                .fromCallable { database.archDatabase.campaignDao().put(campaigns) }
                .doOnComplete { persistCampaignList(tab, campaigns) }
                .andThen(Single.just(campaigns))
    }

    /**
     * Identifiers keep the order of the list. An empty list stores an empty collection with the
     * current timestamp.
     */
    private fun persistCampaignList(tab: String, list: List<CampaignDataModel>) {
        val ids = list.map { it.identifier }
        val collection = CollectionDataModel(
                localCampaignsDataSource.getCampaignKey(tab),
                timeFactory.timeInMillis,
                ids)

        database.archDatabase.collectionDao().put(collection)
    }
}
