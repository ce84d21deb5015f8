package app.consent

import android.os.Bundle
import android.widget.Button
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The consent banner dialog: the app's banner fragment hands over its title, description and the
 * accept-all, deny-all, preferences and close controls.
 */
abstract class ConsentFragment : AppCompatDialogFragment() {
    abstract val acceptAllButton: Button
    abstract val closeButton: View
    abstract val editPreferencesButton: Button
    abstract val denyAllButton: Button
    abstract val descriptionView: TextView
    abstract val titleView: TextView

    /** The banner shows the loaded copy's texts, and its buttons go to the banner's handlers while its view lives. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ConsentObserver(0, this).onChanged(viewModel.userConsent.consentCopyRepository.labels)
        viewLifecycleOwner.lifecycleScope.launch { collectConsentStreams() }
    }
}
