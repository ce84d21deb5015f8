/*
 * Adds and removes campaign reminders through reactive chains whose outcomes are reported to
 * ReminderSettings for the given activity. Adding a reminder first checks that no reminder exists
 * and that the campaign as listed under "1" is neither running nor expired. It then builds the
 * campaign window from the cached "upcoming" list and from the current user's campaign lookup,
 * validates the times again and calls addReminder. Subscriptions from both public methods go into
 * one shared container.
 */
package de.fenrorel.lounge.reminder

import android.app.Activity
import androidx.fragment.app.x0
import androidx.lifecycle.g_2
import androidx.lifecycle.r_2
import campaigns.CampaignRepository
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl
import de.fenrorel.lounge.solnomex.data.CategoryTabIdentifier
import de.fenrorel.lounge.solnomex.data.ISO8601DateParser
import de.fenrorel.lounge.solnomex.data.model.Campaign
import de.fenrorel.lounge.tracing.Watchdog
import dk.l0_2
import settings.ReminderSettings
import subscriptions.SubscriptionStore
import subscriptions.SubscriptionStoreImpl
import java.util.Objects

class ReminderHandlerImpl(
    private val api: ReminderRepository,
    private val campaignStore: CampaignRepository,
    private val catalogNavigator: CatalogNavigatorImpl,
    private val reminderSettings: ReminderSettings,
    private val watchdog: Watchdog,
    private val subscriptionStore: SubscriptionStore,
    private val categoryTabIdentifier: CategoryTabIdentifier,
    private val dateParser: ISO8601DateParser
) : g_2 {
    /**
     * Holds the subscriptions made by both public methods. The owner callback e is the only
     * callback with a body, and it calls d on this container.
     */
    private val disposables = tj.b_2()

    override fun a(owner: r_2) {}
    override fun b(owner: r_2) {}
    override fun d() {}

    override fun e(owner: r_2) {
        disposables.d()
    }

    override fun f(owner: r_2) {}
    override fun g(owner: r_2) {}

    fun subscribeToCampaign(
        activity: Activity,
        campaignId: String,
        showCampaignButton: Boolean
    ) {
        // Fails with AlreadySubscribedError when the API reports that this campaign already has a
        // reminder.
        val notSubscribed = zj.i(
            api.hasReminder(campaignId)
                .p { hasReminder: Boolean -> checkNotSubscribed(hasReminder) }
                .i()
        )
        // A campaign that is already open in the "1" tab must not get a reminder
        val notOpen = campaignStore.getCampaigns("1")
            .l { response -> response.campaigns }
            .h { campaign -> campaign.campaignId == campaignId }
            .p { campaign ->
                CampaignWindow(
                    id = campaign.campaignId,
                    name = campaign.name,
                    startTimestamp = campaign.startTimestamp,
                    endTimestamp = campaign.endTimestamp
                )
            }
            .p { campaignWindow -> validateCampaignTimes(campaignWindow) }
        val checks = notSubscribed.c(dk.x_2(notOpen))
        // Looks the campaign up among the database entries cached under the "upcoming" key,
        // passing them through isUpToDate and toCampaignResponse before matching on campaignId.
        val upcomingCampaign = campaignStore.database.campaignDao()
            .getCampaigns(campaignStore.cacheKey("upcoming"))
            .g { cached -> campaignStore.isUpToDate(cached) }
            .d(x0.a)
            .k { cached -> campaignStore.toCampaignResponse(cached) }
            .l { response -> response.campaigns }
            .h { campaign -> campaign.campaignId == campaignId }
            .p { campaign ->
                CampaignWindow(
                    id = campaign.campaignId,
                    name = campaign.name,
                    startTimestamp = campaign.startTimestamp,
                    endTimestamp = campaign.endTimestamp
                )
            }
        // The cast requires the injected SubscriptionStore to be a SubscriptionStoreImpl; any
        // other implementation throws ClassCastException when this method runs.
        val subscriptionStoreImpl = subscriptionStore as SubscriptionStoreImpl
        // Second source: the campaign fetched for the current session user and converted by
        // toCampaignWindow, which fails with NoSuchCampaignError when the start or end time is
        // missing.
        val fetchedCampaign = subscriptionStoreImpl.session.currentUser
            .k { user -> subscriptionStoreImpl.getCampaign(user, campaignId, true) }
            .k { campaign: Campaign -> campaign.toCampaignWindow(dateParser) }
            .w()
        Objects.requireNonNull(fetchedCampaign, "other is null")
        // Windows from both sources are checked again by validateCampaignTimes before they are
        // used.
        val foundCampaign = l0_2(upcomingCampaign, fetchedCampaign)
            .p { campaignWindow -> validateCampaignTimes(campaignWindow) }
        val noCampaign = rj.n_2.g(NoSuchCampaignError())
        // After the checks, the window goes to api.addReminder. onReminderSet receives the window,
        // and onReminderError receives campaignId, showCampaignButton and the error.
        val disposable = checks.e(l0_2(foundCampaign, noCampaign).i())
            .k { campaignWindow -> api.addReminder(campaignWindow) }
            .u(mk.a_2.c)
            .o(sj.a_2.b())
            .s(
                { campaignWindow -> reminderSettings.onReminderSet(activity, campaignWindow) },
                { error -> reminderSettings.onReminderError(activity, campaignId, showCampaignButton, error) }
            )
        disposables.b(disposable)
    }

    /**
     * Despite its name, removes the reminder for campaignId and reports either onReminderRemoved
     * or onReminderRemovalError on the activity.
     */
    fun checkIsSubscribed(
        activity: Activity,
        campaignId: String
    ) {
        val removal = api.removeReminder(campaignId).q(mk.a_2.c)
        val mainThread = sj.a_2.b()
        val observer = yj.e_2(
            { error -> reminderSettings.onReminderRemovalError(activity, error) },
            { reminderSettings.onReminderRemoved(activity) }
        )
        Objects.requireNonNull(observer, "observer is null")
        // A NullPointerException passes through unchanged. Any other Throwable is handed to
        // p3.j_2.f and lk.a_2.b and then rethrown inside a NullPointerException that keeps the
        // original as its cause, so callers see only that one type.
        try {
            removal.b(zj.m_2.a_2(observer, mainThread))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            p3.j_2.f(e)
            lk.a_2.b(e)
            val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
            wrapped.initCause(e)
            throw wrapped
        }
        disposables.b(observer)
    }

    private companion object {
        private fun checkNotSubscribed(hasReminder: Boolean) {
            if (hasReminder) {
                throw AlreadySubscribedError()
            }
        }

        /**
         * Throws CampaignAlreadyOpenError when now is strictly after start and before end, and
         * CampaignExpiredError when now is after end. Example with start 1000 and end 2000: now
         * 1000 or 2000 returns the window, now 1500 counts as already open, and now 2001 counts as
         * expired.
         */
        private fun validateCampaignTimes(campaignWindow: CampaignWindow): CampaignWindow {
            val currentTimestamp = System.currentTimeMillis()

            when {
                currentTimestamp in (campaignWindow.startTimestamp + 1)..<campaignWindow.endTimestamp -> throw CampaignAlreadyOpenError()
                currentTimestamp > campaignWindow.endTimestamp -> throw CampaignExpiredError()
                else -> return campaignWindow
            }
        }

        /**
         * A null campaignId throws IllegalStateException from checkNotNull instead of giving
         * NoSuchCampaignError. A null name becomes an empty string.
         */
        private fun Campaign.toCampaignWindow(dateParser: ISO8601DateParser): rj.x_2<CampaignWindow> {
            val startTimestamp = startTime?.let { dateParser.parse(it) }
            val endTimestamp = endTime?.let { dateParser.parse(it) }
            return when {
                startTimestamp == null || endTimestamp == null -> rj.t_2.i(NoSuchCampaignError())

                else -> rj.t_2.m(
                    CampaignWindow(
                        id = checkNotNull(campaignId) { "Campaign without id" },
                        name = name.orEmpty(),
                        startTimestamp = startTimestamp,
                        endTimestamp = endTimestamp
                    )
                )
            }
        }
    }
}
