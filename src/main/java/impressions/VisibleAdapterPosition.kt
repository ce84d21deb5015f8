package impressions

import androidx.recyclerview.widget.RecyclerView

/**
 * The position within [adapter] (one part of the list's concat adapter) of the row laid out at
 * [position] of [recyclerView]'s adapter; null when no row is laid out there or it belongs to
 * another part.
 */
fun visibleAdapterPosition(recyclerView: RecyclerView, position: Int, adapter: RecyclerView.Adapter<*>): Int? =
    recyclerView.findViewHolderForAdapterPosition(position)
        ?.takeIf { it.bindingAdapter === adapter }
        ?.bindingAdapterPosition
