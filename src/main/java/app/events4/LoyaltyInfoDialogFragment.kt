/*
 * Dialog fragment whose layout holds a Compose view rendering content from the view model, an
 * error view whose retry calls the view model, and a web view container. Once the view exists it
 * starts collecting view model state on the view lifecycle scope and makes back presses dismiss
 * the dialog.
 */
package app.events4

import R0.C0_2
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.categorytab.InjectedFragment
import app.checkout.webview.WebLinkRouter
import viewbinding.viewBinding
import com.google.firebase.messaging.s_2
import de.fenrorel.lounge.loyalty.impl.feature.R
import de.fenrorel.lounge.loyalty.impl.feature.databinding.LoyaltyInfoDialogBinding
import de.fenrorel.lounge.loyalty.ui.loyaltyinfo.LoyaltyInfoDialogViewModel
import kotlinx.coroutines.launch

internal class LoyaltyInfoDialogFragment : InjectedFragment(2) {

    override val layoutRes: Int? = R.layout.loyalty_info_dialog

    lateinit var dialogHelper: WebLinkRouter
    lateinit var handlerBrazeLogger: s_2
    val viewModel: LoyaltyInfoDialogViewModel by viewModels()
    /**
     * Bound through the shared factory, which throws if a required view is missing from
     * loyalty_info_dialog.
     */
    val binding: LoyaltyInfoDialogBinding by viewBinding(LoyaltyInfoDialogBindingFactory.bindingFactory)
    override fun isSkipCollapsed(): Boolean = false

    override fun shouldExpand(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.apply {
            setViewCompositionStrategy(C0_2.d)
            this.setContent {
                LoyaltyInfoDialogContent(viewModel)
            }
        }
        binding.errorView.setRetryActionListener {
            viewModel.onRetryClick()
        }

        // The launched coroutine is cancelled when the view lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnStartedSuspend()
        }

        // Registered against the view lifecycle, so the callback is removed when the view is
        // destroyed.
        requireComponentDialog().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            dialog?.dismiss()
        }
    }
}
