/*
 * Base holder that subclasses fill through bind. recycle is an empty hook that
 * ViewHolderListAdapter calls on recycling.
 */
package app.ui.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val context: Context = itemView.context

    val lazyHelper = lazy { LayoutInflater.from(context) }

    abstract fun bind(item: Any)

    open fun recycle() {
    }
}
