/*
 * Turns an inflated loyalty info dialog root into its generated binding by looking up the error
 * view, the Compose view and the web view fragment container by ID. Any lookup that yields null
 * stops with a NullPointerException naming that ID's resource name; the root itself is cast to
 * LinearLayout.
 */
package app.events4

import Qg.F_2
import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentContainerView
import de.fenrorel.lounge.loyalty.impl.feature.R
import de.fenrorel.lounge.loyalty.impl.feature.databinding.LoyaltyInfoDialogBinding
import de.fenrorel.lounge.ui.view.ErrorView

/** Binds the loyalty info dialog layout, throwing if one of its required views is missing. */
internal class LoyaltyInfoDialogBindingFactory : (View) -> LoyaltyInfoDialogBinding {

    companion object {
        /**
         * One shared instance, passed to viewBinding by the fragment.
         */
        val bindingFactory = LoyaltyInfoDialogBindingFactory()
    }

    override fun invoke(view: View): LoyaltyInfoDialogBinding = view.run {
        val id = R.id.error_view
        val errorView = F_2.G<ErrorView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val id1 = R.id.compose_view
        val composeView = F_2.G<ComposeView>(view, id1)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id1))
        val id2 = R.id.webview_fragment_container
        val webviewFragmentContainer = F_2.G<FragmentContainerView>(view, id2)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id2))
        // Casting the root throws ClassCastException when the layout root is not a LinearLayout.
        LoyaltyInfoDialogBinding(
            view as LinearLayout,
            errorView,
            composeView,
            webviewFragmentContainer
        )
    }
}
