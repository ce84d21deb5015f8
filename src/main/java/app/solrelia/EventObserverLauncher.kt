package app.solrelia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.uistate.UiStateCollector
import de.fenrorel.lounge.authentication.ui.tnc.SolreLiaOnboardingFragment
import kotlinx.coroutines.CoroutineScope

/** Collects the view model's UI state while the fragment is at least started. */
fun uiStateObserver(fragment: SolreLiaOnboardingFragment): suspend CoroutineScope.() -> Unit = {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Collection stops below STARTED and starts again on each return to STARTED, picking up
        // the current state.
        fragment.viewModel.state.collect(UiStateCollector(25, fragment))
    }
}
