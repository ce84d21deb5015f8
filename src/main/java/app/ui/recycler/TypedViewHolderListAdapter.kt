package app.ui.recycler

import android.view.ViewGroup

/**
 * A ViewHolderListAdapter whose rows all use one holder type, named by its type argument (the
 * selection lists pass it).
 */
abstract class TypedViewHolderListAdapter<VH : BaseViewHolder>(items: List<Any> = emptyList()) : ViewHolderListAdapter(items) {
    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH
}
