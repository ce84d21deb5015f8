/*
 * Routes a single-argument call to one of several handlers, chosen by caseIndex, using the
 * receiver bound through FunctionReference. The handlers record analytics for item onboarding
 * choices and update its state, log cart badge timer errors, submit an email for sign-on, and turn
 * consent-screen actions into tracking events and link launches. caseIndex and the receiver are
 * fixed at construction and only read afterwards. Callers must pair each index with a receiver and
 * argument of the types that branch casts to. Every handled branch returns Unit.
 */
package app.compose.util2

import android.content.Intent
import android.os.Bundle
import app.checkout.AnalyticsTracker
import app.consent.AcceptedAction
import app.consent.CategorySelectedEvent
import app.consent.CategoryToggledEvent
import app.consent.ConsentEvent as ConsentViewModelAction
import app.consent.LinkClicked
import app.consent.ServiceToggledEvent
import app.consent.SettingsOpenedAction
import app.consent.UserConsentSingleton
import app.consent2.ConsentService
import app.log.AppHelpers
import app.tracking5.GtmImmediateEvent
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.braze.BrazeConsentBannerSelectionEvent
import de.fenrorel.lounge.tracking.braze.BrazeSubscriptionEvent
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.tracking.tool.TrackingService
import de.fenrorel.mobile.userconsent.UserConsentCategory
import uriparsing.toUriOrNull
import androidx.lifecycle.viewModelScope
import app.customer.sync.GaEvent
import app.customer.sync.ScreenViewEvent
import app.itemonboarding.SizeListStep
import app.pdp.experiments.OnboardingItem
import de.fenrorel.lounge.pdp.ui.itemonboarding.ItemOnboardingViewModel
import de.fenrorel.lounge.pdp.ui.itemonboarding.`OnboardingItemStep$RecoFailedStep$Type` as RecoFailedType
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import kotlinx.coroutines.flow.update
import app.authentication.sso.SubmitEmailContinuation
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel
import de.fenrorel.lounge.pdp.ui.PdpCartBadgeCustomView
import kotlin.jvm.internal.FunctionReference

/**
 * Function reference bound to one of several receivers; [caseIndex] selects the target that is invoked.
 */
class DelegatingFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val caseIndex: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Dispatches on caseIndex alone. An index other than 1, 14, 15, 16, 18 or 22 throws
     * NoWhenBranchMatchedException, and every handled index returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        // Every branch casts p1 and receiver before doing anything else. A mismatched pairing
        // therefore throws ClassCastException before any event is tracked or any state changes.
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        return when (caseIndex) {
            // Brand chosen in item onboarding: record the click, move the state to the size list
            // for that item, then record the size selection screen view.
            14 -> {
                val item = p1 as OnboardingItem
                val vm = receiver as ItemOnboardingViewModel
                val host = vm.source
                // The item's display value is passed as the event's label, so the tracked click
                // names the chosen brand item.
                val event = GaEvent(
                    host.brandSelectionScreen,
                    EventElement.REFERENCE_ITEM_ONBOARDING_BRAND,
                    item.display,
                    ContentType.CLICK
                )
                val tracker = vm.tracker.trackingBus
                tracker.track(event)
                // update retries its lambda if the state changes concurrently, so the title lookup
                // and step creation may run more than once. Only the last result is stored. When
                // selectionProgress is null it stays null.
                vm.state.update { today ->
                    today.copy(
                        // string resource id
                        title = vm.resourceProvider.getString(2131952708),
                        isLoading = today.isLoading,
                        selectionProgress = today.selectionProgress?.withStep(SizeListStep(item))
                    )
                }
                // Tracked after the state update, so the screen view follows the switch to the
                // size list.
                tracker.track(ScreenViewEvent(host.sizeSelectionScreen))
                Unit
            }

            // Size edited from the confirmation screen: an EDIT event without a label is tracked.
            // The state change and screen view then match case 14, sending the user back to the
            // size list.
            15 -> {
                val item = p1 as OnboardingItem
                val vm = receiver as ItemOnboardingViewModel
                val host = vm.source
                val event = GaEvent(
                    host.confirmationScreen,
                    EventElement.REFERENCE_ITEM_ONBOARDING_SIZE,
                    contentType = ContentType.EDIT
                )
                val tracker = vm.tracker.trackingBus
                tracker.track(event)
                vm.state.update { toDay ->
                    // string resource id
                    toDay.copy(title = vm.resourceProvider.getString(2131952708), isLoading = toDay.isLoading, selectionProgress = toDay.selectionProgress?.withStep(SizeListStep(item)))
                }
                tracker.track(ScreenViewEvent(host.sizeSelectionScreen))
                Unit
            }


            // Recommendation failure: track a continue-shopping click against the screen that
            // matches the failure type, then store the failure on the view model.
            16 -> {
                val e = p1 as RecoFailedType
                val vm = receiver as ItemOnboardingViewModel
                val host = vm.source
                val tracker = vm.tracker.trackingBus
                val eventElement = EventElement.CONTINUE_SHOPPING
                val contentType = ContentType.CLICK
                // Ordinal 0 maps to the sold-out screen and 1 to the not-available screen. Any
                // other ordinal throws, so setRecoFailed is never reached for it.
                when (e.ordinal) {
                    0 -> tracker.track(
                        GaEvent(host.recommendationArticleSoldOutErrorScreen, eventElement, contentType = contentType)
                    )
                    1 -> tracker.track(
                        GaEvent(host.recommendationNotAvailableScreen, eventElement, contentType = contentType)
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                // Runs after the click is tracked, so the event always refers to the screen shown
                // before the failure state is applied.
                vm.setRecoFailed(recoErrorType = e)
                Unit
            }

            // Errors from the cart badge animation timer are reported as warnings only. Nothing is
            // rethrown, and the view is left unchanged.
            1 -> {
                val e = p1 as Throwable
                val vm = receiver as PdpCartBadgeCustomView
                vm.watchdog.warning(e, "Error in pdp cart badge animation timer")
                Unit
            }

            // The email string is captured by the block handed to launchSafely together with
            // viewModelScope.
            22 -> {
                val str = p1 as String
                val vm = receiver as SignOnAuthViewModel
                vm.launchSafely(vm.viewModelScope) { vm.SubmitEmailContinuation(str) }
                Unit
            }

            // Consent action: the action is forwarded to the listener first. Then the branch
            // matching its type tracks events or opens a link.
            18 -> {
                val action = p1 as ConsentViewModelAction
                val consentService = receiver as ConsentService
                // Called for every action before any type check, so actions that no branch below
                // handles still reach the listener.
                consentService.consentListener.invoke(action)
                val isLinkClicked = action is LinkClicked

                val trackers = consentService.accountProvider.trackingBus
                if (isLinkClicked) {
                    val linkClicked = action as LinkClicked
                    val urlString = linkClicked.link

                    // If the link cannot be parsed, nothing happens beyond the listener call
                    // already made.
                    val uri = urlString.toUriOrNull()

                    if (uri != null) {
                        // Non-web links pointing at legal pages open the configured legal URLs instead
                        val needsSpecialHandling = uri.scheme != "https" && uri.scheme != "http"

                        val router = consentService.sessionStore
                        val context = consentService.context
                        val urlProvider = consentService.webViewLinksProvider

                        if (needsSpecialHandling && urlString.contains("impressum")) {
                            trackers.track(
                                GtmImmediateEvent(
                                    "layer1_click_impressum|consent management|click open|"
                                )
                            )
                            trackers.track(
                                GtmImmediateEvent(
                                    "openScreen",
                                    "app.screen.more.legalNotice"
                                )
                            )
                            trackers.track(
                                ScreenViewEvent(
                                    ScreenNames.SETTINGS_LEGAL
                                )
                            )
                            // If the config has no legal notice URL, orEmpty passes an empty
                            // string to openInBrowser.
                            router.openInBrowser(
                                context,
                                urlProvider.getConfig().impress.orEmpty()
                            )
                        } else {
                            // Checked only after the legal notice test fails, so a non-web link
                            // containing both words opens the legal notice.
                            if (needsSpecialHandling && urlString.contains("privacy")) {
                                trackers.track(
                                    GtmImmediateEvent(
                                        "layer1_click_privacyPolicy|consent management|click open|"
                                    )
                                )
                                trackers.track(
                                    GtmImmediateEvent(
                                        "openScreen",
                                        "app.screen.more.privacyPolicy"
                                    )
                                )
                                trackers.track(
                                    ScreenViewEvent(
                                        ScreenNames.SETTINGS_PRIVACY
                                    )
                                )
                                router.openInBrowser(
                                    context,
                                    urlProvider.getConfig().privacy.orEmpty()
                                )
                            } else {
                                // Web links, and non-web links matching neither keyword, go
                                // through the deep link provider. A null intent opens nothing.
                                val intent = consentService.deepLinkProvider.getIntent(uri, true, false)
                                if (intent != null) {
                                    // The new-task flag lets startActivity work even when context
                                    // is not an Activity.
                                    val newTaskIntent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    try {
                                        context.startActivity(newTaskIntent)
                                    } catch (e: Throwable) {
                                        // A failed launch is reported with the sanitized link and
                                        // swallowed. The consent screen continues without opening
                                        // anything.
                                        val watchdog = consentService.watchdog.get() as Watchdog
                                        val link = AppHelpers.sanitizeUri(uri)
                                        watchdog.error(
                                            "Launching link from consent SDK failed",
                                            e,
                                            mapOf("link" to link)
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else if (action is ConsentViewModelAction.Rejected) {
                    // Rejecting all answers false for every category, so the bundle carries the
                    // opted-in list with no non-essential category accepted.
                    val optedInCategories = AnalyticsTracker.joinNonEssentialConsents { false }
                    val bundle = Bundle()
                    bundle.putString("consentOptedInCategories", optedInCategories)
                    trackers.track(
                        GtmImmediateEvent(
                            "layer1_click_rejectAll|consent management|click opt out|",
                            null,
                            bundle
                        )
                    )
                } else if (action is AcceptedAction) {
                    // Accepting all answers true for every category, so every non-essential
                    // category is reported as opted in.
                    val optedInCategories = AnalyticsTracker.joinNonEssentialConsents { true }
                    val bundle = Bundle()
                    bundle.putString("consentOptedInCategories", optedInCategories)
                    trackers.track(
                        GtmImmediateEvent(
                            "layer1_click_acceptAll|consent management|click opt-in|",
                            null,
                            bundle
                        )
                    )
                } else if (action is ConsentViewModelAction.Layer3Back) {
                    trackers.track(
                        GtmImmediateEvent(
                            "layer3_click_back|consent management|click back|"
                        )
                    )
                } else if (action is ConsentViewModelAction.Layer2Back) {
                    trackers.track(
                        GtmImmediateEvent(
                            "layer2_click_back|consent management|click back|"
                        )
                    )
                } else if (action is ConsentViewModelAction.Layer1Shown) {
                    trackers.track(
                        GtmImmediateEvent(
                            "layer1_module_shown|consent management|view module|"
                        )
                    )
                    // Only the first layer's display also emits the subscription event, in
                    // addition to its view-module event.
                    trackers.track(BrazeSubscriptionEvent.INSTANCE)
                } else if (action is ConsentViewModelAction.Layer2Shown) {
                    trackers.track(
                        GtmImmediateEvent(
                            "layer2_module_shown|consent management|view module|"
                        )
                    )
                } else if (action is SettingsOpenedAction) {
                    trackers.track(
                        GtmImmediateEvent(
                            "layer1_click_moreOptions|consent management|click modify preference|"
                        )
                    )
                } else if (action is CategorySelectedEvent) {
                    val categoryId = action.categoryId
                    // Opening a category's details tracks the third layer as shown, then the
                    // more-information click named after the category's slug.
                    trackers.track(
                        GtmImmediateEvent(
                            "layer3_module_shown|consent management|view module|"
                        )
                    )
                    val format = String.format("layer2_moreInfo_%s|consent management|click more information|", AnalyticsTracker.consentCategoryNameForSlug(categoryId))
                    trackers.track(
                        GtmImmediateEvent(format)
                    )
                } else if (action is ConsentViewModelAction.SaveSettings) {
                    // Save: compute each category's current consent, then report the opted-in
                    // non-essential categories to both tracking events.
                    val categories = UserConsentCategory.entries
                    // If the consent SDK singleton is null, a NullPointerException is thrown from
                    // inside the loop, so no save event is tracked.
                    val chooseList = buildList(capacity = categories.size) {
                        categories.forEach { category ->
                            val userConsent = UserConsentSingleton.instance
                                ?: throw NullPointerException("UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance")
                            val slug = category.slug
                            val preferences = userConsent.preferenceStore
                            // The shared preferences are read again for each category, so the
                            // banner flag and consent version are taken fresh every time.
                            val bannerShown = preferences.sharedPreferences().getBoolean("consent_banner_shown", false)
                            val copyRepository = userConsent.consentCopyRepository
                            val accepted = if (!bannerShown) {
                                // Before the banner was shown, the category's default from the copy applies
                                copyRepository.categories.firstOrNull { it.id == slug }?.essential ?: false
                            } else if (preferences.sharedPreferences().getString("last_consent_version", null) == null) {
                                // Without a stored consent version, the status is derived from the category's services
                                val services = copyRepository.services.filter { it.categorySlug == slug }
                                // True only for a non-empty list whose services are all true.
                                // Example: [true, true] gives true, [true, false] gives false, and
                                // an empty list gives false.
                                val defaultStatus = services.all { it.status } && services.isNotEmpty()
                                // For [true, false] not all statuses equal false, so the mismatch
                                // is logged, but false is still used. An empty list logs nothing.
                                if (!services.all { it.status == defaultStatus }) {
                                    userConsent.logger.logError(
                                        "Inconsistent default category status",
                                        IllegalStateException("category $slug has inconsistent default status")
                                    )
                                }
                                defaultStatus
                            } else {
                                // Once a consent version is stored, the services store's answer
                                // for the slug decides.
                                userConsent.servicesStore.isCategoryConsented(slug)
                            }
                            add(
                                category to accepted
                            )
                        }
                    }
                    val entries = chooseList.toMap()
                    // A category missing from the map counts as not opted in.
                    val optedInCategories = AnalyticsTracker.joinNonEssentialConsents { entries[it] == true }
                    val bundle = Bundle()
                    bundle.putString("consentOptedInCategories", optedInCategories)
                    trackers.track(
                        GtmImmediateEvent(
                            "layer2_click_saveSettings|consent management|click save|",
                            null,
                            bundle
                        )
                    )
                    // The same opted-in string is sent to the selection event, so both events
                    // report identical categories.
                    trackers.track(
                        BrazeConsentBannerSelectionEvent(
                            optedInCategories
                        )
                    )
                } else if (action is CategoryToggledEvent) {
                    val name = action.categoryName
                    val activated = action.newState
                    // newState picks the activate or deactivate template, and the category name
                    // comes from consentCategoryNameForSlug.
                    val format = String.format(if (activated) "layer2_activate_%s|consent management|click activate|" else "layer2_deactivate_%s|consent management|click deactivate|", AnalyticsTracker.consentCategoryNameForSlug(name))
                    trackers.track(
                        GtmImmediateEvent(format)
                    )
                } else if (action is ServiceToggledEvent) {
                    val consentName = action.serviceId
                    val activated = action.newState
                    // Example: a serviceId equal to some TrackingService's consentName yields that
                    // entry's nameForTracking. The first match in entry order wins.
                    val trackerName = TrackingService.entries.firstOrNull { service ->
                        service.consentName == consentName
                    }?.nameForTracking
                    // A service with no matching TrackingService produces no event.
                    if (trackerName != null) {
                        val format = String.format(
                            if (activated) "layer3_activate_%s|consent management|click activate|" else "layer3_deactivate_%s|consent management|click deactivate|",
                            trackerName
                        )
                        trackers.track(
                            GtmImmediateEvent(format)
                        )
                    }
                }
                // Actions matching none of the types above produce no tracking and reach only the
                // listener.
                Unit
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
