/*
 * Runs the click action chosen by the integer kind fixed at construction, casting target to the
 * type that kind expects. A mismatched pair fails with ClassCastException on the first click, and
 * any kind not listed throws NoWhenBranchMatchedException.
 */
package app.listeners

import app.ui.address.AddressViewHolder
import android.view.View
import cart.ui.viewholder.CartListItem as CartListListener
import de.fenrorel.lounge.cart.ui.CartFragment
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.solnomex.ui.CategoryTabToolbarFragment
import de.fenrorel.lounge.settings.ui.OpenSourceFragment
import de.fenrorel.lounge.pdp.ui.PdpMediaFragment
import app.order.ui.ArticleItemViewHolder

/**
 * Click listener whose behaviour is picked by [kind]; [target] is the object the click acts on.
 */
class SwitchingClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            10 -> {
                val fragment = target as CategoryTabToolbarFragment
                // Goes through the activity's back dispatcher, so enabled back callbacks get the
                // event first.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            12 -> {
                val viewHolder = target as ArticleItemViewHolder
                // The position is read at click time, so it reflects moves made since binding. It
                // can be RecyclerView.NO_POSITION when the holder is detached.
                viewHolder.onItemClick.invoke(viewHolder.getBindingAdapterPosition())
            }
            13 -> {
                val viewHolder = target as AddressViewHolder
                viewHolder.callback.invoke()
            }
            19 -> {
                val listener = target as CartListListener
                (listener as CartFragment).onCheckoutButtonClicked()
            }
            21 -> {
                val fragment = target as OpenSourceFragment
                fragment.parentFragmentManager.popBackStackImmediate()
            }
            28 -> {
                val fragment = target as PdpMediaFragment

                (fragment.parentFragment as PdpFragment).onMediaClicked()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
