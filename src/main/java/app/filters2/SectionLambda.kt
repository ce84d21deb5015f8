/*
 * SectionLambda is a callable whose result depends on kind. With kind 0 it builds a four-delegate
 * DelegateAdapter tied to the fragment, and with any other kind it marks the fragment's view model
 * state as not loading and returns Unit.
 */
package app.filters2

import app.multiadapter.ViewHolderFactory as AdapterDelegate
import app.adapter.DelegateAdapter
import app.adapter.SimpleItemDelegate
import app.sizefilter.WatchedItemDelegate
import kotlinx.coroutines.flow.update

class SectionLambda(
    val fragment: SizeFilterFragment,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any =
        when (kind) {
            0 -> DelegateAdapter.create(
                arrayOf<AdapterDelegate>(
                    SimpleItemDelegate(8),
                    WatchedItemDelegate(fragment.watchdog, 1),
                    WatchedItemDelegate(fragment.watchdog, 0),
                    SimpleItemDelegate(7),
                ),
                fragment,
            )

            else -> {
                val viewModel = fragment.viewModel
                // update applies the copy atomically, so a concurrent state change is not lost
                // when the loading flag is cleared.
                viewModel.mutableState.update { previous ->
                    previous.copy(isLoading = false)
                }
                Unit
            }
        }
}
