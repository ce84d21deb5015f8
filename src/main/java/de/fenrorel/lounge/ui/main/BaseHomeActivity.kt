/*
 * Runs a bottom-navigation screen with four tab containers (home, account, recent, settings)
 * managed by MainTabAdapter, plus a cart button that opens the cart instead of switching tabs.
 * onCreate builds the bottom bar first, then the adapter, then either initializes fresh tabs or
 * restores saved ones and shows the selected tab. selectedTab is the shared state that
 * switchToTab, back handling, link handling and state saving all read or update. Deep links from
 * the launch intent or from onNewIntent go through handleLink, which clears the intent data
 * afterwards so the same link is not handled twice. The presenter is attached in onStart and
 * detached in onStop.
 */
package de.fenrorel.lounge.ui.main

import android.arch.lifecycle.Lifecycle
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation

import de.fenrorel.lounge.base.R
import de.fenrorel.lounge.cart.CartNavigator
import de.fenrorel.lounge.catalog.CatalogNavigator
import de.fenrorel.lounge.core.ui.DeepLinkNavigator
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.home.HomeFragment
import de.fenrorel.lounge.home.di.DaggerHomeComponent
import de.fenrorel.lounge.links.Catalog
import de.fenrorel.lounge.links.CategoryTab
import de.fenrorel.lounge.links.Home
import de.fenrorel.lounge.links.LinkService
import de.fenrorel.lounge.links.Orders
import de.fenrorel.lounge.links.UpcomingCampaign
import de.fenrorel.lounge.solnomex.DefaultRecycledPoolHolder
import de.fenrorel.lounge.tracking.TrackingDefinitions.ScreenView
import de.fenrorel.lounge.tracking.TrackingScreen
import de.fenrorel.lounge.tracking.home.HomeScreenTracker
import de.fenrorel.lounge.ui.FragmentHost
import de.fenrorel.lounge.ui.TabbedFragmentHost
import de.fenrorel.lounge.ui.account.UserAccountFragment
import de.fenrorel.lounge.ui.base.BaseActivity
import de.fenrorel.lounge.ui.base.LinkedView
import de.fenrorel.lounge.ui.base.RecycledPoolHolder
import de.fenrorel.lounge.ui.main.BottomBarConfig.Button
import de.fenrorel.lounge.ui.main.BottomBarConfig.Tab

import javax.inject.Inject

import zloungex.ifNull

import timber.log.Timber

/**
 * The bottom tab navigation activity
 */
