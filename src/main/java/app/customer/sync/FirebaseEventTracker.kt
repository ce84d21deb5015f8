/*
 * Turns Firebase tracking events into flat parameter maps and passes them to a headless web view.
 * `track` is the entry point: it queues each event in `pendingEvents` until the consent banner
 * flag is cleared and `attributionProvider.isAdjustPending` is true, and drops the queue if
 * Firebase Analytics is not consented. A flush event or a later sendable event drains the queue
 * through `flushQueue`, which calls `trackEvent` for each entry in queue order. `trackEvent`
 * merges customer, device, screen, event and attribution data, normalizes it with `normalizeMap`,
 * and sends or enqueues it depending on the web view's page and retry state. It shares mutable
 * state with the profile builder's customer cache and the attribution provider's session
 * attribution.
 */
package app.customer.sync

import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import app.attribution.AttributionResolver as AttributionProvider
import app.consent.tracking.ConsentManager
import de.fenrorel.lounge.appdomain.model.Country
import de.fenrorel.lounge.authentication.data.AuthMethod
import de.fenrorel.lounge.customer.data.LoyaltyMembershipStatusResponse
import de.fenrorel.lounge.customer.data.LoyaltyMembershipTierResponse
import de.fenrorel.lounge.customer.data.NewsletterFrequency
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.featureconfig.TrackingConfig
import de.fenrorel.lounge.notification.NotificationChannel
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.attribution.Attribution
import de.fenrorel.lounge.tracking.ga.FashionGender
import de.fenrorel.lounge.tracking.ga.LoyaltyStatus
import de.fenrorel.lounge.tracking.ga.LoyaltyTier
import de.fenrorel.lounge.tracking.ga.NewsletterStatus
import de.fenrorel.lounge.tracking.ga.PlusStatus
import de.fenrorel.lounge.tracking.tool.TrackingService
import dagger.Lazy
import app.customer.sync.CustomerSessionManager as BaseProfileBuilder
import runtime.RuntimeHelper as AppEnvironment
import app.featureconfig.FeatureConfigService as FeatureService
import app.widget.TrackingPreferences as AppPreferences
import feedback.PreferencesAdapter as AppSessionState
import app.di3.AppForegroundChecker as TrackingSettings
import de.fenrorel.lounge.data.SessionStorage as InMemorySessionStore
import tracking.EventTracker
import app.consent2.TrackingEvent
import app.customer.sync.BaseTrackingEvent as FirebaseEvent
import app.consent.UserConsentSingleton as UserConsentSdk
import java.time.Instant
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import de.fenrorel.lounge.tracking.ga.AuthMethod as TrackingAuthMethod

