/*
 * Shows a non-cancelable, full-width dialog for a checkout session left in a preliminary state,
 * with options to edit or confirm payment on the web, or to cancel the order. The session id
 * travels in the fragment arguments set by newInstance and is read back in onCreate. The two
 * payment actions open the checkout web URL with a suffix and dismiss at once. Cancel goes through
 * the presenter, which reports back through notifySuccess or notifyError. The presenter is
 * attached once the view exists and detached when the view is destroyed.
 */
package de.fenrorel.lounge.preliminarycart.ui

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.domain.config.AppRuntimeConfig
import de.fenrorel.lounge.solnomex.R
import de.fenrorel.lounge.solnomex.di.SolnoMexComponent
import de.fenrorel.lounge.solnomex.di.SolnoMexComponentBuilder
import de.fenrorel.lounge.tracking.BasicTracker
import de.fenrorel.lounge.tracking.TrackingDefinitions
import de.fenrorel.lounge.ui.base.BaseDialogFragment
import de.fenrorel.lounge.ui.common.Notifier
import de.fenrorel.lounge.webview.WebViewNavigator
import javax.inject.Inject

class PreliminaryCartDialog : BaseDialogFragment(), PreliminaryCartView {

    private val screenType: TrackingDefinitions.ScreenView = TrackingDefinitions.ScreenView.Preliminary_Cart_Dialog

    @Inject
    lateinit var appRuntimeConfig: AppRuntimeConfig

    @Inject
    lateinit var webViewNavigator: WebViewNavigator

    @Inject
    lateinit var presenter: PreliminaryCartDialogPresenter

    @Inject
    lateinit var notifier: Notifier

    @Inject
    lateinit var tracker: BasicTracker

    private var checkoutSessionId: String? = null

    override fun layoutId(): Int? {
        return R.layout.preliminary_cart_dialog_layout
    }

    override fun inject(componentProvider: CoreComponentProvider) {
        componentProvider
            .getComponent(
                SolnoMexComponent::class.java,
                SolnoMexComponentBuilder(componentProvider.coreComponent)
            )
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so the user has to pick one of
        // the three actions.
        isCancelable = false
        checkoutSessionId = arguments?.getString(KEY_EXTRA_PRELIMINARY_CHECKOUT_SESSION_ID)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.checkout_error_edit_payment_btn).setOnClickListener { editPayment() }
        view.findViewById<View>(R.id.checkout_error_confirm_payment_btn).setOnClickListener { confirmPayment() }
        view.findViewById<View>(R.id.checkout_error_cancel_order_btn).setOnClickListener { cancelOrder() }

        // Attached only after the click listeners are set, so any view callback finds the buttons
        // wired.
        presenter.attachView(this)
        tracker.trackScreenView(screenType)
    }

    private fun editPayment() {
        tracker.trackEvent(TrackingDefinitions.Event.Preliminary_Cart_Edit_Payment, screenType)
        retryCheckoutRequest("?retry=true")
    }

    private fun confirmPayment() {
        tracker.trackEvent(TrackingDefinitions.Event.Preliminary_Cart_Confirm_Payment, screenType)
        retryCheckoutRequest("callback/success?retry=true")
    }

    private fun cancelOrder() {
        tracker.trackEvent(TrackingDefinitions.Event.Preliminary_Cart_Cancel_Order, screenType)

        // If the arguments held no session id, the tap is still tracked, but nothing is cancelled
        // and the dialog stays open.
        checkoutSessionId?.let { presenter.cancelPreliminaryOrder(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * The window attributes are changed before super.onResume, so the dialog appears at full width
     * and at the height of its content.
     */
    override fun onResume() {
        // Get existing layout params for the window
        val params = dialog.window.attributes
        // Full width, height wrapping the content
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT

        // Call super onResume after sizing
        dialog.window.attributes = params
        super.onResume()
    }

    /**
     * The suffix is appended directly to checkoutWebUrl with no separator, so for confirmPayment
     * the link is the base URL immediately followed by callback/success?retry=true.
     */
    private fun retryCheckoutRequest(url: String) {
        webViewNavigator.openLink(
            requireActivity(),
            "${appRuntimeConfig.checkoutWebUrl!!}$url"
        )
        dismiss()
    }

    /**
     * Dismisses first, then shows the message on the activity's content view rather than inside
     * the dialog being closed.
     */
    override fun notifySuccess(message: String) {
        dismiss()
        notifier.showSuccess(requireActivity().window.findViewById(android.R.id.content), message)
    }

    /**
     * Same order as notifySuccess, so a failed cancellation also closes the dialog and does not
     * leave it open for a retry.
     */
    override fun notifyError(message: String) {
        dismiss()
        notifier.showError(requireActivity().window.findViewById(android.R.id.content), message)
    }

    companion object {
        private const val KEY_EXTRA_PRELIMINARY_CHECKOUT_SESSION_ID = "preliminary_checkout_session_id"
        fun newInstance(checkoutSessionId: String): PreliminaryCartDialog {
            return PreliminaryCartDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_EXTRA_PRELIMINARY_CHECKOUT_SESSION_ID, checkoutSessionId)
                }
            }
        }
    }
}
