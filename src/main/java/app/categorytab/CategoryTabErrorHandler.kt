/*
 * Forwards every Throwable it is invoked with to the view model's onError.
 */
package app.categorytab

import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel

class CategoryTabErrorHandler(
    private val viewModel: CategoryTabViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.onError(error)
    }
}
