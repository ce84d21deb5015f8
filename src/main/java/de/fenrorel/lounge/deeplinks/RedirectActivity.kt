/*
 * Activity that receives an external link, resolves it through the presenter and routes it to the
 * splash, the settings, a URL opener or the in-app navigator, then finishes. The presenter is
 * attached in onStart and detached in onStop, so onResume, which reads the URI back through the
 * attached view, runs only while the presenter is attached. Unknown links go straight to
 * handleResolvedLink. Other links go through the notification-permission step, with callbacks that
 * open the source link or report the failure. Any exception during routing is logged, and the
 * internal source link is opened in place of the received one.
 */
package de.fenrorel.lounge.deeplinks

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.ui.base.DeepLinkBaseActivity
import app.helpers.DataHolder
import app.helpers.TaggedWrapper
import app.ui.base.ActivityOptions
import app.ui.base.SystemBarStyle
import base.UriView
import com.google.android.gms.measurement.internal.B_2
import app.config.ConfigService
import app.consent2.EventDispatcher
import app.customtabs.TrustedWebActivityLauncher
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import de.fenrorel.lounge.links.DeeplinkParser
import de.fenrorel.lounge.links.NewsletterSettings
import de.fenrorel.lounge.links.NotificationSettings
import de.fenrorel.lounge.links.Reminder
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.links.Unknown
import de.fenrorel.lounge.links.Void
import de.fenrorel.lounge.ui.splash.SplashActivity
import app.deeplink.LinkInfo
import app.deeplink.LinkParser
import app.deeplink.LinkResolver
import deeplinks.DeepLinkPresenter
import app.deeplinks.NewsletterSettingsOpener
import deeplinks.RedirectView
import app.deeplinks.UrlOpener
import dispatchers.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import zloungex.censor as sanitizeUri
import io.reactivex.internal.operators.completable.CompletableEmpty
import zloungex.getIntent
import zloungex.queryParameters
import app.checkout.webview.WebLinkRouter
import app.customtabs.CustomTabManager
import app.di3.ViewModelComponent as ActivityComponentImpl

