package app.internal

import de.fenrorel.lounge.tracing.watchdog.Watchdog
import content.ContentFactory
import environment.AppEnvironment
import featureflags.FeatureFlags
import operators.ScopeHolder
import texts.TextSpec
import de.fenrorel.lounge.authentication.tracking.AuthenticationTracker.AuthScreen
import de.fenrorel.lounge.tracking.ga.AuthMethod
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import myloungeui.BlockItem
import myloungeui.FooterItem
import myloungeui.SolnoMexScreenModel
import resources.ResourceProvider
import trackingbus.AuthClickEvent
import trackingbus.LoginClickEvent
import trackingbus.RegistrationClickEvent
import de.fenrorel.lounge.tracking.TrackingBus
import weblinks.WebViewLinksProvider

// Members of SharedTaskHolder that no file calls under these names (and no kept member of SharedTaskHolder calls): mostly
// copies of library code that the decompiler merged in, the rest project code whose callers are not
// in the sources. They name classes that exist nowhere; each returns to SharedTaskHolder once a caller needs it.
@Suppress("UNCHECKED_CAST")
abstract class SharedTaskHolderPending {
    suspend fun buildOpenCampaignsScreen(forceRefresh: Boolean): SolnoMexScreenModel {
        val blocks = (first as SharedTaskHolder).loadOpenCampaigns(forceRefresh)
        val resourceProvider = second as ResourceProvider
        val footer = FooterItem(
            resourceProvider.getString(2131952378),
            resourceProvider.getString(2131952599),
            (third as WebViewLinksProvider).links().footerLinkUrl
        )
        val items = buildList {
            for (block in blocks) {
                add(BlockItem(block))
            }
            // The footer is always the last item, even when there are no campaign blocks.
            add(footer)
        }
        return SolnoMexScreenModel(items)
    }

    fun trackAuthScreen(loginMethod: String, authScreen: AuthScreen) {
        val createEvent: (ScreenNames, EventElement, AuthMethod) -> AuthClickEvent = when (authScreen) {
            AuthScreen.LOGIN -> ::LoginClickEvent
            AuthScreen.REGISTRATION -> ::RegistrationClickEvent
            // The terms screen posts no event.
            AuthScreen.TNC -> return
        }
        val screenName = authScreen.screenName
        val element = EventElement.BUTTON
        val authMethod = when (loginMethod) {
            "google" -> AuthMethod.GOOGLE
            "zalando" -> AuthMethod.SSO
            "facebook" -> AuthMethod.FACEBOOK
            "sso_zalando" -> AuthMethod.SSO
            else -> AuthMethod.SSO
        }
        val event = createEvent(screenName, element, authMethod)
        (first as TrackingBus).trackEvent(event)
    }

    // Typed constructors of kinds 16, 2, 9 and 11 that no file calls (the graph builds kind 11 with the four-value
    // constructor), and kind 9's text task: AppEnvironment, ContentFactory, TextSpec, FeatureFlags and ScopeHolder
    // exist nowhere. Parked text.
    suspend fun runSuspended(primary: String, secondary: String, spec: TextSpec): Any? {
        val dispatchers = third as DispatcherProvider
        return withContext(dispatchers.background) {
            (first as ContentFactory).create(primary, secondary, spec)
        }
    }

    constructor(applicationContext: Context, environment: AppEnvironment, preferences: AppPreferences) {
        kind = 16
        first = applicationContext
        second = environment
        third = preferences
    }

    constructor(crossCampaignApi: CrossCampaignApi, environment: AppEnvironment, coroutineObjectCache: CoroutineObjectCache) {
        kind = 2
        first = crossCampaignApi
        second = environment
        third = coroutineObjectCache
    }

    constructor(contentFactory: ContentFactory, resourceProvider: ResourceProvider, dispatchers: DispatcherProvider) {
        kind = 9
        first = contentFactory
        second = resourceProvider
        third = dispatchers
    }

    constructor(
        notificationPermissionManager: NotificationPermissionRequester,
        featureFlags: FeatureFlags,
        scopeHolder: ScopeHolder,
        tracker: AnalyticsTracker
    ) {
        kind = 11
        first = notificationPermissionManager
        second = scopeHolder
        third = tracker
    }

}
