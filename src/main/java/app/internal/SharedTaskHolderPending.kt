package app.internal

import de.fenrorel.lounge.tracing.watchdog.Watchdog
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
}

