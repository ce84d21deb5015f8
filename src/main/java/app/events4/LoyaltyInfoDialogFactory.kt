/*
 * Creates the loyalty info dialog fragment with its content type and source in the arguments
 * bundle, and shows it on a fragment manager.
 */
package app.events4

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import de.fenrorel.lounge.loyalty.ui.loyaltyinfo.LoyaltyInfoDialogNavigator
import de.fenrorel.lounge.loyalty.ui.model.LoyaltyInfoDialogContentType

internal object LoyaltyInfoDialogFactory {
    fun show(
        fragmentManager: FragmentManager,
        source: LoyaltyInfoDialogNavigator.Source
    ) {
        // show always uses OPT_IN content; the tag is the fragment's simple class name.
        newInstance(LoyaltyInfoDialogContentType.OPT_IN, source)
            .show(fragmentManager, LoyaltyInfoDialogFragment::class.java.simpleName)
    }

    fun newInstance(
        contentType: LoyaltyInfoDialogContentType,
        source: LoyaltyInfoDialogNavigator.Source
    ): LoyaltyInfoDialogFragment {
        val bundle = bundleOf(
            "content_type" to contentType,
            "source" to source
        )
        return LoyaltyInfoDialogFragment().apply {
            // Arguments are set before the fragment is shown, so they are kept when the fragment
            // is recreated.
            arguments = bundle
        }
    }
}
