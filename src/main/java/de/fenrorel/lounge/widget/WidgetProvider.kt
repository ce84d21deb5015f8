/*
 * Runs the home-screen widget that lists open campaigns. Every broadcast first goes through
 * onReceive, which injects the dependencies once and then lets the base class dispatch to
 * onEnabled, onDisabled or onUpdate. Those methods depend on the injected lateinit fields, so
 * injection has to happen before that dispatch. onEnabled and onDisabled keep a "widget_enabled"
 * preference and send tracking events. onUpdate runs view initialization and then a campaign fetch
 * on an IO thread under a seven-second limit, and hands the outcome to WidgetUpdateCallback with
 * error type 0 on success or 1 on error. updateWidgets builds each widget's RemoteViews: a list
 * backed by WidgetOpenCampaignsService, plus an error view whose click action depends on
 * errorType.
 */
package de.fenrorel.lounge.widget

import app.tracking.events.WelneLinTracker
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import android.widget.Toast
import app.cart3.TaskAdapter as DelegatingCallback
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.di3.AppForegroundChecker
import campaign.tabs.CampaignTabsRepository
import de.fenrorel.lounge.R
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.deeplink.LinkResolver
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import app.customer.sync.GaEvent
import app.customer.sync.GaEvent2
import app.tracking5.GtmBundleEvent
import zloungex.getIntent
import java.util.concurrent.TimeUnit
import logging.WidgetLogger
import app.resources2.ResourceText
import app.address.AppDomainLinkHandler
import app.address.SessionRefreshTask as InitializeViewsAction
import app.address.LifecycleInitializer as InitializeViewsCompletion
import app.widget.TrackingPreferences as AttributionPreferences
import app.widget.WidgetComponent
import app.widget.WidgetUpdateCallback

@Suppress("MaxLineLength")
class WidgetProvider : AppWidgetProvider() {
    /**
     * Monitor for the double-checked injection in inject, so that concurrent broadcasts inject
     * only once.
     */
    val injectLock = Any()

    /**
     * Volatile so that a thread which skips the lock still sees the write made inside it.
     */
    @Volatile
    var injected = false

    /** Used for the texts shown in the widget. */
    lateinit var resourceProvider: ResourceText

    /** Used for setting up links in the widget. */
    lateinit var linkService: LinkResolver

    /** Provides the package for the widget's intents. */
    lateinit var appInfoProvider: AppForegroundChecker

    /** Used for tracking widget events. */
    lateinit var tracker: WelneLinTracker

    /** Used for checking the state and saving the preferences for the widget. */
    lateinit var widgetStorage: AttributionPreferences

    /** Used for loading the campaigns when the widget updates. */
    lateinit var campaignsDataSource: CampaignTabsRepository

    /** Passed to the campaign loading step. */
    lateinit var database: LoungeDatabase

    /** Used for initializing before the widget update. */
    lateinit var viewInitializer: AppDomainLinkHandler

    lateinit var watchdog: Watchdog

    /**
     * Double-checked: the unlocked test skips the lock after the first injection, and the locked
     * test stops a second thread from injecting again. super.onReceive runs only after the fields
     * are set, because it dispatches to the callbacks that read them.
     */
    fun inject(context: Context, intent: Intent) {
        if (!injected) {
            synchronized(injectLock) {
                if (!injected) {
                    (BroadcastReceiverComponentManager.generatedComponent(context) as WidgetComponent).injectWidgetProvider(this)
                    injected = true
                }
            }
        }
        super.onReceive(context, intent)
    }

