/*
 * Ties collection of the fragment's UI state to whether a view is attached to a window. On attach,
 * the state flow is wrapped in CategoryTabStateFlow and OffsetFlow, and each emitted value is
 * pushed into the scroll position setter while the view lifecycle is at least STARTED. On detach,
 * that collection job is cancelled.
 */
package app.categorytab

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.flow.collect.OffsetFlow
import app.categorytab.ScrollPositionSetter

class CategoryTabAttachListener(
    private val fragment: CategoryTabFragment,
    private val scrollPositionSetter: ScrollPositionSetter,
) : View.OnAttachStateChangeListener {

    private var collectionJob: Job? = null

    override fun onViewAttachedToWindow(view: View) {
        collectionJob = OffsetFlow(CategoryTabStateFlow(fragment.uiStateHolder.stateFlow.asStateFlow()))
            .onEach { scrollPositionSetter.setScrollPosition(it) }
            .flowWithLifecycle(
                lifecycle = fragment.viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED,
            )
            .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
    }

    override fun onViewDetachedFromWindow(view: View) {
        // The null check covers a detach that arrives before any attach has stored a job.
        collectionJob?.cancel()
    }
}
