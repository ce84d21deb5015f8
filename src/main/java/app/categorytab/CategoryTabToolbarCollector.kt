/*
 * Passes each state emitted by the toolbar fragment's view model to onStateChanged, suspending for
 * as long as collection runs.
 */
package app.categorytab

import de.fenrorel.lounge.solnomex.ui.CategoryTabToolbarFragment

internal class CategoryTabToolbarCollector(private val fragment: CategoryTabToolbarFragment) {

    suspend fun run() {
        val viewModel = fragment.viewModel.value
        viewModel.state.collect { prevState ->
            fragment.onStateChanged(prevState)
        }
    }
}
