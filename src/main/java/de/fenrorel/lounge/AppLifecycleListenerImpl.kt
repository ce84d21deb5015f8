/*
 * Adds app-specific work to the shared lifecycle listener. It hooks UI start and stop, process
 * creation, app-domain setup and the logged-in UI. Most dependencies are only forwarded to the
 * superclass. The rest drive cart notifications, the widget notifier, notification channels,
 * Apptimize, Accengage and Branch. Start, stop, domain and process hooks call the superclass too,
 * so its own handling still runs.
 */
package de.fenrorel.lounge

import android.app.Activity
import android.content.Context
import android.os.Build

import com.apptimize.Apptimize
import com.apptimize.ApptimizeOptions

import dagger.Lazy

import de.fenrorel.lounge.cart.notification.CartNotificationManager
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.data.SessionStorage
import de.fenrorel.lounge.notification.NotificationRegistrationHandler
import de.fenrorel.lounge.tracking.AppStartTracker
import de.fenrorel.lounge.tracking.ReattributionTracker
import de.fenrorel.lounge.tracking.accengage.Accengage
import de.fenrorel.lounge.tracking.gtm.GtmTrackingDispatcher
import de.fenrorel.lounge.tracking.tool.ApptimizeTracker
import de.fenrorel.lounge.ui.AppLifecycleListener
import de.fenrorel.lounge.ui.notification.NotificationChannelInitializer
import de.fenrorel.lounge.widget.WidgetDataUpdateNotifier

import io.branch.referral.Branch

/**
 * Parameters without val are handed straight to AppLifecycleListener and are not kept as fields
 * here.
 */
class AppLifecycleListenerImpl(
    private val appPreferences: AppPreferences,
    private val context: Context,
    private val apptimizeTracker: ApptimizeTracker,
    reattributionTracker: ReattributionTracker,
    private val cartNotificationManager: CartNotificationManager,
    private val widgetDataUpdateNotifier: WidgetDataUpdateNotifier,
    private val accengage: Accengage,
    sessionStorage: SessionStorage,
    private val notificationChannelInitializer: NotificationChannelInitializer,
    notificationRegistrationHandler: NotificationRegistrationHandler,
    gtmTrackingDispatcher: Lazy<GtmTrackingDispatcher>,
    appStartTracker: AppStartTracker,
    googleTagManager: GoogleTagManager,
    private val appInfoProvider: AppInfoProvider
) : AppLifecycleListener(
        context,
        reattributionTracker,
        sessionStorage,
        notificationRegistrationHandler,
        appStartTracker,
        gtmTrackingDispatcher,
        googleTagManager,
        appInfoProvider
    ) {

    /**
     * The cart manager receives only the activity's class, not the instance; the widget notifier
     * is started before superclass handling runs.
     */
    override fun onUiStarted(activity: Activity) {
        cartNotificationManager.activityStarted(activity.javaClass)
        widgetDataUpdateNotifier.start()
        super.onUiStarted(activity)
    }

    /**
     * Mirrors onUiStarted, stopping the cart manager and widget notifier before the superclass
     * reacts.
     */
    override fun onUiStopped(activity: Activity) {
        cartNotificationManager.activityStopped()
        widgetDataUpdateNotifier.stop()
        super.onUiStopped(activity)
    }

    /**
     * Branch is initialised only after the superclass has finished its process-creation work.
     */
    override fun onProcessCreated() {
        super.onProcessCreated()
        initBranch()
    }

    /**
     * Notification channels exist only from API 26 (O), so setup is skipped on older devices.
     */
    override fun onAppDomainSetUiInitialized() {
        super.onAppDomainSetUiInitialized();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannelInitializer.setupChannels();
        }
    }

    /**
     * Runs Apptimize setup and then Accengage initialisation; no superclass logic is invoked from
     * this override.
     */
    override fun onLoggedInUiInitialized() {
        initApptimize();
        accengage.initialize();
    }

    /**
     * The options turn off third-party event export and import, visual changes and logging.
     * Developer mode stays enabled only when appInfoProvider reports an internal ".dev" package.
     */
    private fun initApptimize() {
        val apptimizeOptions = ApptimizeOptions().apply {
            setThirdPartyEventExportingEnabled(false)
            setThirdPartyEventImportingEnabled(false)
            setVisualChangesEnabled(false)
            setDeveloperModeDisabled(!appInfoProvider.isInternal)
            setLogLevel(ApptimizeOptions.LogLevel.OFF)
        }

        // User attributes and the experiment-run listener are registered before setup is called.
        Apptimize.setUserAttribute("userCountry", appPreferences.appDomainName)
        Apptimize.setUserAttribute("languageId", appPreferences.appDomainId)
        Apptimize.setOnExperimentRunListener(apptimizeTracker::trackApptimizeOnExperimentRun)
        Apptimize.setup(context, "YOUR_APPTIMIZE_APP_KEY", apptimizeOptions)
        // Population is tracked whenever Apptimize finishes processing experiments and once right
        // away with the current test info, so it can be reported more than once.
        Apptimize.addOnExperimentsProcessedListener(object : Apptimize.OnExperimentsProcessedListener {
            override fun onExperimentsProcessed() {
                apptimizeTracker.trackApptimizePopulation(Apptimize.getTestInfo());
            }
        })
        apptimizeTracker.trackApptimizePopulation(Apptimize.getTestInfo());
    }

    /**
     * Creates the Branch instance from the context; the returned instance is discarded.
     */
    private fun initBranch() {
        Branch.getAutoInstance(context)
    }
}