    @Suppress("LongMethod")
    fun updateWidgets(
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        context: Context,
        errorType: Int,
    ) {
        // Makes the list's remote adapter ask the factory for its data again before the views are
        // rebuilt.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_campaigns_list)

        // Each widget id gets its own RemoteViews, because the retry action below carries that
        // widget's id.
        appWidgetIds.forEach { appWidgetId ->
            val views = RemoteViews(context.packageName, R.layout.widget_open_campaigns).also { views ->
                views.setEmptyView(R.id.widget_campaigns_list, R.id.widget_open_campaigns_error)
                views.setRemoteAdapter(
                    R.id.widget_campaigns_list,
                    Intent(context, WidgetOpenCampaignsService::class.java)
                )
                // Only 401 selects the open-app message. Any other value, including 0 from a
                // successful update, sets the data-retrieval message and the retry action. For
                // example, errorType 1 takes the else branch.
                if (errorType == ERROR_TYPE_MISSING_DEEPLINK_BASE) {
                    // Builds the deep link tagged with the widget source and limits it to the
                    // app's own package.
                    val mainActivityIntent = linkService.createSourceLink(Source.Widget).toUri().getIntent()
                    mainActivityIntent.setPackage(appInfoProvider.packageName)

                    views.setTextViewText(
                        R.id.widget_open_campaigns_error_message,
                        resourceProvider.getString(R.string.widget_error_open_app_title)
                    )
                    views.setOnClickPendingIntent(
                        R.id.widget_open_campaigns_error,
                        PendingIntent.getActivity(
                            context,
                            0,
                            mainActivityIntent,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
                        )
                    )
                } else {
                    // Retry broadcast back to this provider, carrying only this widget's id. It
                    // arrives as an update and runs onUpdate again for that one widget.
                    val intentUpdate = Intent(context, WidgetProvider::class.java).apply {
                        action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
                    }
                    views.setTextViewText(
                        R.id.widget_open_campaigns_error_message,
                        resourceProvider.getString(R.string.widget_error_data_retrieving)
                    )
                    // Using appWidgetId as the request code keeps each widget's PendingIntent
                    // separate. FLAG_UPDATE_CURRENT then refreshes its extras. For example,
                    // widgets 5 and 9 each retry only themselves.
                    views.setOnClickPendingIntent(
                        R.id.widget_open_campaigns_error,
                        PendingIntent.getBroadcast(
                            context,
                            appWidgetId,
                            intentUpdate,
                            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
                                .or(PendingIntent.FLAG_UPDATE_CURRENT)
                        )
                    )
                }
            }

            // An empty intent holding only the package. Each list row's fill-in intent supplies
            // the rest, which is why the template is mutable on Android S and later.
            val singleCampaignIntent = Intent(null as String?, null as Uri?).apply {
                setPackage(appInfoProvider.packageName)
            }

            views.setPendingIntentTemplate(
                R.id.widget_campaigns_list, PendingIntent.getActivity(
                    context,
                    0,
                    singleCampaignIntent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
                )
            )

            // Publishes the views. Until this call, none of the changes above reach the home
            // screen.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        // Clears the flag so that a later onEnabled tracks the widget being enabled again.
        widgetStorage.preferences.putBoolean("widget_enabled", false)
        val gtmEvent = GtmBundleEvent(
            eventName = ACTION_WIDGET_DISABLED,
            screen = WIDGET_SCREEN,
            additionalData = null,
        )
        val dispatcher = tracker.trackingBus
        // Two events go to the same tracking bus: a GTM bundle event and a GA event.
        dispatcher.dispatch(gtmEvent)
        dispatcher.dispatch(GaEvent(ScreenNames.WIDGET, ContentType.DISABLED))
    }

    @SuppressLint("MissingSuperCall")
    override fun onEnabled(context: Context) {
        super.onEnabled(context)

        // The preference guard means repeated onEnabled calls send only one enabled event until
        // onDisabled resets the flag.
        if (!widgetStorage.preferences.getBoolean("widget_enabled", false)) {
            widgetStorage.preferences.putBoolean("widget_enabled", true)
            val gtmEvent = GtmBundleEvent(
                eventName = ACTION_WIDGET_ENABLED,
                screen = WIDGET_SCREEN,
                additionalData = null,
            )
            val dispatcher = tracker.trackingBus
            dispatcher.dispatch(gtmEvent)
            dispatcher.dispatch(GaEvent2(ScreenNames.WIDGET, ContentType.ENABLED))
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onReceive(context: Context, intent: Intent) {
        WidgetLogger.logger.debug("Widget: onReceive: %s", intent)
        // Injects, and dispatches the standard widget callbacks, before the custom action is
        // handled.
        inject(context, intent)
        // The broadcast sent after the widget is added from inside the app: it is tracked, and a
        // success toast is shown.
        if (intent.action == ACTION_WIDGET_ADDED_FROM_APP) {
            val gtmEvent = GtmBundleEvent(
                eventName = ACTION_WIDGET_ENABLED_VIA_APP,
                screen = WIDGET_SCREEN_AFTER_OS_ADDED_NOTIFICATION,
                additionalData = null
            )
            tracker.trackingBus.dispatch(gtmEvent)
            Toast.makeText(context, resourceProvider.getString(R.string.widget_enabling_success), Toast.LENGTH_LONG)
                .show()
        }
    }

    @Suppress("ForbiddenComment")
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        WidgetLogger.logger.debug("Widget: onUpdate")
        // Keeps the broadcast alive past this method's return. The pending result is handed to the
        // doFinally callback, which runs on completion, error or timeout.
        val pendingResult = goAsync()
        val initializer = viewInitializer
        // The initialization Completable runs the session action and then the completion step on
        // the same initializer.
        val initialization = Completable.fromAction(InitializeViewsAction(initializer, null, true))
            .doOnComplete(InitializeViewsCompletion(initializer, true))
        // The campaigns are fetched past the cache and stored again, for the list that
        // WidgetRemoteViewsFactory reads.
        val checkedCampaigns = campaignsDataSource.getWidgetCampaigns()
        // Kinds 6 to 8 wrap the finish, success and error steps. Success passes error type 0 and
        // failure passes 1, so neither reaches the 401 branch.
        val finishCallback = DelegatingCallback(6, pendingResult)
        val successCallback =
            DelegatingCallback(7, WidgetUpdateCallback(this, appWidgetManager, appWidgetIds, context, 0))
        val errorCallback =
            DelegatingCallback(8, WidgetUpdateCallback(this, appWidgetManager, appWidgetIds, context, 1))
        // Initialization must finish before the campaign fetch starts. The seven-second timeout
        // covers both steps and sends a timeout to errorCallback. The work runs on IO and the
        // callbacks run on the main thread.
        initialization.andThen(checkedCampaigns)
            .timeout(7L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(finishCallback)
            .subscribe(successCallback, errorCallback)
    }

    companion object {
        /** Read by TaskAdapter's widget kinds (6 to 8) before they run. */
        const val DEFAULT_FLAGS = 0

        const val ACTION_WIDGET_ENABLED_VIA_APP =
            "settings_widget_enabled|settings|widget|Event - Widget Settings"

        const val ACTION_WIDGET_ENABLED =
            "widget_click_enabled|widget|click|Event - Widget"

        const val ACTION_WIDGET_DISABLED =
            "widget_click_disabled|widget|click|Event - Widget"

        const val ACTION_WIDGET_ADDED_FROM_APP =
            "de.fenrorel.lounge.action.ACTION_WIDGET_ADDED_FROM_APP"

        /**
         * Equals the error type that the success callback passes.
         */
        const val ERROR_TYPE_NONE = 0

        /**
         * The only value that makes updateWidgets show the open-app error.
         */
        const val ERROR_TYPE_MISSING_DEEPLINK_BASE = 401

        const val WIDGET_SCREEN_AFTER_OS_ADDED_NOTIFICATION = "app.screen.widget"

        /**
         * Same string as WIDGET_SCREEN_AFTER_OS_ADDED_NOTIFICATION.
         */
        const val WIDGET_SCREEN = "app.screen.widget"
    }
}
