/*
 * Hosts a bottom-navigation screen whose tabs each keep their own fragment stack inside a per-tab
 * container, with a separate top container above them for fragments pushed through onDataReceived.
 * onAfterCreate builds the BottomTabNavigator, adds each tab's root fragment when none is found
 * under its tag, and restores the selected tab, the per-tab stacks and the top-stack tags from
 * saved state; onSaveInstanceState writes the same keys back. onStart attaches the presenter,
 * subscribes to cart size, remaining seconds and presenter config, then either routes the intent's
 * deep link or recommits the current tab. Deep links go first to a tab fragment that says it can
 * open them, otherwise to a screen chosen by the parsed link type, and the intent data is then
 * cleared so a link is handled once.
 */
package app.bottombar

import de.fenrorel.lounge.solnomex.DefaultRecycledPoolHolder
import de.fenrorel.lounge.ui.base.RecycledPoolHolder
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl
import de.fenrorel.lounge.databinding.BottomBarBaseActivityBinding
import de.fenrorel.lounge.welnelin.WelneLinType
import de.fenrorel.lounge.links.BrandCatalog
import de.fenrorel.lounge.links.Cart
import de.fenrorel.lounge.links.Catalog
import de.fenrorel.lounge.links.CategoryCatalog
import de.fenrorel.lounge.links.LoungeWeb
import de.fenrorel.lounge.links.Pdp
import de.fenrorel.lounge.recent.ui.RecentArticlesFragment
import de.fenrorel.lounge.search.ui.SearchFragment
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.BottomBarConfig.Button
import de.fenrorel.lounge.ui.BottomBarConfig.Tab
import de.fenrorel.lounge.ui.account.UserAccountOverviewFragment
import app.address.ActionCallback
import app.address.BottomBarNavigator
import app.address.BottomBarTabs
import app.address.UriHandler
import app.checkout.AnalyticsTracker
import app.checkout.webview.WebLinkRouter
import app.deeplink.LinkResolver
import timber.log.Timber
import app.product.info.AuthEventHandler
import app.recent.DeviceSettings
import app.host.ComponentHost
import app.bottombar.FragmentStateManager as TopBackStack
import app.tracking.events.WelneLinTracker
import app.consent2.ScreenNameProvider
import app.ui.accessibility2.NestedScrollAccessibilityDelegate
import app.ui.base.ActivityContract
import app.ui.base.BaseHiltFragment
import app.ui.base.DataReceiver
import app.ui.base.SystemBarStyle
import app.ui.binding.ActivityViewBinding
import app.ui.navigation.BackPressedCallback
import insets.setStatusBarAppearance
import cart.support.CartHelper
import de.fenrorel.lounge.cart.ui.CartActivity
import campaign.tabs.RecycledViewPoolStore
import welnelin.WelneLinManager
import welnelin.ScreenVisibilityListener
import javax.inject.Inject
import obrivan.DeepLinkSpanImpl
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.rxSingle
import pdp.listeners.PdpFavouriteOwner
import pdp.listeners.PdpNavigationParams
import search.config.SearchFeatureGate
import java.util.ArrayDeque

/**
 * Abstract: a subclass supplies the home tab's root fragment through buildHomeTabFragment, and
 * RecycledPoolHolder is delegated to a DefaultRecycledPoolHolder instance.
 */
