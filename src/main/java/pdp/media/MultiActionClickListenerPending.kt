package pdp.media

import android.view.View
import app.viewholder.FilterSwitchViewHolder
import app.widget.ClickableItem
import de.fenrorel.lounge.pdp.ui.PdpMediaFragment
import de.fenrorel.lounge.pdp.ui.adapter.PdpImageFragment

// Kinds of MultiActionClickListener that nothing in the sources constructs (only 1 and 7 are built:
// CatalogItemViewHolder, ErrorDialogFragment's button). Their branches name classes and members that
// exist nowhere (PdpImageCallbacks, PdpMediaFragment.Callbacks, ClickableItem, the filter switch's
// onFilterItemClicked); they return to MultiActionClickListener once a caller builds their kind.
// Out of the build.
class MultiActionClickListenerPending(private val action: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val parentFragment = (target as PdpImageFragment).parentFragment
                if (parentFragment is PdpImageCallbacks) {
                    // The parent must be a PdpMediaFragment whose own parent implements Callbacks.
                    val mediaCallbacks =
                        (parentFragment as PdpMediaFragment).parentFragment as PdpMediaFragment.Callbacks
                    mediaCallbacks.openFullScreenMedia()
                }
            }
            4 -> ClickableItem.handleClick(target as ClickableItem, view)
            5 -> {
                val filterSwitchViewHolder = target as FilterSwitchViewHolder
                // Clicks on a holder with no bound item do nothing.
                filterSwitchViewHolder.item?.let {
                    filterSwitchViewHolder.listener.onFilterItemClicked(it)
                }
            }
        }
    }
}
