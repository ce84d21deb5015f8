package app.consent.tracking

import O4.L_2
import android.content.Context
import app.coroutines3.AppDomainPreferences
import app.domainconfig.DomainConfigProvider
import app.tracing.SessionTimestamp
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.support.BrazeLogger
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.firebase.messaging.FirebaseMessaging
import com.lorrovia.sdk.ubform.Lorrovia
import com.lorrovia.sdk.ubform.sdk.form.model.UbFonts
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme
import de.fenrorel.lounge.inappfeedback.LorroviaConfig
import de.fenrorel.lounge.inappfeedback.featureconfig.InAppFeedbackConfig
import de.fenrorel.lounge.tracking.tool.AdjustPartner
import de.fenrorel.lounge.tracking.tool.TrackingService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import z4.p_2

/**
 * caseIndex picks one SDK's consent action, and invoke receives the consent flag. Index pairs 1/7,
 * 2/8, 4/11 and 10/12 run the same action, and 9 matches else.
 */
class ConsentActionHandler(private val owner: TrackingConsentManager, private val caseIndex: Int) : (Boolean) -> Unit {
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


			1-> {
				this.owner.servicesLazy.value.setAnalyticsCollectionEnabled(enabled)
				val webViewAnalytics = this.owner.webViewAnalytics
				webViewAnalytics.googleAnalyticsEnabled.set(enabled)
				webViewAnalytics.googleAnalyticsEnabledPreference = enabled
			}


			2-> {
				this.owner.performanceSdk.setEnabled(enabled)
			}


			3-> {
				val facebookSdk = this.owner.firebaseMessagingSdk
				val afterInitialization = ConsentUpdateAction(enabled, 0, facebookSdk)
				// When p_2.o is unset, credentials are applied and p_2.s is set after
				// afterInitialization. Otherwise only the action runs.
				if (!p_2.o.get()) {
					// Configures the SDK with the app domain's Facebook credentials before first use
					val domain = (facebookSdk.c as AppDomainPreferences).currentAppDomain()
					// Without a current domain the credentials are skipped, but the consent action
					// still runs.
					if (domain != null) {
						val config = (facebookSdk.b as DomainConfigProvider).facebookConfig(domain.id)
						val appId = config.appId
						L_2.F(appId, "applicationId")
						p_2.d = appId
						p_2.f = config.clientToken
						p_2.j(facebookSdk.a_3 as Context)
					}
					afterInitialization.invoke()
					p_2.s = true
				} else {
					afterInitialization.invoke()
				}
			}


			4-> {
				// Records when consent changed together with the new flag.
				this.owner.openTracingTracer.samplingState.set(
					SessionTimestamp(System.currentTimeMillis(), enabled)
				)
			}


			5-> {
				val lorrovia = this.owner.lorroviaSdk
				// isReady is cleared on every call, including revocation. Setup runs only with
				// consent, the feature enabled and a known app id.
				lorrovia.isReady = false
				if (enabled) {
					if (lorrovia.featureService.loadFeatureConfig(InAppFeedbackConfig).enabled) {
						val appDomainPreferences = lorrovia.appDomainPreferences
						if (LorroviaConfig.findAppId(appDomainPreferences.appDomainId()) == null) {
							lorrovia.watchdog.error(
								"The appId for the appDomainId: ${appDomainPreferences.appDomainId()} was not found"
							)
						} else {
							Lorrovia.initialize(
								lorrovia.context,
								LorroviaConfig.findAppId(appDomainPreferences.appDomainId()),
								callback = lorrovia
							)
							Lorrovia.footerLogoClickable = false
							Lorrovia.theme = LorroviaTheme(UbFonts(2131296259))
							Lorrovia.debugEnabled = false
						}
					}
				}
			}


			6-> {
				val messaging = this.owner.consentSdkBridge
				val instance = FirebaseMessaging.getInstance()
				instance.setAutoInitEnabled(enabled)
				// The token sync runs in GlobalScope on the IO dispatcher, tied to no lifecycle,
				// so invoke returns before it finishes.
				GlobalScope.launch(messaging.dispatcherProvider.io) {
					messaging.syncPushToken(enabled)
				}
			}


			7-> {
				this.owner.servicesLazy.value.setAnalyticsCollectionEnabled(enabled)
				val webViewAnalytics = this.owner.webViewAnalytics
				webViewAnalytics.googleAnalyticsEnabled.set(enabled)
				webViewAnalytics.googleAnalyticsEnabledPreference = enabled
			}


			8-> {
				this.owner.performanceSdk.setEnabled(enabled)
			}


			9-> {
				// Personalization counts as granted if either GoogleAds or GoogleMarketingPlatform
				// is consented.
				this.owner.adjustSdk.updateConsent(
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
				this.owner.crashlyticsSdk.initialize(
					enabled
				)
			}


			11-> {
				this.owner.openTracingTracer.samplingState.set(
					SessionTimestamp(System.currentTimeMillis(), enabled)
				)
			}


			12-> {
				this.owner.crashlyticsSdk.initialize(enabled)
			}


			13-> {
				this.owner.brazeSdk.initialize(
					enabled
				)
			}


			else-> {
				this.owner.adjustSdk.updateConsent(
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
