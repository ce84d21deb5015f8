/*
 * Schedules a reminder for one campaign and reports the outcome through Notifier. scheduleReminder
 * builds one chain from three sources: the stored reminders for the campaign, the repository's
 * open campaigns, and the campaign looked up among upcoming campaigns and through CampaignApi. The
 * rules applied along the chain are checkCampaignAvailable and ensureNotSubscribed, which throw,
 * so a campaign that is already open, expired or already subscribed ends as an error. A found
 * campaign is added to CampaignCache. Of the overrides, only h has a body, and it works on the
 * disposables that each scheduleReminder call adds its observer to.
 */
package de.fenrorel.lounge.reminder

import android.app.Activity

import androidx.lifecycle.g
import androidx.lifecycle.p_2

import api.CampaignApi

import cache.CampaignCache

import campaigns.CampaignRepository

import de.fenrorel.lounge.solnomex.data.CategoryTabIdentifier
import de.fenrorel.lounge.solnomex.data.ISO8601DateParser
import de.fenrorel.lounge.tracing.Watchdog

import hh.z_2

import java.util.Objects

import kg.a0
import kg.k0_2
import kg.x_2

import notifications.Notifier

import transformers.RequestTransformer

class ReminderHandler(
  private val store: ReminderStore,
  private val reminderRepository: CampaignRepository,
  private val campaignCache: CampaignCache,
  private val notifier: Notifier,
  private val watchdog: Watchdog,
  private val campaignApi: CampaignApi,
  private val categoryTabIdentifier: CategoryTabIdentifier,
  private val dateParser: ISO8601DateParser
) : g {
  /**
   * Each scheduleReminder call adds its observer here, and h calls d on it.
   */
  private val disposables = ag.b_2()

  override fun b(owner: p_2) = Unit

  override fun c(owner: p_2) = Unit

  override fun d(owner: p_2) = Unit

  override fun f(owner: p_2) = Unit

  override fun g(owner: p_2) = Unit

  override fun h(owner: p_2) {
    disposables.d()
  }

  /**
   * activity may be null; it is passed on only to notifier. setReminder is passed on only when an
   * error is reported.
   */
  fun scheduleReminder(activity: Activity?, campaignId: String, setReminder: Boolean) {
    // Fails when a reminder for the campaign is already stored.
    val storedReminders = store.reminders.findByCampaign(campaignId)
    // True when at least one stored reminder belongs to campaignId.
    val reminderExists = a0(storedReminders) { it.isNotEmpty() }
    val notSubscribed = a0(reminderExists) { ensureNotSubscribed(it) }.i()
    val campaignCompletable = gg.k_2(notSubscribed)

    // Fails when the campaign is already open or expired.
    val openCampaigns = reminderRepository.campaigns("1")
    val openCampaignList = jg.c_2(openCampaigns) { it.campaigns }
    // A campaign is kept only when its id equals campaignId exactly.
    val openCampaign = kg.n_2(openCampaignList) { it.id == campaignId }
    val openReminder = a0(openCampaign) { CampaignReminder(it) }
    val availableOpenReminder = a0(openReminder) { checkCampaignAvailable(this, it) }
    val reminderCompletable = campaignCompletable.c(x_2(availableOpenReminder))

    // Looks the campaign up in the upcoming campaigns, then in the campaign API.
    val upcomingResponse = reminderRepository.client.service().getCampaigns(reminderRepository.query("upcoming"))
    // The upcoming response is handed to reminderRepository.cache before it is turned into
    // campaigns.
    val cachedUpcoming = lg.h_2(upcomingResponse) { reminderRepository.cache(it) }.c(RequestTransformer)
    val upcomingCampaigns = lg.l_2(cachedUpcoming) { reminderRepository.toCampaigns(it) }
    val upcomingCampaignList = jg.c_2(upcomingCampaigns) { it }
    val upcomingCampaign = kg.n_2(upcomingCampaignList) { it.id == campaignId }
    val upcomingReminder = a0(upcomingCampaign) { CampaignReminder(it) }
    val fetchedCampaign = campaignApi.fetchCampaign(campaignId, true)
    // Unlike the reminders built from list entries, a reminder built from the fetched campaign
    // also receives dateParser.
    val fetchedReminder = lg.l_2(fetchedCampaign) { CampaignReminder(it, dateParser) }.t()
    Objects.requireNonNull(fetchedReminder, "other is null")
    // upcomingReminder is passed first and fetchedReminder second, matching the lookup order
    // stated above.
    val reminder = k0_2(upcomingReminder, fetchedReminder)
    val availableReminder = a0(reminder) { checkCampaignAvailable(this, it) }
    val noSuchCampaign = NoSuchCampaignError()
    // NoSuchCampaignError is the error given for a campaign found in neither source.
    val campaignMissing = kg.m_2(dg.a_2.i_2(noSuchCampaign))
    val campaign = k0_2(availableReminder, campaignMissing).i()
    val delayedCampaign = lg.e_2(campaign, reminderCompletable)
    // The lambda adds each reminder that reaches this step to campaignCache.
    val scheduled = lg.l_2(delayedCampaign) { campaignCache.add(it) }.r(tg.a_2.c)
    val mainThread = zf.a_2.a()
    // On success the user is told the reminder is set; on error the campaign id, the setReminder
    // flag and the error are passed on to notifier.
    val observer = fg.f_2(
      { notifier.showReminderSet(activity) },
      { error -> notifier.showReminderError(activity, campaignId, setReminder, error) }
    )
    Objects.requireNonNull(observer, "observer is null")
    // A NullPointerException is rethrown as it is. Any other throwable is first handed to z_2.P
    // and then rethrown wrapped in a NullPointerException with the original as its cause, so
    // callers only ever see that one exception type.
    try {
      scheduled.b(lg.s_2.a_2(observer, mainThread))
    } catch (e: NullPointerException) {
      throw e
    } catch (e: Throwable) {
      z_2.P(e)
      val npe = NullPointerException("subscribeActual failed")
      npe.initCause(e)
      throw npe
    }
    // Added only after the call above returns, so an observer whose subscribe threw is never added
    // to disposables.
    disposables.a(observer)
  }

  companion object {
    @JvmStatic
    fun checkCampaignAvailable(handler: ReminderHandler, campaign: CampaignReminder): CampaignReminder {
      Objects.requireNonNull(handler)
      val time = System.currentTimeMillis()

      return when {
        time > campaign.startDate && time < campaign.endDate -> throw CampaignAlreadyOpenError()
        time > campaign.endDate -> throw CampaignExpiredError()
        else -> campaign
      }
    }

    @JvmStatic
    fun ensureNotSubscribed(hasReminder: Boolean) {
      // Throws AlreadySubscribedError when true and does nothing when false.
      if (hasReminder) throw AlreadySubscribedError()
    }
  }

}