@AndroidEntryPoint
class RedirectActivity : DeepLinkBaseActivity(), RedirectView, UriView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var linkService: LinkResolver

    @Inject
    lateinit var appConfigService: ConfigService

    @Inject
    lateinit var webViewNavigator: WebLinkRouter

    @Inject
    lateinit var settingsNavigator: B_2

    @Inject
    lateinit var trackingBus: EventDispatcher

    @Inject
    lateinit var presenter: DeepLinkPresenter

    @Inject
    lateinit var customTabNavigator: TrustedWebActivityLauncher

    @Inject
    lateinit var dispatchers: DispatcherProvider

    @Inject
    lateinit var appNavigator: TaggedWrapper

    override fun getActivityOptions(): ActivityOptions = SystemBarStyle(223, false, false)

    override fun getLayoutResId(): Int? = R.layout.activity_redirect

    /**
     * The redirect has no views of its own (the link is handled in onResume): this fills the injected fields from the
     * activity component as soon as a context is available, as the other activities' Hilt bases do.
     */
    override fun setupViews() {
        val activityGraph = generatedComponent() as ActivityComponentImpl
        val registry = activityGraph.singletonComponent
        activityGraph.injectDeepLinkBaseActivity(this)
        linkService = registry.createLinkResolver()
        appConfigService = registry.configService.get() as ConfigService
        webViewNavigator = registry.createWebLinkRouter()
        settingsNavigator = B_2(0)
        trackingBus = registry.deviceIdProvider.get()
        // The parser of the links that the app opens inside itself (LinkResolver.parseLink reads the same), brand catalogs included
        presenter = DeepLinkPresenter(DataHolder(DeeplinkParser(registry.createAppContext()), 0, LinkParser(registry.createAppContext(), registry.watchdog.get())))
        customTabNavigator = TrustedWebActivityLauncher(CustomTabManager(registry.watchdog.get()))
        dispatchers = DispatcherProvider()
        appNavigator = registry.createAppNavigator()
    }

    /**
     * Null when the intent carries no data, in which case the !! in onResume throws.
     */
    override val uri: Uri? get() = intent.data

    /**
     * When this activity is the only one in its task, the splash is started first so the app stays
     * open after finish; the extra marks that start as internal navigation.
     */
    fun finishOrOpenSplash() {
        if (isTaskRoot) {
            val intent = Intent(this, SplashActivity::class.java).putExtra("EXTRA_IS_INTERNAL_NAVIGATION", true)
            startActivity(intent)
        }
        finish()
    }

    /**
     * Fallback after a routing error: starts the link built for Source.Internal in place of the
     * received one, then finishes.
     */
    fun openInternalLink() {
        val link = linkService.createSourceLink(Source.Internal)
        startActivity(link.toUri().getIntent())
        finish()
    }

    override fun handleResolvedLink(link: LinkInfo) {
        try {
            when (link) {
                is Reminder,
                is Void,
                -> {
                    // Reminder and Void links are not opened here. The raw URI is saved under
                    // pref_pending_link, and the activity leaves through finishOrOpenSplash.
                    uri?.let {
                        pendingLinkStorage.preferences.putString("pref_pending_link", it.toString())
                    }

                    finishOrOpenSplash()
                }
                is NotificationSettings -> settingsNavigator.j(this) {
                    // Passed as the callback, so the activity finishes only when the settings
                    // navigation calls back.
                    finish()
                }
                is NewsletterSettings -> {
                    // open() runs in the activity's lifecycle scope, so it is cancelled if the
                    // activity is destroyed; this branch does not finish the activity.
                    lifecycleScope.launch {
                        NewsletterSettingsOpener(this@RedirectActivity).open()
                    }
                }
                is Unknown -> {
                    watchdog.warning(
                        "Received an unknown URL",
                        mapOf("http.url" to uri?.sanitizeUri().orEmpty()),
                    )
                    // A null URI throws here and lands in the catch, which then opens the internal
                    // link.
                    openUriWithContext(uri!!)
                }
                else -> {
                    // Every other link type goes to the app navigator with the original URI.
                    appNavigator.openSolnoMex(uri = uri)
                    finish()
                }
            }
        } catch (e: Throwable) {
            watchdog.error("error resolving redirect link", e)
            openInternalLink()
        }
    }

    fun openUriWithContext(uri: Uri) {
        // custom_context is put after the existing parameters, so it replaces one already in the
        // URI: ?a=1&custom_context=X becomes ?a=1&custom_context=DL.
        val params = buildMap {
            putAll(uri.queryParameters)
            put("custom_context", "DL")
        }
        // Only the query is cleared and rebuilt from the map; the scheme, host and path stay the
        // same.
        val urlWithContext = uri.buildUpon()
            .clearQuery()
            .apply { params.forEach { entry -> appendQueryParameter(entry.key, entry.value) } }
            .build()

        lifecycleScope.launch {
            UrlOpener(this@RedirectActivity, urlWithContext).open()
        }
    }

    override fun onResume() {
        super.onResume()

        // requireView succeeds because onStart has already attached this activity; the URI is the
        // intent data and must not be null.
        val uri = (presenter.requireView() as UriView).uri!!

        val sourceLink = presenter.deepLinkParser.resolveLink(uri)

        // Unknown links skip the permission step and are routed at once.
        if (sourceLink is Unknown) {
            presenter.requireView().handleResolvedLink(sourceLink)
            return
        }

        presenter
            .completeWhenNotificationPermissionIsGiven(
                CompletableEmpty.INSTANCE,
                { presenter.openSourceLink(sourceLink) },
                { presenter.onResolveFailed() },
            )
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        // The presenter is detached before super.onStop, so it holds no view once the activity
        // stops.
        presenter.detachView()
        super.onStop()
    }
}