internal class FirebaseEventTracker(
    val analytics: HeadlessWebViewManager,
    val featureService: FeatureService,
    val consentManager: Lazy<ConsentManager>,
    val baseProfileBuilder: BaseProfileBuilder,
    val pageLevelsProfileBuilder: PageLevelsProfileBuilder,
    environment: AppEnvironment,
    trackingSettings: TrackingSettings,
    val attributionProvider: AttributionProvider,
    val watchdog: Watchdog,
    val sessionState: AppSessionState,
    appPreferences: AppPreferences
) : EventTracker {

    // Events waiting for consent and attribution before they can be sent
    val pendingEvents = ConcurrentLinkedQueue<FirebaseEvent>()
    /**
     * Read once at construction and defaults to true when the key was never written. It only
     * decides whether `trackEvent` may resolve a first-session attribution instead of using the
     * organic one.
     */
    val isFirstLaunch: Boolean = appPreferences.preferences.getBoolean("pref_first_launch", true)

    /**
     * Keys are added in a fixed order: profile, page levels, event parameters, fixed fields, then
     * attribution. A later `putAll` overwrites an earlier key of the same name. The finished map
     * reaches the web view only when its `loadingFlag` is set; otherwise the event is discarded
     * without a log.
     */
    fun trackEvent(event: FirebaseEvent) {
        val params = buildMap<String, Any?> {
            val builder = baseProfileBuilder
            val baseProfile = buildMap<String, Any?> {
                // Several sign-in variants collapse into one tracking value, for example
                // SSO_GOOGLE and GOOGLE both become GOOGLE. With no stored method the result is
                // null and "method" is left out.
                val trackingAuthMethod = when (builder.authMethodProvider.getAuthMethod()) {
                    null -> null
                    AuthMethod.SSO -> TrackingAuthMethod.SSO
                    AuthMethod.GOOGLE, AuthMethod.SSO_GOOGLE -> TrackingAuthMethod.GOOGLE
                    AuthMethod.FACEBOOK, AuthMethod.SSO_FACEBOOK -> TrackingAuthMethod.FACEBOOK
                    AuthMethod.NEWSLETTER -> TrackingAuthMethod.SOFT_LOGIN
                    AuthMethod.SSO_APPLE -> TrackingAuthMethod.APPLE
                }
                if (trackingAuthMethod != null) {
                    put("method", trackingAuthMethod.trackingValue)
                }
                val filterStorage = builder.myFilterPreferences.preferences
                // The `contains` check keeps "never saved" apart from "saved as false", so only an
                // explicit value produces `myfilter_usage`.
                val isMyFilterSaved = if (filterStorage.contains("pref_is_myfilter_saved")) {
                    filterStorage.getBoolean("pref_is_myfilter_saved", false)
                } else {
                    null
                }
                if (isMyFilterSaved != null) {
                    put("myfilter_usage", isMyFilterSaved)
                }
                val installationDate = builder.installationDate.formatted.value
                if (installationDate != null) {
                    put("installation_date", installationDate)
                }
                val consentSavedDate = builder.consentSavedDate.formatted.value
                if (consentSavedDate != null) {
                    put("consent_saved_date", consentSavedDate)
                }
                // Reload the customer only when the stored profile changed since the last read
                val customerStorage = builder.customerStorage
                // A null cache or a changed last-update time triggers a fresh read. If that read
                // returns null, the cache and its version stay as they were, so an older cached
                // customer keeps being reported.
                if (builder.cachedCustomer == null || builder.cachedCustomerVersion != customerStorage.getLastUpdateTime()) {
                    val response = customerStorage.getCustomerProfile()
                    if (response != null) {
                        builder.cachedCustomerVersion = customerStorage.getLastUpdateTime()
                        builder.cachedCustomer = response
                    }
                }
                val customer = builder.cachedCustomer
                if (customer == null) {
                    // This warning is logged for every event while no customer is cached, and
                    // every customer-derived key below is omitted.
                    builder.watchdog.warning("Customer firebase profile not tracked")
                }
                if (customer != null) {
                    val fashionGender = when (customer.gender) {
                        UserGender.MALE -> FashionGender.MEN_FASHION
                        UserGender.FEMALE -> FashionGender.WOMEN_FASHION
                        else -> FashionGender.NONE
                    }
                    put("fashion_gender", fashionGender.trackingValue)
                    // Checks run in order: a member is PLUS_MEMBER, otherwise a non-allowed
                    // customer is NOT_ELIGIBLE, otherwise a non-terminated one is ELIGIBLE,
                    // otherwise TERMINATED. For example, an allowed, terminated non-member yields
                    // TERMINATED.
                    val plusStatus = if (customer.isPlusMember()) {
                        PlusStatus.PLUS_MEMBER
                    } else if (!customer.isPlusAccessAllowed()) {
                        PlusStatus.NOT_ELIGIBLE
                    } else if (!customer.isPlusTerminated()) {
                        PlusStatus.ELIGIBLE
                    } else if (customer.isPlusTerminated()) {
                        PlusStatus.TERMINATED
                    } else {
                        null
                    }
                    if (plusStatus != null) {
                        put("plus_status", plusStatus.trackingValue)
                    }
                    // FIRST_TIME_ACTIVATION is reported the same as ACTIVE. A missing membership
                    // or status omits `loyalty_status`.
                    val loyaltyStatus = when (customer.loyaltyMembership?.status) {
                        null -> null
                        LoyaltyMembershipStatusResponse.ACTIVE, LoyaltyMembershipStatusResponse.FIRST_TIME_ACTIVATION -> LoyaltyStatus.ACTIVE
                        LoyaltyMembershipStatusResponse.ELIGIBLE -> LoyaltyStatus.ELIGIBLE
                        LoyaltyMembershipStatusResponse.NOT_ELIGIBLE -> LoyaltyStatus.NOT_ELIGIBLE
                    }
                    if (loyaltyStatus != null) {
                        put("loyalty_status", loyaltyStatus.trackingValue)
                    }
                    val loyaltyTier = when (customer.loyaltyMembership?.tier) {
                        null -> null
                        LoyaltyMembershipTierResponse.TIER_1 -> LoyaltyTier.TIER_1
                        LoyaltyMembershipTierResponse.TIER_2 -> LoyaltyTier.TIER_2
                        LoyaltyMembershipTierResponse.TIER_3 -> LoyaltyTier.TIER_3
                        LoyaltyMembershipTierResponse.TIER_4 -> LoyaltyTier.TIER_4
                    }
                    if (loyaltyTier != null) {
                        put("loyalty_tier", loyaltyTier.trackingValue)
                    }
                    // Any exception from parsing is swallowed and yields null, so a malformed
                    // onboarding value only drops the three registration keys. The instant is
                    // converted to the device's zone before the day is taken, so near midnight the
                    // day can differ from the stored zone's day.
                    val registrationDate = runCatching {
                        customer.onBoardedAt?.let {
                            builder.dateParser.parseZonedDateTime(it)?.toInstant()
                                ?.atZone(ZoneId.systemDefault())?.toLocalDate()
                        }
                    }.getOrNull()
                    if (registrationDate != null) {
                        put("registration_day", registrationDate.dayOfMonth)
                        put("registration_month", registrationDate.monthValue)
                        put("registration_year", registrationDate.year)
                    }
                    put("customer_hash", customer.hashedCustomerNumber)
                    // A null order count counts as zero, so such customers are reported as not
                    // existing customers.
                    put("existing_customer", (customer.countedCustomerOrders ?: 0) > 0)
                }
                put("consent_id", builder.consentManager.get().consentId)
                put("x_zalando_lounge_id", builder.loungeIdProvider.getClientId())
                val newsletterStorage = builder.newsletterPreferences.preferences
                val newsletterApproved = if (newsletterStorage.contains("pref_last_known_newsletter_consent_approved")) {
                    newsletterStorage.getBoolean("pref_last_known_newsletter_consent_approved", false)
                } else {
                    null
                }
                // Only a stored true gives "1"; a stored false or a missing key both give "0".
                put("newsletter_tracking", if (newsletterApproved == true) "1" else "0")
                val frequency = newsletterStorage.getObject(
                    NewsletterFrequency::class.java,
                    "pref_last_known_newsletter_frequency"
                )
                val appDomainProvider = builder.appDomainProvider
                if (frequency != null) {
                    val domainId = appDomainProvider.getAppDomainId()
                    // Re-reads the same preference as `newsletterApproved` above with the same
                    // rules, so a missing key gives null here too.
                    val approvedNow = if (newsletterStorage.contains("pref_last_known_newsletter_consent_approved")) {
                        newsletterStorage.getBoolean("pref_last_known_newsletter_consent_approved", false)
                    } else {
                        null
                    }
                    // Germany and Poland require a double opt-in for newsletters
                    val newsletterStatus = if (approvedNow == false &&
                        (domainId == Country.Germany.appDomain.id || domainId == Country.Poland.appDomain.id)
                    ) {
                        NewsletterStatus.NOT_DOUBLE_OPTIN
                    } else if (NewsletterFrequency.BOTH == frequency) {
                        NewsletterStatus.SUBSCRIBED
                    } else if (NewsletterFrequency.DAILY == frequency) {
                        NewsletterStatus.DAILY
                    } else if (NewsletterFrequency.WEEKLY == frequency) {
                        NewsletterStatus.WEEKLY
                    } else if (NewsletterFrequency.NONE == frequency) {
                        NewsletterStatus.UNSUBSCRIBED
                    } else {
                        null
                    }
                    val trackingValue = newsletterStatus?.trackingValue
                    if (trackingValue != null) {
                        put("newsletter_status", trackingValue)
                    }
                }
                // `Locale.ROOT` keeps lowercasing independent of the device language, which avoids
                // locale-specific case rules such as the Turkish dotted and dotless i.
                val apiLocale = appDomainProvider.getAppDomain()?.apiLocale
                if (apiLocale != null) {
                    put("language_country", apiLocale.lowercase(Locale.ROOT))
                }
                val salesChannel = appDomainProvider.getAppDomain()?.salesChannel
                if (salesChannel != null) {
                    put("sales_channel_id", salesChannel)
                }
                val systemSettings = builder.systemSettings
                // One status per notification channel is computed by the shared helper on
                // `BaseProfileBuilder` from the current system settings.
                put("local_notification_status", BaseProfileBuilder.notificationStatus(systemSettings, NotificationChannel.Alerts))
                put("marketing_notification_status", BaseProfileBuilder.notificationStatus(systemSettings, NotificationChannel.Marketing))
                put("transaction_notification_status", BaseProfileBuilder.notificationStatus(systemSettings, NotificationChannel.Orders))
                val deviceProfile = builder.deviceProfileBuilder
                putAll(buildMap<String, Any?> {
                    val displayInfo = deviceProfile.displayInfo
                    // `dark_mode` is a Boolean here and becomes "1" or "0" during normalization.
                    put("screen_orientation", if (displayInfo.isLandscape) "landscape" else "portrait")
                    put("dark_mode", deviceProfile.systemSettings.isDarkModeOn(deviceProfile.context))
                    put("font_scale", displayInfo.fontScale())
                })
            }
            putAll(baseProfile)

            val pageLevels = buildMap<String, Any?> {
                // The screen's tracking value is split on dots. For example, "catalog.product"
                // gives levels 1 and 2 and no level 3. Blank segments are skipped individually, so
                // "a..b" omits level 2 but still sends "b" as level 3, and segments after the
                // third are ignored.
                val levels = event.getScreenName().trackingValue.split(".")
                val level1 = levels.getOrNull(0)?.takeUnless { it.isBlank() }
                val level2 = levels.getOrNull(1)?.takeUnless { it.isBlank() }
                val level3 = levels.getOrNull(2)?.takeUnless { it.isBlank() }
                if (level1 != null) {
                    put("pagetype_lvl_1", level1)
                }
                if (level2 != null) {
                    put("pagetype_lvl_2", level2)
                }
                if (level3 != null) {
                    put("pagetype_lvl_3", level3)
                }
                val sdkInt = Build.VERSION.SDK_INT
                val windowManager = pageLevelsProfileBuilder.displayHelper.windowManager
                // Below API 30 the size comes from the window manager's default display; from API
                // 30 on it comes from the system resources' metrics. Each dimension queries the
                // metrics separately, giving for example "1080x2400".
                val widthPixels = if (sdkInt < Build.VERSION_CODES.R) {
                    val metrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(metrics)
                    metrics.widthPixels
                } else {
                    Resources.getSystem().displayMetrics.widthPixels
                }
                val heightPixels = if (sdkInt < Build.VERSION_CODES.R) {
                    val metrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(metrics)
                    metrics.heightPixels
                } else {
                    Resources.getSystem().displayMetrics.heightPixels
                }
                put("screen_resolution", "${widthPixels}x$heightPixels")
            }
            putAll(pageLevels)
            // Event parameters come after the profile and page levels, so an event can override
            // any of those keys.
            putAll(event.parameters)
            // These fixed fields come last among the event data, so an event parameter with one of
            // these names is replaced.
            putAll(
                mapOf(
                    "event_name" to event.getEventName().trackingValue,
                    "client_type" to "mobile-android",
                    "lounge_app_version" to "2.68.1"
                )
            )

            val attributionParams = buildMap<String, Any?> {
                val provider = attributionProvider
                // Attribution keys are added only while `isAdjustPending` is true. `isFresh`
                // receives the previous `lastSetAt` before it is overwritten, and since
                // `lastSetAt` is refreshed on every event, the freshness check measures time since
                // the previous tracked event.
                if (provider.isAdjustPending) {
                    if (!provider.ageChecker.isFresh(provider.sessionAttribution, provider.lastSetAt)) {
                        provider.sessionAttribution = null
                    }
                    provider.lastSetAt = System.currentTimeMillis()
                    var attribution: Attribution? = provider.sessionAttribution
                    // Resolution order: on first launch, Adjust, then the install referrer, then
                    // organic; on later launches, organic directly. The result is cached in
                    // `sessionAttribution`, so later events reuse it until the freshness check
                    // clears it.
                    if (attribution == null) {
                        if (isFirstLaunch) {
                            val attributionWatchdog = provider.watchdog
                            attributionWatchdog.log("Calculating first session attribution")
                            attribution = provider.resolveAdjustAttribution()
                            if (attribution == null) {
                                val referrerReader = provider.installReferrer
                                // A referrer failure is logged as a warning and treated as no
                                // attribution, so the organic fallback below still applies.
                                attribution = try {
                                    referrerReader.getInstallAttribution()
                                } catch (e: Exception) {
                                    referrerReader.watchdog.warning(e)
                                    null
                                }
                                if (attribution != null) {
                                    attributionWatchdog.log("Using attribution from install referrer: $attribution")
                                    attributionWatchdog.warning(
                                        "No Adjust attribution found, fallback to install referrer",
                                        mapOf("referrer" to attribution.toString())
                                    )
                                    // The referrer attribution is persisted together with the time
                                    // it was saved.
                                    val attributionStorage = provider.preferences.storage
                                    attributionStorage.putObject("pref_attribution", attribution)
                                    attributionStorage.putLong(System.currentTimeMillis(), "pref_attribution_saved_at")
                                }
                                if (attribution == null) {
                                    attribution = provider.organicAttribution
                                }
                            }
                        } else {
                            attribution = provider.organicAttribution
                        }
                        provider.sessionAttribution = attribution
                    }
                    // Cleared on every event that reaches this branch, whichever attribution was
                    // used.
                    provider.newAttribution = null
                    // Only non-null fields are emitted, and `keyword` is reported under the name
                    // `att_term`.
                    attribution.keyword?.let { put("att_term", it) }
                    attribution.source?.let { put("att_source", it) }
                    attribution.medium?.let { put("att_medium", it) }
                    attribution.content?.let { put("att_content", it) }
                    attribution.campaign?.let { put("att_campaign", it) }
                }
            }
            putAll(attributionParams)
        }

        // `params` was built with String keys only and `normalizeMap` keeps keys unchanged, so
        // this cast narrows only the declared key type.
        val normalizedParams = normalizeMap(params) as LinkedHashMap<String, Any?>
        val webViewAnalytics = analytics
        if (webViewAnalytics.loadingFlag.get()) {
            val pageLoaded = webViewAnalytics.webViewReady
            // The current ready state is reported before deciding, for every event while loading
            // is active.
            webViewAnalytics.timeoutTracker.reportOnReadyDeviation(pageLoaded.get())
            val configProvider = webViewAnalytics.webViewLinks
            val trackingPageUrl = configProvider.getConfig().headlessTrackingWebView
            // Without a configured tracking page URL the event is only enqueued, and no load is
            // started.
            if (trackingPageUrl == null) {
                webViewAnalytics.enqueueEvent(normalizedParams)
            } else {
                val isSamePage = webViewAnalytics.lastUrl.get() == trackingPageUrl
                val handler = webViewAnalytics.mainHandler
                val retryPolicy = webViewAnalytics.retryTracker
                val webViewWatchdog = webViewAnalytics.watchdog
                // When the configured URL differs from the last loaded one, the event is enqueued
                // and the retry state is reset. The reload is posted to the main thread because
                // web view calls must run there.
                if (!isSamePage) {
                    webViewWatchdog.log("HeadlessWebView: Tracking page change detected. Reloading the WebView")
                    webViewAnalytics.enqueueEvent(normalizedParams)
                    retryPolicy.retryState.set(null)
                    handler.post { webViewAnalytics.loadPage(trackingPageUrl) }
                } else if (pageLoaded.get()) {
                    webViewAnalytics.sendEvent(normalizedParams)
                } else if (retryPolicy.retryState.get() != null) {
                    webViewAnalytics.enqueueEvent(normalizedParams)
                    val retry = retryPolicy.retryState.get()
                    // A reload is posted only if attempts have not exceeded the maximum, the delay
                    // has passed since the last retry, and `compareAndSet(false, true)` succeeds,
                    // so only one caller posts it. For example, with a 5000 ms delay and the last
                    // retry 3000 ms ago, the event just waits in the queue.
                    if (retry != null && retry.attempts <= retry.maxAttempts &&
                        System.currentTimeMillis() - retry.lastRetryTime >= retry.delay &&
                        retry.compareAndSet(false, true)
                    ) {
                        webViewWatchdog.log("HeadlessWebView: Retry is due. Attempting to load tracking page")
                        val config = configProvider.getConfig()
                        handler.post { webViewAnalytics.loadPage(config.headlessTrackingWebView) }
                    }
                } else {
                    // The page is current but not ready and no retry is pending, so the event
                    // waits for the load to finish.
                    webViewAnalytics.enqueueEvent(normalizedParams)
                }
            }
        }
    }

    /**
     * A flush event is handled first and never reaches the consent checks below. Its skip flag is
     * read only when `isAdjustPending` is false, and a true flag skips exactly one flush by
     * resetting itself to false. Both reads assume the session store is an `InMemorySessionStore`.
     */
    override fun track(event: TrackingEvent) {
        if (event is FlushEvent) {
            var skipFlush = false
            val store = sessionState.store
            if (!attributionProvider.isAdjustPending) {
                val shouldSkip = (store as InMemorySessionStore).values["should_skip_ga_flush"] as Boolean?
                if (shouldSkip ?: false) {
                    skipFlush = true
                }
            }
            if (skipFlush) {
                (store as InMemorySessionStore).values["should_skip_ga_flush"] = false
                return
            }
            flushQueue(true)
            return
        }
        // Other tracking events are ignored by this tracker.
        if (event !is FirebaseEvent) {
            return
        }
        val consents = consentManager.get()
        // If the consent SDK singleton has not been set, every non-flush Firebase event fails here
        // with an exception.
        val userConsent = UserConsentSdk.instance
            ?: throw NullPointerException("UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance")
        // Queue until the consent banner is dismissed and attribution is available
        val shouldQueue = userConsent.preferenceStore.sharedPreferences().getBoolean("show_consent_banner", true) ||
            !attributionProvider.isAdjustPending
        if (shouldQueue) {
            watchdog.log("Not ready to track, queuing firebase event. Current queue: ${pendingEvents.size}")
            pendingEvents.add(event)
            return
        }
        // The queue is drained before the new event, so earlier events are sent in their original
        // order ahead of this one.
        if (consents.isServiceConsented(TrackingService.FirebaseAnalytics)) {
            flushQueue(false)
            trackEvent(event)
            return
        }
        // Without Firebase consent, both this event and everything queued so far are discarded.
        pendingEvents.clear()
    }

    override fun isEnabled(event: TrackingEvent): Boolean {
        // Requires the headless web view feature flag, and accepts only Firebase and flush events.
        return (featureService.getConfig(TrackingConfig.Companion) as TrackingConfig).isHeadlessWebViewEnabled &&
            (event is FirebaseEvent || event is FlushEvent)
    }

    /**
     * Without consent the queue is left untouched, unlike in `track`, which clears it. The first
     * non-empty flush marks the Adjust wait as finished and logs the whole seconds waited, for
     * example 12500 ms becomes 12.
     */
    fun flushQueue(uiFlushed: Boolean) {
        if (consentManager.get().isServiceConsented(TrackingService.FirebaseAnalytics)) {
            val queue = pendingEvents
            if (!queue.isEmpty()) {
                val adjustWaiter = attributionProvider.adjustSession
                if (!adjustWaiter.adjustReady) {
                    adjustWaiter.adjustReady = true
                    adjustWaiter.watchdog.log(
                        "Stopped waiting for Adjust attribution after " +
                            (System.currentTimeMillis() - adjustWaiter.adjustWaitStart) / 1000L + " seconds"
                    )
                }
                watchdog.log("Flushing ${queue.size} firebase events" + if (uiFlushed) " (ui-flushed)" else "")
                // Each event is removed only after `trackEvent` returns. Because the concurrent
                // queue's iterator is weakly consistent, events added during the flush may also be
                // drained in the same loop.
                val iterator = queue.iterator()
                while (iterator.hasNext()) {
                    trackEvent(iterator.next())
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Converts elements recursively with the same rules as `normalizeMap`, keeping list order and
     * leaving nulls in place.
     */
    fun normalizeList(list: List<*>): ArrayList<Any?> {
        return list.mapTo(ArrayList(list.size)) { item ->
            when (item) {
                is Boolean -> if (item) "1" else "0"
                is List<*> -> normalizeList(item)
                is Map<*, *> -> normalizeMap(item)
                else -> item
            }
        }
    }

    /**
     * Keys and insertion order are kept while values are converted recursively. For example, {"a":
     * true, "b": [false, {"c": true}]} becomes {"a": "1", "b": ["0", {"c": "1"}]}. Null values
     * stay in the result and each one logs a warning naming its key.
     */
    fun normalizeMap(map: Map<*, *>): LinkedHashMap<Any?, Any?> {
        return map.mapValuesTo(LinkedHashMap(map.size)) { (key, value) ->
            when (value) {
                is Boolean -> if (value) "1" else "0"
                is List<*> -> normalizeList(value)
                is Map<*, *> -> normalizeMap(value)
                null -> {
                    watchdog.warning("'$key' found null. null values should be excluded from the event's data")
                    null
                }
                else -> value
            }
        }
    }
}
