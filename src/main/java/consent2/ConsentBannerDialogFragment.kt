/*
 * Shows the consent banner as a full-screen dialog that cannot be cancelled, and hands its title,
 * description and buttons to BaseHiltFragment through overridden properties. onCreateView inflates
 * the layout, and the binding delegate applies ConsentBannerBinder to that view, so the getters
 * only work once the view exists. onResume resizes the window each time before calling the
 * superclass.
 */
package consent2

import androidx.core.view.ViewCompat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import viewbinding.viewBinding
import de.fenrorel.lounge.R.layout
import de.fenrorel.lounge.R.style
import de.fenrorel.lounge.databinding.ConsentBannerFragmentBinding

internal class ConsentBannerDialogFragment : BaseHiltFragment() {

    private val binding: ConsentBannerFragmentBinding by viewBinding(ConsentBannerBinder)

    override val acceptAllButton: Button
        get() = binding.consentButtonAcceptAll
    override val closeButton: View
        get() = binding.consentBannerCloseButton
    override val editPreferencesButton: Button
        get() = binding.consentButtonEditPreferences
    override val denyAllButton: Button
        get() = binding.consentButtonDenyAll
    override val descriptionView: TextView
        get() = binding.consentBannerDescription
    override val titleView: TextView
        get() = binding.consentBannerTitle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment requires setStyle before the dialog is created, and onCreate runs early
        // enough for that.
        setStyle(1, style.LuxFullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layout.consent_banner_fragment, container, false)
    }

    override fun onResume() {
        // Back presses and outside touches no longer dismiss the dialog, so it closes only when
        // code dismisses it.
        dialog?.setCancelable(false)
        val d = dialog
        if (d != null) {
            val window = d.window
            if (window != null) {
                // Let the dialog fill the whole screen
                val attributes = window.attributes
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = attributes
            }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Screen readers announce the title as a heading. This runs after super so the binding
        // resolves against the created view.
        ViewCompat.setAccessibilityHeading(binding.consentBannerTitle, true)
    }
}
