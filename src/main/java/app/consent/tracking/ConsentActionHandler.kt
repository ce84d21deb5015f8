/*
 * Callback for one consent switch: caseIndex picks the SDK that receives the boolean. The targets
 * are Braze, Firebase Analytics with web view analytics, a performance SDK, Facebook, the tracer
 * sampling state, Lorrovia feedback, Firebase Messaging, Adjust and Crashlytics. Several indices
 * do the same work: 1 and 7, 2 and 8, 4 and 11, 10 and 12, and 9 with every unlisted index. Cases
 * 0, 3 and 5 also run one-time SDK setup, guarded by the SDK's own initialized state.
 */
package app.consent.tracking

import android.content.Context
import android.util.Log
import app.coroutines3.AppDomainPreferences
import app.libversion.TypedHolder as DomainConfigProvider
import app.notification2.PushTokenManager
import app.tracing.SessionTimestamp
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.support.BrazeLogger
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.facebook.FacebookSdk
import com.facebook.internal.Validate
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.lorrovia.sdk.ubform.Lorrovia
import com.lorrovia.sdk.ubform.sdk.form.model.UbFonts
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme
import feedback2.LorroviaConfigLookup
import feedback2.LorroviaTracker
import de.fenrorel.lounge.tracking.braze.BrazeInitializer
import de.fenrorel.lounge.inappfeedback.featureconfig.InAppFeedbackConfig
import de.fenrorel.lounge.tracking.tool.AdjustPartner
import de.fenrorel.lounge.tracking.tool.TrackingService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConsentActionHandler(private val owner: TrackingConsentManager, private val caseIndex: Int) : (Boolean) -> Unit {
	override fun invoke(enabled: Boolean) {
		// caseIndex is fixed at construction, so each instance always drives the same case.
		when(caseIndex) {
			0-> {
				val braze = this.owner.braze as BrazeInitializer
				val initState = braze.settings
				// initialized is set only at the end. A missing application leaves it false, so
				// a later call retries the whole setup.
				if (!initState.initialized) {
					val context = braze.context
					val application = braze.application
					if (application == null) {
						braze.watchdog.warning("Attempt to initialize BrazeSdk with no app context: ${context.javaClass}")
					} else {
						// Verbose logging only where the bool resource enables it, otherwise logging is suppressed
						BrazeLogger.logLevel = if (!context.resources.getBoolean(2131034114)) Int.MAX_VALUE else Log.VERBOSE
						BrazeDeeplinkHandler.setBrazeDeeplinkHandler(braze.deeplinkHandler)
						// Consent is applied here only during the first successful setup. Case 13
						// applies later changes without repeating setup.
						braze.applyConsent(enabled)
						val inAppMessageViewFactory = braze.inAppMessageViewFactory
						// The initialized flag guards this block, so the lifecycle listener is
						// registered only once per setup.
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
						initState.initialized = true
					}
				}
			}


			1-> {
				(this.owner.switchHandlers.value as FirebaseAnalytics).setAnalyticsCollectionEnabled(enabled)
				// Web view analytics gets the same flag as Firebase Analytics, both for its
				// loading flag and for whether data collection starts.
				val webViewAnalytics = this.owner.webViewAnalytics
				webViewAnalytics.loadingFlag.set(enabled)
				webViewAnalytics.startDataCollection = enabled
			}


			2-> {
				// Only the enabled state is forwarded, with no further setup.
				this.owner.performanceSdk.setEnabled(enabled)
			}


			3-> {
				val facebookSdk = this.owner.firebaseMessagingSdk
				// The same action runs in both branches. The branches differ only in whether SDK
				// setup comes first.
				val afterInitialization = ConsentUpdateAction(enabled, 0, facebookSdk)
				// When the SDK is not initialised, credentials are applied and it is marked fully
				// initialised after afterInitialization. Otherwise only the action runs.
				if (!FacebookSdk.isInitialized()) {
					// Configures the SDK with the app domain's Facebook credentials before first use
					val domain = (facebookSdk.c as AppDomainPreferences).getAppDomain()
					// With no stored app domain, credentials are skipped, yet the action and
					// fullyInitialize still run.
					if (domain != null) {
						val config = (facebookSdk.b as DomainConfigProvider).getFacebookConfig(domain.id)
						val appId = config.appId
						// Throws when the app id is null or empty, before any credential reaches
						// the SDK.
						Validate.notNullOrEmpty(appId, "applicationId")
						FacebookSdk.setApplicationId(appId)
						FacebookSdk.setClientToken(config.clientToken)
						FacebookSdk.sdkInitialize(facebookSdk.a_3 as Context)
					}
					afterInitialization.invoke()
					FacebookSdk.fullyInitialize()
				} else {
					afterInitialization.invoke()
				}
			}


			4-> {
				// Stores the consent value together with the current time in milliseconds,
				// replacing any earlier state.
				this.owner.openTracingTracer.samplingState.set(
					SessionTimestamp(System.currentTimeMillis(), enabled)
				)
			}


			5-> {
				val lorrovia = this.owner.lorroviaSdk as LorroviaTracker
				// isEnabled is cleared on every call, including revocation. Setup runs only with
				// consent, the feature enabled and a known app id.
				lorrovia.isEnabled = false
				// A revocation stops here: the tracker is left disabled and nothing else runs.
				if (enabled) {
					if (lorrovia.featureService.loadFeatureConfig(InAppFeedbackConfig).isEnabled) {
						val appDomainPreferences = lorrovia.appDomainStorage
						// The app id is looked up twice with the same domain id: once to check it,
						// once to pass it to initialize.
						if (LorroviaConfigLookup.findAppId(appDomainPreferences.getAppDomainId()) == null) {
							lorrovia.watchdog.error(
								"The appId for the appDomainId: ${appDomainPreferences.getAppDomainId()} was not found"
							)
						} else {
							Lorrovia.initialize(
								lorrovia.context,
								LorroviaConfigLookup.findAppId(appDomainPreferences.getAppDomainId()),
								callback = lorrovia
							)
							Lorrovia.footerLogoClickable = false
							// The theme uses a font resource id taken as given.
							Lorrovia.theme = LorroviaTheme(UbFonts(2131296259))
							Lorrovia.debugEnabled = false
						}
					}
				}
			}


			6-> {
				val messaging = this.owner.consentSdkBridge.value as PushTokenManager
				val instance = FirebaseMessaging.getInstance()
				// Auto-init follows consent on every call, before the token sync is started.
				instance.setAutoInitEnabled(enabled)
				// The sync runs on GlobalScope with the app scope's IO dispatcher, so invoke
				// returns before it completes and no caller can cancel it.
				GlobalScope.launch(messaging.appScope.io) {
					messaging.syncPushToken(enabled)
				}
			}


			7-> {
				(this.owner.switchHandlers.value as FirebaseAnalytics).setAnalyticsCollectionEnabled(enabled)
				val webViewAnalytics = this.owner.webViewAnalytics
				webViewAnalytics.loadingFlag.set(enabled)
				webViewAnalytics.startDataCollection = enabled
			}


			8-> {
				this.owner.performanceSdk.setEnabled(enabled)
			}


			9-> {
				// Personalization is granted when Google Ads or Google Marketing Platform is
				// consented. For example, Ads false and Marketing Platform true gives true. TikTok
				// and Snapchat sharing follow their own consents.
				this.owner.adjust.updateConsent(
					enabled,
					this.owner.isServiceConsented(TrackingService.GoogleAds) || this.owner.isServiceConsented(TrackingService.GoogleMarketingPlatform),
					AdjustPartnerSharing(
						AdjustPartner.TIKTOK,
						this.owner.isServiceConsented(
							TrackingService.AdjustTikTok
						)
					),
					AdjustPartnerSharing(
						AdjustPartner.SNAPCHAT,
						this.owner.isServiceConsented(
							TrackingService.AdjustSnapchat
						)
					)
				)
			}


			10-> {
				// Crashlytics collection follows the consent value directly.
				this.owner.crashlyticsSdk.isCollectionEnabled = enabled
			}


			11-> {
				this.owner.openTracingTracer.samplingState.set(
					SessionTimestamp(System.currentTimeMillis(), enabled)
				)
			}


			12-> {
				this.owner.crashlyticsSdk.isCollectionEnabled = enabled
			}


			13-> {
				(this.owner.braze as BrazeInitializer).applyConsent(enabled)
			}


			else-> {
				// Every index not listed above falls through to the same Adjust update as case 9.
				this.owner.adjust.updateConsent(
					enabled,
					this.owner.isServiceConsented(TrackingService.GoogleAds) || this.owner.isServiceConsented(TrackingService.GoogleMarketingPlatform),
					AdjustPartnerSharing(
						AdjustPartner.TIKTOK,
						this.owner.isServiceConsented(
							TrackingService.AdjustTikTok
						)
					),
					AdjustPartnerSharing(
						AdjustPartner.SNAPCHAT,
						this.owner.isServiceConsented(
							TrackingService.AdjustSnapchat
						)
					)
				)
			}
		}
	}
}