abstract class HomeActivity :
    BottomBarBase(),
    BottomBarHost,
    ActivityContract,
    BottomBarNavigator,
    ActionCallback,
    PdpFavouriteOwner,
    DataReceiver,
    ScreenVisibilityListener,
    RecycledPoolHolder by DefaultRecycledPoolHolder() {

    /**
     * Attached in onStart and detached in onStop; the subscriptions made in onStart feed
     * updateCartBadge and onRemainingSecondsChanged.
     */
    @Inject
    internal lateinit var presenter: BottomBarPresenter

    @Inject
    internal lateinit var tracker: AnalyticsTracker

    @Inject
    internal lateinit var cartHelper: CartHelper

    @Inject
    internal lateinit var catalogNavigator: CatalogNavigatorImpl

    @Inject
    internal lateinit var pdpNavigator: AuthEventHandler

    @Inject
    internal lateinit var webViewNavigator: WebLinkRouter

    @Inject
    internal lateinit var linkService: LinkResolver

    @Inject
    lateinit var welneLinController: WelneLinManager

    @Inject
    internal lateinit var welneLinTracker: WelneLinTracker

    @Inject
    internal lateinit var darkModeManager: DeviceSettings

    @Inject
    lateinit var storeController: SearchFeatureGate

    @Inject
    lateinit var searchNavigator: ComponentHost

    /**
     * Set in onAfterCreate; the back callback registered just before that reads it only inside its
     * lambda, so that lambda must not run before the assignment.
     */
    lateinit var tabFragmentController: BottomTabNavigator

    /**
     * Copy of the launch intent's data taken at the end of onAfterCreate, before handleDeepLink
     * nulls intent.data; getLinkUri falls back to it later.
     */
    private var initialUri: Uri? = null

    /**
     * One store per activity, handed out through getRecycledViewPool.
     */
    private val recycledViewPool = RecycledViewPoolStore()

    /**
     * Lazy, so the FragmentStateManager is built on first use; it holds the tags of fragments
     * pushed onto the top container.
     */
    private val topBackStackLazy = lazy { TopBackStack(supportFragmentManager) }

    fun getTopBackStack(): TopBackStack = topBackStackLazy.value

    override val binding: BottomBarBaseActivityBinding by ActivityViewBinding(BottomBarBaseActivityBinding::inflate)

    /**
     * Restored from SAVE_STATE_SELECTED_TAB by ordinal and written back in onSaveInstanceState.
     */
    protected var selectedTab = Tab.TAB_HOME

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        bottombarTracking()
        // Blocks the calling thread until the cached flag is read, because whether TAB_SEARCH
        // exists, and so the tab set and its indices, must be known before any tab fragment is
        // added.
        val isStoreEnabled = runBlocking { storeController.resolveCachedEnabled() }

        binding.bottomNavigation.run {
            // prevent BottomNavigationView from applying window insets
            setOnApplyWindowInsetsListener(null)

            // Menu taps route through onNavigationItemSelected, which a subclass may override.
            setOnItemSelectedListener(this@HomeActivity::onNavigationItemSelected)

            bottombarAccessibility()
        }
        // fragmentFactory points at the abstract buildHomeTabFragment, so the home root fragment
        // comes from the subclass.
        tabFragmentController = BottomTabNavigator(
            fragmentManager = supportFragmentManager,
            fragmentFactory = ::buildHomeTabFragment,
            controller = searchNavigator,
            isStoreEnabled = isStoreEnabled
        )
        // Remembers the entry count so the listener can tell a pop from a push: a drop from 2 to 1
        // entries is reported as a back click, a rise from 1 to 2 is not.
        var currentBackStack = supportFragmentManager.backStackEntryCount
        supportFragmentManager.addOnBackStackChangedListener {
            if (currentBackStack > supportFragmentManager.backStackEntryCount) {
                welneLinTracker.trackBackClick(getCurrentScreenNames())
            }
            currentBackStack = supportFragmentManager.backStackEntryCount
        }
        val bottomNav = binding.bottomNavigation
        supportFragmentManager.addOnBackStackChangedListener(BottomNavListener(this, supportFragmentManager, bottomNav))
        // TAB_SEARCH gets a container only when the store is enabled, so tabViews[TAB_SEARCH] is
        // null otherwise.
        tabFragmentController.tabViews = mapOf(
            Tab.TAB_HOME to binding.homeContainer,
            Tab.TAB_ACCOUNT to binding.accountContainer,
            Tab.TAB_RECENT to binding.recentContainer
        ) +
            if (isStoreEnabled) {
                mapOf(Tab.TAB_SEARCH to binding.searchContainer)
            } else {
                emptyMap()
            }

        // After recreation the fragment manager has already restored the tab fragments under the
        // same tags, so findFragmentByTag finds them and nothing is added twice.
        BottomBarTabs.tabsFor(tabFragmentController.isStoreEnabled).forEach { tab ->
            val tabTag = tabFragmentController.getTabTag(tab)
            val tabFragmentManager = tabFragmentController.fragmentManager
            if (tabFragmentManager.findFragmentByTag(tabTag) == null) { // only for the first time
                val newFragment = when (tab) {
                    Tab.TAB_HOME -> tabFragmentController.fragmentFactory()
                    Tab.TAB_ACCOUNT -> UserAccountOverviewFragment()
                    Tab.TAB_RECENT -> RecentArticlesFragment()
                    Tab.TAB_SEARCH -> SearchFragment()
                }
                // The !! assumes each tab from tabsFor has an entry in tabViews; a tab without a
                // container would throw here.
                val transaction = tabFragmentManager.beginTransaction()
                    .add(
                        tabFragmentController.tabViews[tab]!!.id,
                        newFragment,
                        tabFragmentController.getTabTag(tab)
                    )
                io.reactivex.exceptions.a_2.E(transaction, newFragment, false)
                transaction.commit()
            }
        }
        if (savedInstanceState != null) {
            // A missing key yields TAB_HOME's ordinal, and an ordinal that matches no tab throws.
            selectedTab = when (
                savedInstanceState.getInt(
                    SAVE_STATE_SELECTED_TAB,
                    Tab.TAB_HOME.ordinal
                )
            ) {
                Tab.TAB_HOME.ordinal -> Tab.TAB_HOME
                Tab.TAB_ACCOUNT.ordinal -> Tab.TAB_ACCOUNT
                Tab.TAB_RECENT.ordinal -> Tab.TAB_RECENT
                Tab.TAB_SEARCH.ordinal -> Tab.TAB_SEARCH
                else -> error("Invalid tab!")
            }
            // Each tab's tag stack was saved under "tab<index>", e.g. index 1 reads "tab1"; a
            // missing list restores an empty stack.
            BottomBarTabs.tabsFor(tabFragmentController.isStoreEnabled).forEachIndexed { index, _ ->
                tabFragmentController.tabStacks[index] = ArrayDeque(
                    savedInstanceState.getStringArrayList("tab$index") ?: arrayListOf()
                )
            }
            // Tags are restored as saved; a tag whose fragment is no longer in the manager stays
            // in tabTags but is skipped in the loop.
            with(getTopBackStack()) {
                tabTags = savedInstanceState.getStringArrayList(SAVE_STATE_TOP_BACKSTACK) ?: ArrayList()
                for (tag in tabTags) {
                    fragmentManager.findFragmentByTag(tag)?.let {
                        com.google.android.gms.internal.measurement.A1_2.x(fragmentManager, it, false)
                    }
                }
            }
            // Uses the restored back stack: any entry hides the bar, none shows it.
            updateTabBarVisibility(supportFragmentManager, binding.bottomNavigation)

            // the saved intent was already consumed, so we reset it
            if (savedInstanceState.getInt(INTENT_CONSUMED) == 1) {
                intent.data = null
            }
        }
        // animateOldOut = false always takes the first branch of selectTab, so the restored or
        // default tab is selected and its menu item checked.
        selectTab(selectedTab, animateOldOut = false, forceScrollToTop = true)
        // Read after the consumed check, so a link already handled before recreation is not kept
        // as initialUri.
        initialUri = intent.data
    }

    /**
     * Builds a BackPressedCallback whose lambda asks tabFragmentController whether the current tab
     * fragment can go back, and passes it with the dispatcher and this activity to A1_2.k.
     */
    private fun bottombarTracking() {
        com.google.android.gms.internal.measurement.A1_2.k(
            onBackPressedDispatcher,
            this,
            BackPressedCallback(
                { tabFragmentController.currentFragmentCanGoBack() },
                false,
                onBackPressedDispatcher
            )
        )
    }

    /**
     * Finds the shopping bag item's view by menu position; if the item is absent, no delegate is
     * set.
     */
    private fun BottomNavigationView.bottombarAccessibility() {
        findMenuItemView(this, R.id.action_bar_shopping_bag)?.let {
            ViewCompat.setAccessibilityDelegate(it, NestedScrollAccessibilityDelegate(4))
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)

        with(presenter) {
            // re-enable the presenter if it was disabled before
            if (!enabled) {
                enabled = true
            }

            // The cart size goes straight to updateCartBadge, so a count of 0 hides the badge.
            subscribeSingle(
                com.bumptech.glide.d_2.q(EmptyCoroutineContext) { cartSize() },
                { count -> updateCartBadge(count) }
            )
            subscribeWithDefaults(cartService.observeRemainingSeconds(), { onRemainingSecondsChanged(it) })
            // The search item follows the config that the tabs were built from (hidden when it fails).
            subscribeSingle(rxSingle { loadPresenterConfig()!! }, WelneLinCallback(this@HomeActivity, this, 0), WelneLinCallback(this@HomeActivity, this, 1))
        }

        val intent = intent
        // A pending deep link takes priority; otherwise the current tab is committed, passing true
        // only when no top fragments are stacked, and the top stack's fragments are restored.
        if (intent.data != null) {
            handleDeepLink(intent)
        } else {
            tabFragmentController.commitCurrent(getTopBackStack().tabTags.isEmpty())
            getTopBackStack().restoreTabs()
        }
    }

    override fun onStop() {
        // Detaching before super.onStop pairs with attachView in onStart.
        presenter.detachView()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stacks are written as "tab0", "tab1", ... in tabStacks order, the keys onAfterCreate
        // reads back by index.
        tabFragmentController.tabStacks.map { ArrayList(it) }.forEachIndexed { index, arrayList ->
            outState.putStringArrayList("tab$index", arrayList)
        }
        with(getTopBackStack()) {
            outState.putStringArrayList(SAVE_STATE_TOP_BACKSTACK, ArrayList(tabTags))
        }
        outState.putInt(SAVE_STATE_SELECTED_TAB, selectedTab.ordinal)

        // remember whether the intent has been consumed
        outState.putInt(INTENT_CONSUMED, if (intent.data == null) 1 else 0)
    }

    /**
     * Adds fragment on newTab's stack unless state is saved, optionally pops newTab back to
     * newFragmentTag, clears the top fragments and switches to newTab when it is not already
     * selected.
     */
    fun showTab(fragment: Fragment, animateOldOut: Boolean, newFragmentTag: String?, newTab: Tab) {
        val controller = tabFragmentController
        val tabFragmentManager = controller.fragmentManager
        if (!tabFragmentManager.isStateSaved) {
            // Without a caller tag, N2_2.l receives "tabfragment:", newTab's index in the enabled
            // tab order, the stack's current size and ","; with the store off, TAB_RECENT's index
            // is 2.
            val tag = newFragmentTag ?: tortemex.com.google.protobuf.N2_2.l(
                "tabfragment:",
                (
                    if (controller.isStoreEnabled) {
                        // This order differs from the other one: with the store on TAB_SEARCH is
                        // index 1 and TAB_ACCOUNT index 3.
                        arrayOf(Tab.TAB_HOME, Tab.TAB_SEARCH, Tab.TAB_RECENT, Tab.TAB_ACCOUNT)
                    } else {
                        arrayOf(Tab.TAB_HOME, Tab.TAB_ACCOUNT, Tab.TAB_RECENT)
                    }
                    ).indexOf(newTab),
                controller.stackFor(newTab).size,
                ","
            )
            // A tag already on newTab's stack is not added again.
            if (!controller.stackFor(newTab).contains(tag)) {
                controller.commitCurrent(false)
                val transaction = tabFragmentManager.beginTransaction()
                    .add(controller.tabViews[newTab]!!.id, fragment, tag)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                io.reactivex.exceptions.a_2.E(transaction, fragment, true)
                // commitNow runs synchronously, so the fragment is in the manager when its tag is
                // pushed on the next line.
                transaction.commitNow()
                controller.stackFor(newTab).push(tag)
            }
        }
        // Runs even when state was saved and nothing was added.
        if (animateOldOut) {
            tabFragmentController.popUntil(newTab, newFragmentTag)
        }
        // Top-container fragments are cleared on every showTab call, whether or not the tab
        // changes.
        getTopBackStack().clearBackStack()
        if (selectedTab != newTab) {
            selectedTab = newTab
            tabFragmentController.selectTab(selectedTab, true)
            binding.bottomNavigation.menu.findItem(newTab.actionId()).isChecked = true
        }
    }

    override fun showMessage(message: String) {
        notifier.showSuccessBanner(findViewById<View>(android.R.id.content), message)
    }

    override fun getActivityOptions(): SystemBarStyle = SystemBarStyle(191, false, false)

    override fun getRecycledViewPool(creator: () -> Fragment): RecyclerView.RecycledViewPool =
        recycledViewPool.get(creator)

    override fun onDataReceived(
        fragment: BaseHiltFragment,
        fragmentTransactionCallback: FragmentTransaction.() -> Unit
    ) {
        // A commit after state is saved would throw, so the fragment is dropped instead.
        if (supportFragmentManager.isStateSaved) {
            return
        }

        // A fragment of class X with hash 42 gets "X_42"; two instances of one class get distinct
        // tags as long as their hash codes differ.
        val tag = fragment.javaClass.simpleName + "_" + fragment.hashCode().toString()
        val oldFragment = tabFragmentController.getCurrentFragment()

        val topBackStack = getTopBackStack()
        // Read before the new tag is added below, so it still names the previous top fragment.
        val topTag = topBackStack.tabTags.lastOrNull()
        val top = topTag?.let {
            topBackStack.fragmentManager.findFragmentByTag(it)
        }

        // With an empty back stack the covered fragment is the current tab fragment; otherwise it
        // is the previous top-container fragment, which is null if its tag is no longer found.
        val oldFragmentt = if (supportFragmentManager.backStackEntryCount == 0) {
            oldFragment
        } else {
            top
        }

        getTopBackStack().tabTags.add(tag)

        // The caller's callback runs after the custom animations are set and before attach and
        // add, so it can change the animations or add operations.
        val transaction = supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(2130772017, 2130772023, 2130772023, 2130772021)
            .apply { fragmentTransactionCallback() }
            .attach(fragment)
            .add(binding.topFragmentContainer.id, fragment, tag)
            .addToBackStack(null)
        io.reactivex.exceptions.a_2.E(transaction, oldFragmentt, false)

        transaction.commit()
    }

    /**
     * Each of the tracking hooks sets the status bar to black_80 before reporting the current
     * tab's screen name.
     */
    override fun trackScreenLoaded() {
        window.statusBarColor = getColor(R.color.black_80)
        welneLinTracker.trackFeatureClick(getCurrentScreenNames())
    }

    /**
     * The name comes from the current tab fragment, not from any fragment on the top container.
     */
    fun getCurrentScreenNames(): ScreenNames {
        val tab = tabFragmentController.getCurrentFragment()
        val screenNames = (tab as? ScreenNameProvider)?.screenName
        if (screenNames == null) {
            Timber.w("Fragment %s doesn't implement TrackingScreen", tab?.javaClass?.simpleName)
        }
        // Fragments that are not a ScreenNameProvider are logged and reported as SOLNOMEX.
        return screenNames ?: ScreenNames.SOLNOMEX
    }

    override fun trackScreenShown() {
        window.statusBarColor = getColor(R.color.black_80)
        welneLinTracker.trackIgnore(getCurrentScreenNames())
    }

    override fun trackScreenDismissed() {
        window.statusBarColor = getColor(R.color.black_80)
        welneLinTracker.trackDismiss(getCurrentScreenNames())
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A data-less intent leaves the current one untouched; a deep link is handled here only
        // while the lifecycle is exactly STARTED, otherwise onStart handles the stored intent
        // later.
        if (intent.data != null) { // only replace if we got a deep link
            setIntent(intent)
            if (lifecycle.currentState == Lifecycle.State.STARTED) {
                handleDeepLink(intent)
            }
        }
    }

    fun handleDeepLink(intent: Intent) {
        // Requires intent.data to be non-null; the !! throws otherwise.
        val checkNotNull = intent.data!!

        var handledByTab = false
        // Tabs are tried in Tab.entries order and the first fragment whose canOpen accepts the uri
        // wins; a tab whose fragment isn't found, or isn't a UriHandler, is skipped.
        for (tab in Tab.entries) {
            val fragment = tabFragmentController.getTabTag(tab)
                .let { supportFragmentManager.findFragmentByTag(it) } as? UriHandler
            if (fragment != null && fragment.canOpen(checkNotNull)) {
                // Reuses the tracer's current span or creates one, then records which fragment
                // handled the link.
                val currentSpan = deepLinkTracer.run { currentSpan ?: createSpan() }
                currentSpan.logger?.log("destination_fragment")
                currentSpan.logger?.putTag("deeplink.handling.fragment", fragment.javaClass.simpleName)
                selectTab(tab, animateOldOut = true, forceScrollToTop = false)
                // The first argument is true when the tab's tag stack isn't empty.
                fragment.openUri(tabFragmentController.stackFor(tab).isNotEmpty(), checkNotNull)
                // clear all top level fragments
                watchdog.log("handle link: clear all top fragments")
                getTopBackStack().clearBackStack()
                handledByTab = true
                break
            }
        }

        if (!handledByTab) {
            watchdog.log("main tabs couldn't handle link")
            // Only links no tab claims are parsed; catalog links clear the top stack first, while
            // Pdp, LoungeWeb and Cart links leave it as it is.
            when (val parsedUri = linkService.parseLink(checkNotNull)) {
                is Catalog -> {
                    watchdog.log("handle link: open catalog")
                    getTopBackStack().clearBackStack()
                    catalogNavigator.openCatalog(checkNotNull, this)
                }

                is BrandCatalog -> {
                    watchdog.log("handle link: open brand catalog")
                    getTopBackStack().clearBackStack()
                    catalogNavigator.openBrandCatalog(checkNotNull, this)
                }

                is CategoryCatalog -> {
                    watchdog.log("handle link: open category catalog")
                    getTopBackStack().clearBackStack()
                    catalogNavigator.openCrossCampaignCatalog(parsedUri, this)
                }

                is Pdp -> pdpNavigator.openPdp(
                    this,
                    PdpNavigationParams(
                        sku = parsedUri.sku,
                        campaignId = parsedUri.campaignId,
                        articleSource = ArticleSource.DEEPLINK
                    )
                )

                is LoungeWeb -> webViewNavigator.openInBrowser(this, parsedUri.url)

                // The cart opens on top too, with the link: CartActivity reads its cartEvent (the reservation notice's stage).
                is Cart -> startActivity(CartActivity.createIntent(this).setData(checkNotNull))

                else -> {
                    // Unknown link types are logged on the span, flagged as failed and reported
                    // with the current tab tags.
                    val currentSpan = deepLinkTracer.run { currentSpan ?: createSpan() }
                    currentSpan.logger?.let { DeepLinkSpanImpl.logDeepLinkEvent(it, "unhandled_uri", checkNotNull.toString()) }
                    currentSpan.logger?.putBoolean("deeplink.handling.failed", true)
                    currentSpan.logger?.putBoolean("error", true)
                    watchdog.log("current fragments: " + Tab.entries.joinToString(",") { tabFragmentController.getTabTag(it) })
                    watchdog.error("Unhandled link in HomeActivity")
                }
            }
        }

        // prevent repeated handling of the same uri
        intent.data = null
    }

    /**
     * Called through fragmentFactory only when no home tab fragment is found under its tag.
     */
    abstract fun buildHomeTabFragment(): Fragment

    /**
     * Prefers the pending intent data; once handleDeepLink has cleared it, returns the data
     * captured in onAfterCreate.
     */
    override fun getLinkUri(): Uri? {
        return intent.data ?: initialUri
    }

    fun selectTabWhenStarted(selectedTab: Tab) {
        // Does nothing while finishing or before STARTED, e.g. a call from onCreate is ignored.
        if (!isFinishing && lifecycle.currentState >= Lifecycle.State.STARTED) {
            this.selectTab(selectedTab, animateOldOut = true, forceScrollToTop = true)
        }
    }

    fun updateCartBadge(count: Int) {
        val bottomNavigationView = binding.bottomNavigation
        val badgeDrawable = bottomNavigationView.getOrCreateBadge(R.id.action_bar_shopping_bag)

        // A count of 0 hides the badge but still sets its number; colour, offsets and text style
        // are reapplied on every call.
        badgeDrawable.isVisible = count > 0
        badgeDrawable.number = count

        with(badgeDrawable) {
            getColor(R.color.white).let { color ->
                backgroundColor = color
            }
            horizontalOffset = resources.getDimensionPixelSize(R.dimen.cart_badge_margin)
            verticalOffset = resources.getDimensionPixelSize(R.dimen.cart_badge_margin)
            setTextAppearance(R.style.CartBadge)
        }
    }

    override fun openRecentArticles() {
        window.statusBarColor = getColor(R.color.black_80)
        welneLinTracker.trackCtaClick(getCurrentScreenNames())
        val type = WelneLinType.RECENT_ARTICLES
        // RECENT_ARTICLES is added to the pending set at most once, however often this runs.
        welneLinController.pending.apply {
            if (type !in this) {
                add(type)
            }
        }
        tracker.trackBottomBarClick(Button.BUTTON_RECENT, getCurrentScreenNames())
        selectTabWhenStarted(Tab.TAB_RECENT)
    }

    fun selectTab(newSelectedTab: Tab, animateOldOut: Boolean, forceScrollToTop: Boolean) {
        // Reselecting the current tab with both animateOldOut and forceScrollToTop true pops that
        // tab's stack, e.g. tapping Home while on Home; any other combination (re)selects the tab.
        if (newSelectedTab != selectedTab || !animateOldOut || !forceScrollToTop) {
            this.selectedTab = newSelectedTab
            this.tabFragmentController.selectTab(this.selectedTab, animateOldOut)
            binding.bottomNavigation.menu.findItem(newSelectedTab.actionId()).isChecked = true
        } else {
            // pop the whole stack of the already selected tab
            tabFragmentController.popUntil(newSelectedTab, null)
        }
    }

    protected open fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Maps the item id back to a tab through actionId; the bag id matches no tab, so it falls
        // to the next branch.
        val selectedTab = Tab.entries.firstOrNull { it.actionId() == item.itemId }
        return when {
            selectedTab != null -> {
                tracker.trackBottomBarClick(selectedTab.button(), getCurrentScreenNames())
                selectTab(selectedTab, animateOldOut = true, forceScrollToTop = true)
                // Returning true lets the navigation view show the item as selected.
                true
            }
            // The bag is no tab: it opens the cart screen, and the selection stays.
            item.itemId == R.id.action_bar_shopping_bag -> {
                tracker.trackBottomBarClick(Button.BUTTON_CART, getCurrentScreenNames())
                cartHelper.openCartActivity(this)
                false
            }
            else -> false
        }
    }

    /**
     * Exhaustive over Tab, so a new Tab value must be mapped here before the code compiles.
     */
    private fun Tab.button() = when (this) {
        Tab.TAB_HOME -> Button.BUTTON_HOME
        Tab.TAB_SEARCH -> Button.BUTTON_SEARCH
        Tab.TAB_ACCOUNT -> Button.BUTTON_ACCOUNT
        Tab.TAB_RECENT -> Button.BUTTON_RECENT
    }

    /**
     * These ids must match the menu's items; findItem in selectTab and showTab dereferences the
     * result without a null check.
     */
    private fun Tab.actionId() = when (this) {
        Tab.TAB_HOME -> R.id.action_bar_home
        Tab.TAB_SEARCH -> R.id.action_bar_search
        Tab.TAB_ACCOUNT -> R.id.action_bar_my_lounge
        Tab.TAB_RECENT -> R.id.action_bar_recent
    }

    fun applyDarkModeStatusBar() {
        // Status bar appearance follows the device's dark mode setting.
        window.setStatusBarAppearance(darkModeManager.isDarkModeOn(this))
    }

    fun setSearchTabVisible(visible: Boolean) {
        binding.bottomNavigation.menu.findItem(R.id.action_bar_search)?.isVisible = visible
        // Also makes contentLayout visible, whether the search item is being shown or hidden.
        binding.contentLayout.visibility = View.VISIBLE
    }

    companion object {
        private const val SAVE_STATE_TOP_BACKSTACK = "save_state_top_backstack"
        private const val SAVE_STATE_SELECTED_TAB = "save_state_selected_tab"
        private const val INTENT_CONSUMED = "intent_consumed"

        /**
         * Finds the item's position in the menu, then takes the child at that position from the
         * navigation view's first child, so it assumes that child holds the item views in menu
         * order.
         */
        fun findMenuItemView(
            bottomNavigation: BottomNavigationView,
            @IdRes menuItemId: Int
        ): View? {
            val menu = bottomNavigation.menu
            var menuItemPosition: Int = -1
            for (i in 0 until menu.size()) {
                if (menu.getItem(i).getItemId() == menuItemId) {
                    menuItemPosition = i
                    break
                }
            }
            // -1 means no menu item has that id.
            if (menuItemPosition == -1) {
                return null
            }
            val bottomNavigationMenuView = bottomNavigation.getChildAt(0) as ViewGroup
            return bottomNavigationMenuView.getChildAt(menuItemPosition)
        }

        fun updateTabBarVisibility(fm: FragmentManager, bottomNav: BottomNavigationView) {
            // With any back-stack entry the bar is gone and hidden from accessibility with its
            // descendants; with none it is visible and announced.
            bottomNav.importantForAccessibility = if (fm.backStackEntryCount == 0) {
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            } else {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
            bottomNav.visibility = if (fm.backStackEntryCount == 0) View.VISIBLE else View.GONE
        }
    }
}
