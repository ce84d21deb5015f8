/*
 * Shows the user account screen. After injection, onViewCreated attaches the presenter, whose
 * callback initView hands login enforcement to hardLoginEnforcer inside the content layout. When
 * onLoginSucceeded fires, two web tabs for account and orders are built into a view pager; if
 * either URL is missing, an error layout with a retry button is shown instead. Tab selection,
 * visibility changes and resume each report a screen view whose type comes from the pager
 * position. The tab listener and the presenter are released in onDestroyView.
 */
package de.fenrorel.lounge.ui.account

import android.net.Uri
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import android.view.View
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.domain.config.AppRuntimeConfig
import de.fenrorel.lounge.links.LinkService
import de.fenrorel.lounge.registration.ui.HardLoginEnforcer
import de.fenrorel.lounge.registration.ui.LoginListener
import de.fenrorel.lounge.tracking.BasicTracker
import de.fenrorel.lounge.tracking.TrackingDefinitions.ScreenView
import de.fenrorel.lounge.tracking.TrackingScreen
import de.fenrorel.lounge.ui.Resettable
import de.fenrorel.lounge.ui.account.adapter.UserAccountPagerAdapter
import de.fenrorel.lounge.ui.account.di.DaggerUserAccountComponent
import de.fenrorel.lounge.ui.base.BaseFragment
import de.fenrorel.lounge.ui.base.LinkedView
import de.fenrorel.lounge.useraccount.R
import de.fenrorel.lounge.webview.WebViewNavigator
import javax.inject.Inject
import kotlinx.android.synthetic.main.user_account_fragment_layout.view.*

class UserAccountFragment : BaseFragment(), LoginListener, TrackingScreen, Resettable,
        UserAccountView, LinkedView {
    companion object {
        fun newInstance(): UserAccountFragment = UserAccountFragment()
    }

    @Inject lateinit var presenter: UserAccountPresenter

    @Inject lateinit var webViewNavigator: WebViewNavigator
    @Inject lateinit var appRuntimeConfig: AppRuntimeConfig
    @Inject lateinit var tracker: BasicTracker
    @Inject lateinit var hardLoginEnforcer: HardLoginEnforcer

    @Inject lateinit var linkService: LinkService

    // Null until the tabs are built, so reset before that does nothing.
    private var adapter: UserAccountPagerAdapter? = null

    override fun layoutId(): Int? = R.layout.user_account_fragment_layout

    // Builds the screen's Dagger component on the core component and fills the @Inject fields,
    // which are unusable until this has run.
    override fun inject(componentProvider: CoreComponentProvider) {
        DaggerUserAccountComponent.builder()
                .coreComponent(componentProvider.coreComponent)
                .build()
                .inject(this)
    }

    override fun onLoginSucceeded() {
        hardLoginEnforcer.resetAfterLoginSuccess()
        // The retry button reruns loadWebTabs, which re-reads both URLs from the runtime config.
        view!!.findViewById<View>(R.id.error_layout_retry_button).setOnClickListener { loadWebTabs() }
        loadWebTabs()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        presenter.attachView(this)
    }

    override fun initView() {
        hardLoginEnforcer.enforceHardLogin(this, childFragmentManager, R.id.user_account_content_layout)
    }

    private fun loadWebTabs() {
        val accountUrl = appRuntimeConfig.myAccountWebUrl
        val ordersUrl = appRuntimeConfig.myOrdersWebUrl

        // Both URLs are required; if either is null, the pager is not built and only the error
        // layout shows.
        if (accountUrl != null && ordersUrl != null) {
            initViewPager(accountUrl, ordersUrl)
            view.user_account_content_layout.visibility = View.VISIBLE
            view.user_account_error_layout.visibility = View.GONE
        } else {
            view.user_account_content_layout.visibility = View.GONE
            view.user_account_error_layout.visibility = View.VISIBLE
        }
    }

    private fun initViewPager(accountUrl: String, ordersUrl: String) {
        // Tab order fixes the page indexes: 0 is account and 1 is orders, matching screenType and
        // handleDeepLink.
        view.user_account_tab_layout.addTab(view.user_account_tab_layout.newTab().setText(R.string.user_account_title_account_tab_user))
        view.user_account_tab_layout.addTab(view.user_account_tab_layout.newTab().setText(R.string.user_account_title_account_tab_orders))

        adapter = UserAccountPagerAdapter(childFragmentManager, accountUrl, ordersUrl, webViewNavigator)
        view.user_account_view_pager.adapter = adapter
        // Together with the tab listener below, this keeps pager and tabs in sync both ways:
        // swipes select tabs, and tab taps move the pager.
        view.user_account_view_pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(view.user_account_tab_layout))
        view.user_account_tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // UserAccount screenViews are manually tracked when tabs are selected.
                view.user_account_view_pager.currentItem = tab.position
                // screenType is read after currentItem changes, so selecting tab 1 tracks
                // UserAccount_Orders.
                tracker.trackScreenView(screenType)
                reset()
            }
        })
    }

    // UserAccount screenViews are manually tracked when the fragment becomes visible.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // userVisibleHint still holds the old value until super runs, so only a hidden-to-visible
        // change is tracked and a repeated true is ignored.
        if (isVisibleToUser && !userVisibleHint) {
            tracker.trackScreenView(screenType)
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    // UserAccount screenViews are manually tracked when the view is resumed.
    override fun onResume() {
        super.onResume()

        // Skips tracking when the fragment is resumed while not visible to the user.
        if (userVisibleHint) {
            tracker.trackScreenView(screenType)
        }
    }

    override fun onDestroyView() {
        // Removes the tab listeners added in initViewPager before the view goes away.
        view.user_account_tab_layout.clearOnTabSelectedListeners()
        super.onDestroyView()
        presenter.detachView()
    }

    override fun reset() {
        adapter?.resetCurrentPage()
    }

    // Any position other than 1, including 0, maps to UserAccount_Details.
    override val screenType: ScreenView get() = when {
        view.user_account_view_pager.currentItem == 1 -> ScreenView.UserAccount_Orders
        else -> ScreenView.UserAccount_Details
    }

    // Passes through the activity's link when the activity is a LinkedView, otherwise null.
    override fun getLink(): Uri? =
            (activity as? LinkedView)?.link

    fun handleDeepLink() {
        // Index 1 is the orders tab, so a deep link opens orders.
        view.user_account_view_pager.currentItem = 1
    }
}
