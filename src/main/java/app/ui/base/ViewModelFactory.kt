/*
 * Wraps another ViewModelProvider.Factory and runs a callback on every view model it creates,
 * whether or not creation extras are given.
 */
package app.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(
    private val t: ViewModelProvider.Factory,
    private val initializer: (ViewModel) -> Unit
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        createViewModel(modelClass, null)

    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T =
        createViewModel(modelClass, extras)

    fun <T : ViewModel> createViewModel(
        modelClass: Class<T>,
        extras: CreationExtras?
    ): T {
        // Null extras come only from the one-argument create. They choose the wrapped factory's
        // overload without extras.
        val viewModel = when (extras) {
            null -> t.create(modelClass)
            else -> t.create(modelClass, extras)
        }
        // The callback runs before the view model is returned, so it sees every instance once.
        initializer(viewModel)
        return viewModel
    }
}
