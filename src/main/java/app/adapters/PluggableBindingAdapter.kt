package app.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter into which a page plugs its row: [createItem] builds one item view model per row
 * view, which binds each item shown in that row.
 */
class PluggableBindingAdapter<T>(
    private val createItem: (ViewGroup) -> ItemViewModel<T>,
) : RecyclerView.Adapter<PluggableBindingAdapter.Holder<T>>() {

    private var items: List<T> = emptyList()

    fun updateAdapterData(data: List<T>) {
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<T> = Holder(createItem(parent))

    override fun onBindViewHolder(holder: Holder<T>, position: Int) = holder.item.bind(items[position])

    class Holder<T>(val item: ItemViewModel<T>) : RecyclerView.ViewHolder(item.view)

    interface ItemViewModel<T> {
        val view: View
        fun bind(item: T)
    }
}