abstract class BaseHomeActivity : BaseActivity(), FragmentHost, TabbedFragmentHost, LinkedView, RecycledPoolHolder,
        MainView {
    @Inject lateinit var presenter: MainPresenter
    @Inject lateinit var linkNavigator: DeepLinkNavigator
    @Inject lateinit var linkService: LinkService
    @Inject internal lateinit var tracker: HomeScreenTracker
    @Inject lateinit var catalogNavigator: CatalogNavigator
    @Inject internal lateinit var cartNavigator: CartNavigator

    /**
     * Keeps the RecyclerView pools that getPool and getOrCreatePool hand out.
     */
    private val recycledPoolHolder = DefaultRecycledPoolHolder()

    override fun getLayoutId(): Int {
        return R.layout.bottom_bar_base_layout
    }

    protected override fun inject(componentProvider: CoreComponentProvider) {
        DaggerHomeComponent.builder()
                .coreComponent(componentProvider.coreComponent)
                .build()
                .inject(this)
    }

    /**
     * Starts on home; after recreation it is read back from the saved bundle by its ordinal.
     */
    private var selectedTab = Tab.TAB_HOME
    private lateinit var bottomBar: BottomBar
    private lateinit var adapter: MainTabAdapter
    /**
     * Copy of the launch intent's link, so getLink still returns it after handleLink sets
     * intent.data to null.
     */
    private var redirectLink: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the adapter is built, because the adapter takes bottomBar.config.
        initBottomBar()
        adapter = MainTabAdapter(supportFragmentManager, { buildHomeTabFragment() }, bottomBar.config)
        adapter.setContainers(mapOf(
                Tab.TAB_HOME to findViewById<View>(R.id.tab_layout_1),
                Tab.TAB_ACCOUNT to findViewById<View>(R.id.tab_layout_2),
                Tab.TAB_RECENT to findViewById<View>(R.id.tab_layout_3),
                Tab.TAB_SETTINGS to findViewById<View>(R.id.tab_layout_4)
        ))
        // A fresh start builds new tab contents; otherwise the tab falls back to home's ordinal
        // when the key is missing.
        if (savedInstanceState == null) {
            adapter.initialize()
        } else {
            selectedTab = Tab.fromInt(savedInstanceState.getInt(SAVE_STATE_SELECTED_TAB, Tab.TAB_HOME.ordinal))
            adapter.restoreState(savedInstanceState)
        }
        // With animated false the reset branch in switchToTab is skipped, so the tab is always
        // made visible and the bar synced.
        switchToTab(selectedTab, false)
        redirectLink = intent.data
    }

    /**
     * Initialise bottom navigation bar and set the click listener for the tabs.
     */
    private fun initBottomBar() {
        val bottomNavigation = findViewById<AHBottomNavigation>(R.id.bottom_navigation)

        bottomBar = BottomBar(this, featureToggleService, bottomNavigation).apply {
            setOnTabSelectedListener { button: Button ->
                tracker.trackTabClick(button, getCurrentScreen())

                when (button) {
                    Button.BUTTON_HOME -> {
                        switchToTab(Tab.TAB_HOME, true)
                    }
                    Button.BUTTON_ACCOUNT -> {
                        switchToTab(Tab.TAB_ACCOUNT, true)
                    }
                    Button.BUTTON_RECENT -> {
                        switchToTab(Tab.TAB_RECENT, true)
                    }
                    Button.BUTTON_SETTINGS -> {
                        switchToTab(Tab.TAB_SETTINGS, true)
                    }
                    // The cart returns false, unlike the tab buttons, which return true after
                    // switching tab.
                    Button.BUTTON_CART -> {
                        cartNavigator.navigateToCart(this@BaseHomeActivity)
                        return@setOnTabSelectedListener false
                    }
                }
                true
            }
            setCurrentItem(Button.BUTTON_HOME, false)
        }
    }

    abstract fun buildHomeTabFragment(): Fragment

    /**
     * A new link is handled at once only if the state is exactly STARTED; otherwise it stays on
     * the intent and onStart handles it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.data != null) {
            setIntent(intent)
            if (lifecycle.currentState == Lifecycle.State.STARTED) {
                handleLink(intent)
            }
        }
    }

    /**
     * Asks the home fragment first; only if it declines is the link routed by destination type,
     * and other destination types are ignored. Voucher parameters are processed in every case.
     */
    private fun handleLink(intent: Intent) {
        val uri = intent.data!!

        val destination = linkService.resolve(uri)

        if (!handleHomeFragmentLinkIfPossible(uri)) {
            when (destination) {
                is UpcomingCampaign, is Home, is CategoryTab -> {
                    linkNavigator.openLink(this, uri)
                }
                is Orders -> {
                    openUserAccount()
                }
                is Catalog -> catalogNavigator.openCatalog(uri, this)
            }
        }
        handleVoucherCodeParams(intent.data!!)

        // Clearing the data stops onStart from handling this link again.
        intent.data = null
    }

    /**
     * Returns true only when a HomeFragment exists under the adapter's home tag and accepts the
     * link. It then switches to home without animation, so a non-empty home stack is not reset.
     */
    private fun handleHomeFragmentLinkIfPossible(uri: Uri?): Boolean {
        val homeFragment = findFragmentByTag(adapter.getMainTabFragmentTag(Tab.TAB_HOME)) as? HomeFragment

        if (homeFragment != null) {
            return if (homeFragment.canHandleLink(uri)) {
                homeFragment.handleLink(uri, shouldHandleLinksInNewWindow())
                switchToTab(Tab.TAB_HOME, false)
                true
            } else {
                false
            }
        }
        return false
    }

    private fun openUserAccount() {
        // Switches to the account tab before looking up its fragment by tag.
        switchToTab(Tab.TAB_ACCOUNT, false)
        val userAccountFragment = findFragmentByTag(adapter.getMainTabFragmentTag(Tab.TAB_ACCOUNT)) as UserAccountFragment
        userAccountFragment.handleDeepLink()
    }

    /**
     * The link opens in a new window when the selected tab already has fragments stacked.
     */
    private fun shouldHandleLinksInNewWindow(): Boolean {
        return !adapter.hasEmptyStackInSelectedTab(selectedTab)
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        presenter.fetchCartDetails()
        // While a link is pending, the visible-hint update is skipped for this start.
        if (intent.data != null) {
            handleLink(intent)
        } else {
            adapter.getCurrentFragment()?.userVisibleHint = true
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the hint before the presenter is detached, mirroring onStart in reverse.
        adapter.getCurrentFragment()?.userVisibleHint = false
        presenter.detachView()
    }

    /**
     * Back first pops within the tab, then returns to home, then leaves. For example, on account
     * with an empty stack, the first back shows home and the second exits.
     */
    override fun onBackPressed() {
        if (!adapter.hasEmptyStackInSelectedTab(selectedTab)) {
            adapter.goBackOnCurrentTab()
        } else if (bottomBar.getCurrentItem() != Button.BUTTON_HOME) {
            bottomBar.setCurrentItem(Tab.TAB_HOME, true)
        } else {
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        adapter.saveState(outState)
        outState.putInt(SAVE_STATE_SELECTED_TAB, selectedTab.ordinal)
    }

    private fun switchToTab(tab: Tab, animated: Boolean) {
        // Tapping the already selected tab (animated) resets it. For example, tapping recent twice
        // resets recent, while a programmatic switch (animated false) just shows it.
        if (tab == selectedTab && animated) { // Reset the last visible tab
            adapter.resetTab(tab)
        } else {
            selectedTab = tab
            adapter.setVisibleTab(tab, animated)
            // The bar is set without animation.
            bottomBar.setCurrentItem(tab, false)
        }
    }

    /**
     * Fragments that do not implement TrackingScreen, or have no screen type, are logged and
     * reported as UNKNOWN.
     */
    private fun getCurrentScreen(): ScreenView {
        val fragment = adapter.getCurrentFragment()
        val currentFragment = fragment as? TrackingScreen

        val screenType = currentFragment?.screenType
        if (screenType == null) {
            Timber.d("Fragment %s doesn't implement TrackingScreen", fragment?.javaClass?.simpleName)
        }
        return screenType
                ?: ScreenView.UNKNOWN
    }

    override fun addFragment(fragment: Fragment) {
        adapter.addFragmentToCurrentTab(fragment)
    }

    /**
     * Switches with animation only when another tab is selected, so the reset branch in
     * switchToTab cannot fire from here.
     */
    override fun addFragmentToMainTab(fragment: Fragment) {
        adapter.addFragmentToTab(fragment, Tab.TAB_HOME)
        if (selectedTab != Tab.TAB_HOME) {
            switchToTab(Tab.TAB_HOME, true)
        }
    }

    override fun setCartButtonText(text: String) {
        // Blank text, including empty text, falls back to the cart title resource.
        val buttonText = text.ifBlank { getString(R.string.cart_title) }
        bottomBar.setTitle(Button.BUTTON_CART, buttonText)
    }

    override fun setCartButtonBadge(count: Int) {
        // A count of zero or less clears the badge with an empty string; a count of 3 shows "3".
        bottomBar.setNotification(Button.BUTTON_CART, if (count > 0) count.toString() else "")
    }

    /**
     * Prefers a pending intent link and otherwise returns the link saved from the launch intent.
     */
    override fun getLink(): Uri? = intent.data ?: redirectLink

    override fun getPool(viewType: Int, creator: () -> RecyclerView.RecycledViewPool): RecyclerView.RecycledViewPool =
            recycledPoolHolder.getPool(viewType, creator)

    override fun getOrCreatePool(factory: () -> androidx.recyclerview.widget.RecyclerView.RecycledViewPool) =
            recycledPoolHolder.getOrCreatePool(factory)

    companion object {
        private const val SAVE_STATE_SELECTED_TAB = "save_state_selected_tab"
    }
}
