/*
 * Hosts the account overview: a Compose view renders the view model's uiState, and user taps go
 * back to the view model as actions. Navigation runs one way. The view model puts an event into
 * uiState, and the collector here opens the matching screen or dialog and then clears the event.
 * Each resume asks the view model to refresh, and links that canOpen accepts reach the view model
 * as OpenDeeplink actions.
 */
package de.fenrorel.lounge.ui.account

import account.address2.OpenDeeplink
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import startup.LoginBrowserHelper
import app.imageloading.ImageLoader
import app.helpers.TaggedWrapper as Preferences
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.UserAccountOverviewFragmentBinding
import de.fenrorel.lounge.links.Orders
import de.fenrorel.lounge.links.PlusMembership
import app.featureconfig.FeatureConfigService as FeatureFlags
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.deeplink.LinkResolver as LinkService
import app.helpers.TaggedWrapper as NavigationHelper
import account.address2.OpenAddressDetails
import account.address2.OpenPersonalDetails
import accountui.OpenLoginFlow
import accountui.OpenMoreTab
import accountui.OpenPlusMembership
import de.fenrorel.lounge.plusmembership.ui.plusmembershippage.PlusMembershipFragment
import androidx.core.os.bundleOf
import app.account.AppRatingDialogFragment
import app.account.OpenOrders
import app.account.OpenRatingEvent
import app.account.OpenWebViewEvent
import app.advice.json.HeadlessWebViewTracker
import app.events.AppEvent
import de.fenrorel.lounge.order.ui.overview.OrderOverviewVariantFragment
import de.fenrorel.lounge.settings.ui.SettingsFragment
import app.address.UriHandler
import viewbinding.viewBinding
import theme.AppTheme

@AndroidEntryPoint
class UserAccountOverviewFragment : Hilt_UserAccountOverviewFragment(), UriHandler {

    @Inject
    lateinit var navigationHelper: NavigationHelper

    @Inject
    lateinit var linkService: LinkService

    @Inject
    lateinit var loginBrowserHelper: LoginBrowserHelper

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var featureFlags: FeatureFlags

    internal val viewModel by viewModels<UserAccountOverviewViewModel>()

    private val binding by viewBinding(UserAccountOverviewFragmentBinding::bind)

    override val layoutRes: Int? = R.layout.user_account_overview_fragment

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen, for example after coming back from personal
        // details.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.apply {
            // The composition is disposed together with the fragment's view lifecycle owner rather
            // than when the ComposeView detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(false) {
                    // uiState is collected here without lifecycle awareness, while the feature
                    // flag below stops collecting when the lifecycle drops below STARTED.
                    val uiState by viewModel.uiState.collectAsState()
                    val headlineFeatureConfig by featureFlags.getFeatureFlow(Features.ACCOUNT_TAB_HEADLINES).collectAsStateWithLifecycle()
                    // Overview actions go straight to onAction, and the embedded web view triggers
                    // a refresh when consent changes.
                    UserAccountOverviewContent(
                        uiState = uiState,
                        headlineFeature = headlineFeatureConfig,
                        onForwardCustomerServiceEvents = viewModel::onAction,
                        webView = {
                            FsUnitWebView(
                                urlTemplate = UnitUrlTemplate(template = LinkUriParams.Code(it)),
                                allowDeeplinks = true,
                                loginBrowserHelper = loginBrowserHelper,
                                currentFragment = this@UserAccountOverviewFragment,
                                navigationHelper = navigationHelper,
                                imageLoader = imageLoader,
                                onConsentChanged = { viewModel.refresh() }
                            )
                        },
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts on every STARTED, and a StateFlow hands its current value to
            // each new collector, so an event left in the state would be handled again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collectLatest { state ->

                        if (state.navigationEvent != null) {
                            handleNavigationEvent(state.navigationEvent)
                            // Clearing right after handling keeps an event from firing twice. The
                            // resulting null state passes the null check and does nothing.
                            viewModel.setNavigationEvent(null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens what an account action asked for: the account's screens are pushed on this tab, the
     * rating asks in a dialog, and a soft user's menu tap goes to sign-in. OpenLoyalty has no screen here.
     * A plus membership link opens the membership page.
     */
    private fun handleNavigationEvent(event: AppEvent) {
        // Only the rating opens a dialog. It gets the event's feedback content under the
        // feedbackEmailContent argument and is shown on the child fragment manager, tagged with
        // its class name.
        when (event) {
            OpenPersonalDetails -> onDataReceived(PersonalDetailsOverviewFragment()) {}
            OpenAddressDetails -> onDataReceived(AddressOverviewFragment()) {}
            // The order tracking flag picks the overview that shows it.
            is OpenOrders -> onDataReceived(if (event.isVariantEnabled) OrderOverviewVariantFragment() else OrderOverviewFragment()) {}
            OpenMoreTab -> onDataReceived(SettingsFragment()) {}
            OpenPlusMembership -> onDataReceived(PlusMembershipFragment()) {}
            is OpenWebViewEvent -> onDataReceived(HeadlessWebViewTracker.newWebViewFragment(event.url, false)) {}
            is OpenRatingEvent -> AppRatingDialogFragment()
                .apply { arguments = bundleOf("feedbackEmailContent" to event.feedbackEmailContent) }
                .show(childFragmentManager, AppRatingDialogFragment::class.java.simpleName)
            // Both null arguments go to openOnBoarding as they are. The view model sets this event
            // only when a soft user taps a menu item.
            OpenLoginFlow -> navigationHelper.openOnBoarding(null, null)
            else -> Unit
        }
    }

    /**
     * isHeadline plays no part: every URI is wrapped as OpenDeeplink, and the view model chooses
     * between the plus membership page and orders.
     */
    override fun openUri(isHeadline: Boolean, uri: Uri) =
        viewModel.onAction(OpenDeeplink(uri))

    /**
     * Claims only links that parse as Orders or PlusMembership; for any other URI this returns
     * false.
     */
    override fun canOpen(uri: Uri): Boolean =
        when (linkService.parseLink(uri)) {
            is Orders, is PlusMembership -> true
            else -> false
        }

    companion object
}
