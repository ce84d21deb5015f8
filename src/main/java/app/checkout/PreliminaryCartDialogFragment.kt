/*
 * Shows the preliminary cart as a non-cancelable dialog whose body is Compose, and turns presenter
 * results into banners. The cart model is handed to the presenter in onCreate. The presenter is
 * attached in onStart and detached in onStop, so results reach this view only while it is started.
 * Both success and error dismiss the dialog, then show a banner on the activity's content view.
 * openWebLink passes a checkout URL to the host activity and closes the dialog.
 */
package app.checkout

import app.customer.sync.ScreenViewEvent as GaScreenView
import app.tracking5.GtmScreenView
import tracking.adjust.AdjustScreenView as ScreenTrackingEvent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import de.fenrorel.lounge.preliminarycart.data.PreliminaryCartDataModel
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.address.ActionCallback as FragmentHost
import de.fenrorel.lounge.uibase.databinding.ComposeViewFragmentBinding
import app.device.DeviceConfig
import app.async.ArgumentDelegate
import viewbinding.viewBinding
import javax.inject.Inject
import app.config.ConfigHolder as LinksProvider
import app.feedback3.BannerHelper
import app.checkout.webview.WebLinkRouter as WebViewNavigator
import de.fenrorel.lounge.preliminarycart.ui.PreliminaryCartView

class PreliminaryCartDialogFragment : HiltFragment(), PreliminaryCartView {

    @Inject
    internal lateinit var presenter: PreliminaryCartPresenter

    @Inject
    internal lateinit var tracker: AnalyticsTracker

    @Inject
    internal lateinit var notifier: BannerHelper

    @Inject
    internal lateinit var deviceConfigProvider: DeviceConfig

    @Inject
    internal lateinit var webViewLinksProvider: LinksProvider

    @Inject
    internal lateinit var webViewNavigator: WebViewNavigator

    override val layoutRes = R.layout.compose_view_fragment

    private val binding by viewBinding(ComposeViewFragmentBinding::bind)

    /**
     * onCreate copies this into the presenter, so it must hold a value before the fragment is
     * created.
     */
    internal var cartModel: PreliminaryCartDataModel by ArgumentDelegate(null, null, PreliminaryCartDataModel::class.java, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog; only the dismiss calls in this
        // class do.
        isCancelable = false
        presenter.cartModel = cartModel
    }

    override fun onResume() {
        // On tablets, the dialog takes 75% of the display width; a 1600 px wide display gives a
        // 1200 px dialog. On phones it fills the width. Both cases wrap the height, and the layout
        // is set before super.onResume.
        if (deviceConfigProvider.isTablet) {
            dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.75f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        } else {
            dialog?.window?.let {
                it.attributes = it.attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
        }
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Paired with detachView in onStop, so presenter callbacks stop while the fragment is
        // stopped.
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.root) {
            // Disposes the composition when the view tree's lifecycle is destroyed, not when the
            // composable is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PreliminaryCartScreen(this@PreliminaryCartDialogFragment)
            }
        }
        // Each time the view is created, three screen views are dispatched: two use the checkout
        // error id, and one uses the preliminary cart screen name.
        val trackingBus = tracker.trackingBus
        trackingBus.dispatch(ScreenTrackingEvent("app.screen.checkout.error"))
        trackingBus.dispatch(GtmScreenView("app.screen.checkout.error"))
        trackingBus.dispatch(GaScreenView(ScreenNames.PRELIMINARY_CART))
    }

    /**
     * The host activity must implement FragmentHost, or the cast throws. The configured checkout
     * base must be non-null, or the !! throws. The path is appended to that base without a
     * separator.
     */
    fun openWebLink(path: String) {
        (requireActivity() as FragmentHost).onDataReceived(webViewNavigator.openInWebView(
            url = webViewLinksProvider.getConfig().checkout!! + path
        )) {}
        dismiss()
    }

    override fun notifySuccess(message: String) {
        // Shown on the activity's content view, since this dialog is dismissed first.
        dismiss()
        notifier.showSuccessBanner(requireActivity().window.findViewById(android.R.id.content), message)
    }

    /**
     * Works like notifySuccess, but shows the error banner.
     */
    override fun notifyError(message: String) {
        dismiss()
        notifier.showErrorBanner(requireActivity().window.findViewById(android.R.id.content), message)
    }

    companion object
}
