/*
 * Binds one garment group: its icon, its name, and a nested four-column grid of its sizes driven
 * by a SizeAdapter. The adapter is created once per holder and receives a new size list on each
 * bind, so scrolling reuses both the holder and its inner adapter. Key events from a size cell
 * travel through SizeKeyListener into onSizeKeyListener. That method forwards the cell's position,
 * key code and event to the OnSizeItemSelectedListener, so key handling for the grid lives outside
 * the holder. bindViews looks up the four required child views by id and fails with a
 * NullPointerException that names the first id it cannot find.
 */
package sizeselector

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.catalog.binding.ListItemBinding
import app.ui.recycler.BaseViewHolder
import de.fenrorel.lounge.R
import de.fenrorel.lounge.ui.recyclerview.FixedGridLayoutManager
import listeners.OnSizeItemSelectedListener
import myfilter2.MyFilterGarmentUiModel
import myfilter2.MyFilterListener
import androidx.viewbinding.ViewBindings

class SizeGroupViewHolder(
    view: View,
    listener: MyFilterListener,
    private val sizeListener: OnSizeItemSelectedListener,
) : BaseViewHolder(view) {

    private val binding = bindViews(view)
    /**
     * The function reference matches the KeyListener type, so each size cell's key events reach
     * sizeListener.
     */
    private val sizeAdapter = SizeAdapter(listener, ::onSizeKeyListener)

    init {
        binding.list.apply {
            adapter = sizeAdapter
            // The four columns match SizeAdapter's spanCount, which is what places the type-1
            // label cells at the start of each row.
            layoutManager = FixedGridLayoutManager(4)
        }
    }

    override fun bind(item: Any) {
        // Throws ClassCastException for any item that is not a MyFilterGarmentUiModel.
        item as MyFilterGarmentUiModel
        sizeAdapter.setItems(item.sizes)
        binding.image.setImageResource(item.garmentIconId)
        binding.title.text = item.garmentName
    }

    private fun onSizeKeyListener(position: Int, keyCode: Int, event: KeyEvent): Boolean =
        sizeListener.onSizeKey(position, keyCode, event)

    companion object {
        // Looks up the required child views, failing with the id of the first missing one
        private fun bindViews(view: View): ListItemBinding {
            // The id variable always holds the id currently being checked, so the exception names
            // the missing view. The container is only checked for existence, and the binding uses
            // the root view itself.
            var id = R.id.garment_container
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                id = R.id.garment_icon
                val image = ViewBindings.findChildViewById<ImageView>(view, id)
                if (image != null) {
                    id = R.id.garment_name
                    val title = ViewBindings.findChildViewById<TextView>(view, id)
                    if (title != null) {
                        id = R.id.garment_sizes
                        val list = ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (list != null) {
                            // Throws ClassCastException if the root view is not a LinearLayout.
                            return ListItemBinding(view as LinearLayout, image, title, list)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
