/*
 * Hosts the cart screen, starting with CartFragment, and wires the base activity's dependencies by
 * hand from the generated component. setupViews runs from the context-available listener
 * registered in init, and the injected flag limits it to one run. On a fresh start, a cartEvent
 * query parameter can open the notification activity. A new intent clears the back stack.
 */
package de.fenrorel.lounge.cart.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.cart.addtocart.CartActivityInjector
import app.di3.ViewModelComponent as ActivityComponentImpl
import app.analytics.config.ConfigValueProvider
import app.feedback3.BannerHelper
import app.ui.base.BaseHostActivity
import app.ui.base.SystemBarStyle
import dagger.internal.DoubleCheck
import de.fenrorel.lounge.cart.domain.model.CartEvent
import de.fenrorel.lounge.cart.notification.CartNotificationActivity

class CartActivity : BaseHostActivity() {

    private var injected = false

    private val systemBarStyle by lazy { SystemBarStyle(this) }

    override fun createInitialFragment(): Fragment = CartFragment()

    init {
        addOnContextAvailableListener { setupViews() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Runs only on a fresh start, so recreating the activity does not reopen the
            // notification. The value is matched by exact enum name, and an unknown value maps to
            // None and is ignored: for example, cartEvent=Foo starts nothing.
            intent.data?.getQueryParameter("cartEvent")?.let {
                when (val event = CartEvent.values().firstOrNull { e -> e.name == it } ?: CartEvent.None) {
                    CartEvent.None -> { // ignore
                    }
                    else -> startActivity(CartNotificationActivity.newIntent(this, event))
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Queues one pop for each entry present when the intent arrives, which leaves the initial
        // fragment showing.
        repeat(supportFragmentManager.backStackEntryCount) { supportFragmentManager.popBackStack() }
    }

    override fun getActivityOptions(): SystemBarStyle = systemBarStyle

    override fun setupViews() {
        if (injected) return
        injected = true

        // Requires the generated component to be both a CartActivityInjector and the view-model
        // component; otherwise either cast throws.
        val activityComponent = (generatedComponent() as CartActivityInjector) as ActivityComponentImpl
        val component = activityComponent.singletonComponent
        trackingStorage = component.numbers()
        // These two trackers are wrapped with DoubleCheck.lazy and built on first use. The .get()
        // calls below create their objects immediately.
        appStartTracker = DoubleCheck.lazy(component.appStartTracker)
        reattributionTracker = DoubleCheck.lazy(component.reattributionTracker)
        voucherDelegate = component.configProvider()
        voucherNavigator = component.voucherNavigator()
        pendingLinkStorage = activityComponent.createSessionController()
        notifier = BannerHelper(13)
        linkTracker = component.linkTracker()
        authManager = component.authManager()
        watchdog = component.watchdog.get()
        consentManager = component.consentProvider.get()
        linkRouter = component.linkRouter.get()
        component.recentViewsProvider.get()
        installReferrerProvider = component.installReferrerProvider()
        signOnDelegate = component.signOnDelegate()
        lorroviaSdk = component.lorroviaProvider.get()
        trafficSourceTracer = activityComponent.createTrafficSourceState()
        component.pushStorage()
        deepLinkTracer = component.deepLinkProvider.get()
        startupToBackground = component.startupProvider.get()
        isNewsletterLink = ConfigValueProvider(11)
        authTokenService = component.authTokenService()
    }

    companion object {
        /** Opens the cart (CartNavigatorImpl); CartHelper.openCartActivity builds the same intent. */
        fun createIntent(context: Context): Intent = Intent(context, CartActivity::class.java)
    }
}
