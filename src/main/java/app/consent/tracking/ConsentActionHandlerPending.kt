package app.consent.tracking

import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.support.BrazeLogger
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.inappmessage.BrazeInAppMessageManager

// Case 0 of ConsentActionHandler (the first-time Braze setup), which no file constructs: moved text
// unchanged, out of the build. TrackingConsentManager registers cases 1 to 6, 12, 13 and 14; its
// Braze consent (13) goes through BrazeInitializer.applyConsent.
abstract class ConsentActionHandlerPending(private val owner: TrackingConsentManager, private val caseIndex: Int) : (Boolean) -> Unit {
	override fun invoke(enabled: Boolean) {
		when(caseIndex) {
			0-> {
				val braze = this.owner.brazeSdk
				val initState = braze.initState
				// isInitialized is set only at the end. A missing application leaves it false, so
				// a later call retries the whole setup.
				if (!initState.isInitialized) {
					val context = braze.context
					val application = braze.application
					if (application == null) {
						braze.watchdog.warning("Attempt to initialize BrazeSdk with no app context: ${context.javaClass}")
					} else {
						// Verbose logging only where the bool resource enables it, otherwise logging is suppressed
						BrazeLogger.setLogLevel(if (!context.resources.getBoolean(2131034114)) Int.MAX_VALUE else 2)
						BrazeDeeplinkHandler.setBrazeDeeplinkHandler(braze.deeplinkHandler)
						// Initialization runs before the lifecycle callbacks and in-app message
						// handlers are registered.
						braze.initialize(enabled)
						val inAppMessageViewFactory = braze.inAppMessageViewFactory
						application.registerActivityLifecycleCallbacks(
							BrazeActivityLifecycleCallbackListener(
								true,
								true,
								inAppMessageViewFactory.domainConfigProvider.inAppMessageBlocklist,
								emptySet()
							)
						)
						BrazeInAppMessageManager.getInstance().setCustomInAppMessageViewFactory(inAppMessageViewFactory)
						BrazeInAppMessageManager.getInstance()
							.setCustomInAppMessageManagerListener(inAppMessageViewFactory.inAppMessageManagerListener)
						initState.isInitialized = true
					}
				}
			}


		}
	}
}
