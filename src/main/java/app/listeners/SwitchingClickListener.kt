package app.listeners

import actionitems.ActionViewHolder
import android.view.View
import cartlist.CartListListener
import de.fenrorel.lounge.cart.ui.CartFragment
import de.fenrorel.lounge.lux.alert.InlineAlertView
import listitems.ClickableItemViewHolder

/**
 * Click listener whose behaviour is picked by [kind]; [target] is the object the click acts on.
 */
class SwitchingClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Each kind casts target to one fixed type. A mismatched target throws ClassCastException
        // at click time, not at construction.
        when (kind) {
            12 -> {
                val viewHolder = target as ClickableItemViewHolder
                // The binding adapter position is -1 (RecyclerView.NO_POSITION) while the holder
                // has no position. The callback receives it unchanged.
                viewHolder.onItemClick.invoke(viewHolder.getBindingAdapterPosition())
            }
            13 -> {
                val viewHolder = target as ActionViewHolder
                viewHolder.onClick.invoke()
            }
            19 -> {
                // The listener must be a CartFragment. Any other CartListListener throws here.
                val listener = target as CartListListener
                (listener as CartFragment).onCheckoutButtonClicked()
            }
            else -> {
                val view = target as InlineAlertView
                // expanded decides the chevron: 180 degrees when expanded, 0 when collapsed.
                view.expanded = !view.expanded
                val binding = view.binding
                val message = binding.luxInlineAlertCollapsableMessage
                // The message flips from its own current visibility, not from expanded. The two
                // agree only if they start in agreement.
                message.visibility = if (message.visibility == View.VISIBLE) View.GONE else View.VISIBLE

                binding.luxInlineAlertChevron.animate()
                    .rotation(if (view.expanded) 180f else 0f)
                    .start()
            }
        }
    }
}
