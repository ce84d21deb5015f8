/*
 * Shows the settings menu: a scrollable list of entries, each wired to SettingsClickListener with
 * its own index. SettingsViewModel supplies state; its flags toggle the widget and terms entries,
 * and its pending navigation event is consumed by render. render clears the event in the view
 * model before opening the destination, and destinations open through the hosting activity, which
 * must implement FragmentHost. onResume reports the screen view. reset scrolls back to the top,
 * and the label and screen name identify this screen to tracking.
 */
package de.fenrorel.lounge.settings.ui

import androidx.core.view.ViewCompat
import app.ui.compose.SemanticsAction
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.consent.tracking.ConsentManager
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.SettingsFragmentBinding
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.address.ActionCallback as FragmentHost
import app.address.Resettable
import de.fenrorel.lounge.ui.base.ToolbarContainerFragment
import viewbinding.viewBinding
import app.consent2.LabelProvider
import app.consent2.ScreenNameProvider
import javax.inject.Inject
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import app.customer.sync.ScreenViewEvent
import settings.SettingsClickListener
import settings.StartedLifecycleCoroutine
import settings.NavigateToAddWidgetAction
import settings.NavigateToCustomerServiceAction
import settings.NavigateToDataTrackingAction
import settings.NavigateToOpenSourceCreditsAction
import settings.NavigateToSelectShopAction
import settings.NavigateToWebPage
import settings.SettingsUiState
import app.consent.UserConsent
import app.consent.UserConsentSingleton
import app.tracking.events.WelneLinTracker
import app.checkout.webview.WebLinkRouter

@AndroidEntryPoint
class SettingsFragment :
    Hilt_SettingsFragment(),
    Resettable,
    LabelProvider,
    ScreenNameProvider {

    /**
     * Also used as the screen-view event in onResume.
     */
    override val screenName: ScreenNames = ScreenNames.SETTINGS

    @Inject
    lateinit var webNavigator: WebLinkRouter

    @Inject
    lateinit var tracker: WelneLinTracker

    @Inject
    lateinit var settingsNavigator: ConsentManager

    val viewModel: SettingsViewModel by viewModels()

    /**
     * Both properties are delegated, which is why bindingProperties exposes their KProperty
     * references for SettingsClickListener.
     */
    val binding: SettingsFragmentBinding by viewBinding(SettingsFragmentBinding::bind)

    /**
     * Requires the hosting activity to implement FragmentHost; any other activity throws
     * ClassCastException. The transaction action passed with the fragment is the same for every
     * destination.
     */
    fun showFragment(fragment: ToolbarContainerFragment) {
        (activity as FragmentHost).onDataReceived(fragment, SemanticsAction(24) as (FragmentTransaction) -> Unit)
    }

    override fun onResume() {
        super.onResume()
        // The string event and the typed screen-view event are both sent on every resume, not only
        // the first.
        tracker.sendTrackingEvents("app.screen.more")
        val dispatchingLambda = tracker.trackingBus
        val screenViewEvent = ScreenViewEvent(screenName)
        dispatchingLambda.dispatch(screenViewEvent)
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        setTitle(getString(R.string.settings_title))
        // The toolbar navigation and the twelve row listeners share one listener class; only the
        // index tells their actions apart, and each index from 0 to 12 except 3 goes to one row,
        // with 3 on the toolbar.
        toolbarController.requireToolbar().setNavigationOnClickListener(SettingsClickListener(this, 3))

        with(binding) {
            contactUs.setOnClickListener(SettingsClickListener(this@SettingsFragment, 0))
            faq.setOnClickListener(SettingsClickListener(this@SettingsFragment, 6))
            orders.setOnClickListener(SettingsClickListener(this@SettingsFragment, 7))
            returns.setOnClickListener(SettingsClickListener(this@SettingsFragment, 8))
            imprint.setOnClickListener(SettingsClickListener(this@SettingsFragment, 9))
            shipping.setOnClickListener(SettingsClickListener(this@SettingsFragment, 10))
            payment.setOnClickListener(SettingsClickListener(this@SettingsFragment, 11))
            language.setOnClickListener(SettingsClickListener(this@SettingsFragment, 12))
            widgets.setOnClickListener(SettingsClickListener(this@SettingsFragment, 5))
            privacy.setOnClickListener(SettingsClickListener(this@SettingsFragment, 2))
            imprintLink.setOnClickListener(SettingsClickListener(this@SettingsFragment, 4))
            terms.setOnClickListener(SettingsClickListener(this@SettingsFragment, 1))
        }

        with(binding) {
            // The five section headers become accessibility headings for screen-reader navigation.
            ViewCompat.setAccessibilityHeading(sectionA, true)
            ViewCompat.setAccessibilityHeading(sectionB, true)
            ViewCompat.setAccessibilityHeading(sectionC, true)
            ViewCompat.setAccessibilityHeading(sectionD, true)
            ViewCompat.setAccessibilityHeading(sectionE, true)
        }

        // Launched in the view lifecycle scope, so collection stops when the view is destroyed and
        // restarts with a fresh view; state holds the latest values, so a new collector redraws at
        // once.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                binding.widgets.isVisible = state.showWidgetEntry
                binding.terms.isVisible = state.showAnpc
            }
        }
        // Pending navigation events open their screens while the fragment is started.
        viewLifecycleOwner.lifecycleScope.launch(block = StartedLifecycleCoroutine(this))
    }

    /**
     * Opens the destination of a pending navigation event once: the event is cleared first.
     */
    fun render(state: SettingsUiState) {
        // States without a pending event return here, so the ordinary visibility updates never
        // navigate.
        val event = state.navigationEvent ?: return
        // Cleared before navigating so the same event cannot open its screen a second time when
        // the state is delivered again.
        viewModel.setPendingAction(null)
        // A web page event with a null url does nothing, and data tracking opens consent
        // preferences only while UserConsentSingleton has an instance.
        when (event) {
            is NavigateToWebPage -> event.url?.let { showFragment(webNavigator.openInWebView(it)) }
            is NavigateToSelectShopAction -> showFragment(PrinoTraFragment())
            is NavigateToCustomerServiceAction -> showFragment(ContactFragment())
            is NavigateToOpenSourceCreditsAction -> showFragment(OpenSourceFragment())
            is NavigateToAddWidgetAction -> showFragment(AddWidgetFragment())
            is NavigateToDataTrackingAction ->
                UserConsentSingleton.instance?.let { UserConsent.openConsentPreferences(it, requireActivity()) }
        }
    }

    /**
     * Same screen label that onResume sends as its string tracking event.
     */
    override fun getLabel(): String = "app.screen.more"

    override fun reset() {
        // Scrolling back to the top is all that resetting this screen does.
        binding.scrollView.smoothScrollTo(0, 0)
    }

    /**
     * The base class inflates this layout, and the delegated binding binds to it.
     */
    override val layoutRes: Int? get() {
        return R.layout.settings_fragment
    }

    override fun getToolbarId(): Int {
        return R.id.toolbar
    }

    companion object {
        /** The delegated properties, as SettingsClickListener reads them. */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(SettingsFragment::viewModel, SettingsFragment::binding)
    }
}
