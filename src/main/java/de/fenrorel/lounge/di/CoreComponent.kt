/*
 * Lists the shared objects the core component hands out, grouped into common services, tracking,
 * auth, database, navigation and feature services. It also offers members injection for the base
 * activity and fragment classes and two specific UI types. CatalogComponent receives its shared
 * bindings from it through these provision methods. ApplicationComponent extends it, so any method
 * added here must also be satisfied by whatever implements ApplicationComponent.
 */
package de.fenrorel.lounge.di

import android.content.Context
import android.renderscript.RenderScript

import com.evernote.android.job.JobManager

import de.fenrorel.lounge.AppInfoProvider
import de.fenrorel.lounge.cart.CartNavigator
import de.fenrorel.lounge.cart.domain.CartService
import de.fenrorel.lounge.catalog.CatalogNavigator
import de.fenrorel.lounge.catalog.domain.CatalogService
import de.fenrorel.lounge.config.DeviceConfigProvider
import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.core.SessionCleaner
import de.fenrorel.lounge.core.auth.AuthenticationDataSource
import de.fenrorel.lounge.core.auth.CustomerProfileProvider
import de.fenrorel.lounge.core.cache.RxObjectCache
import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import de.fenrorel.lounge.core.ui.AppNavigator
import de.fenrorel.lounge.data.AndroidResourceProvider
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.data.EncryptedPreferencesStorage
import de.fenrorel.lounge.data.PreferencesStorage
import de.fenrorel.lounge.data.SessionStorage
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.domain.config.AppRuntimeConfig
import de.fenrorel.lounge.links.LinkTracker
import de.fenrorel.lounge.pdp.ui.PdpNavigator
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.tracking.AbTestController
import de.fenrorel.lounge.tracking.AttributionProvider
import de.fenrorel.lounge.tracking.TrackingBus
import de.fenrorel.lounge.tracking.accengage.Accengage
import de.fenrorel.lounge.tracking.gtm.GtmBaseProfileBuilder
import de.fenrorel.lounge.tracking.tool.BranchIo
import de.fenrorel.lounge.ui.AppConfigManager
import de.fenrorel.lounge.ui.RxUtilProvider
import de.fenrorel.lounge.ui.ViewInitializer
import de.fenrorel.lounge.ui.base.BaseActivity
import de.fenrorel.lounge.ui.base.BaseFragment
import de.fenrorel.lounge.ui.common.MessageDialog
import de.fenrorel.lounge.ui.common.Notifier
import de.fenrorel.lounge.ui.notification.NotificationBuilder
import de.fenrorel.lounge.ui.util.HiddenCampaignUtil
import de.fenrorel.lounge.ui.util.KeyboardUtil
import de.fenrorel.lounge.ui.util.LocaleProvider
import de.fenrorel.lounge.ui.vouchercode.VoucherCodeFragment
import de.fenrorel.lounge.util.JsonConverter
import de.fenrorel.lounge.webview.WebViewNavigator

interface CoreComponent {

    // region common

    fun context(): Context

    fun notifier(): Notifier

    fun rx(): RxUtilProvider

    /**
     * Shares its return type with retrofitProviderNoAuth, so callers get one instance or the other
     * only by which method they call.
     */
    fun retrofitProvider(): RetrofitProvider

    fun rxCache(): RxObjectCache

    fun resourceProvider(): AndroidResourceProvider

    /**
     * Plain and encrypted preference storage are separate types, so a consumer gets the encrypted
     * store only by asking for EncryptedPreferencesStorage.
     */
    fun preferences(): PreferencesStorage

    fun encryptedPreferences(): EncryptedPreferencesStorage

    fun phoenixEndpointSelector(): ApiEndpointSelector

    fun appPreferences(): AppPreferences

    fun watchdog(): Watchdog

    fun notificationBuilder(): NotificationBuilder

    fun jsonConverter(): JsonConverter

    fun appRuntimeConfig(): AppRuntimeConfig

    fun attributionProvider(): AttributionProvider

    /**
     * Nullable because CoreModule returns no JobManager when the app runs as an instant app, so
     * every caller has to handle null.
     */
    fun jobManager(): JobManager?

    fun appconfigManager(): AppConfigManager

    fun localeProvider(): LocaleProvider

    fun keyboardUtil(): KeyboardUtil

    fun hiddenCampaignsUtil(): HiddenCampaignUtil

    fun customerProfileProvider(): CustomerProfileProvider

    fun appInfoProvider(): AppInfoProvider

    fun retrofitProviderNoAuth(): RetrofitProvider

    fun deviceConfigProvider(): DeviceConfigProvider

    // endregion

    // region tracking

    fun branchIo(): BranchIo

    fun gtmBaseProfileBuilder(): GtmBaseProfileBuilder

    fun trackingBus(): TrackingBus

    fun linkTracker(): LinkTracker

    fun abTestController(): AbTestController

    fun accengage(): Accengage

    // endregion

    // region auth

    fun authDataSource(): AuthenticationDataSource

    // endregion

    // region database

    fun database(): LoungeDatabase

    // endregion

    // region app nav

    fun appNavigator(): AppNavigator

    // endregion

    // region feature-specific

    fun cartNavigator(): CartNavigator

    /**
     * The method name differs from its CatalogNavigator return type; dependent components reach
     * the navigator through this name.
     */
    fun catalogViewFactory(): CatalogNavigator

    fun pdpNavigator(): PdpNavigator

    fun webViewNavigator(): WebViewNavigator

    fun renderScript(): RenderScript

    fun userResourceManager(): SessionCleaner

    fun catalogService(): CatalogService

    fun cartService(): CartService

    fun sessionStorage(): SessionStorage

    fun featureToggleService(): FeatureToggleService

    //endregion

    fun viewInitializer(): ViewInitializer

    /**
     * Members injection through the declared base type fills only the fields BaseActivity itself
     * declares; fields added by a subclass are not injected by this call.
     */
    fun inject(activity: BaseActivity)

    /**
     * The same holds for fragments: only the members of BaseFragment are filled, whatever subclass
     * is passed.
     */
    fun inject(fragment: BaseFragment)

    fun inject(dialog: MessageDialog)

    fun inject(fragment: VoucherCodeFragment)
}
