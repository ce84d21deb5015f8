/*
 * Feeds MyFilterValueUiModel items to a four-column grid of SizeItemViewHolder cells. Cells at the
 * start of each row get view type 1, which lets them show their code labels. Stable ids come from
 * a 64-bit hash of each item's size codes, so the same sizes keep the same id when the list is
 * replaced.
 */
package sizeselector

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.ViewHolderListAdapter
import app.ui.recycler.inflate
import de.fenrorel.lounge.R
import myfilter2.MyFilterListener
import myfilter2.MyFilterValueUiModel

class SizeAdapter(
    private val listener: MyFilterListener,
    private val keyListener: KeyListener?,
) : ViewHolderListAdapter() {

    private val spanCount = 4

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SizeItemViewHolder(
            view = parent.inflate(R.layout.list_item_size),
            listener = listener,
            showCount = viewType == 1,
            keyListener = keyListener,
        )

    /**
     * With four columns, positions 0, 4 and 8 start a row and return 1, while positions 1 to 3
     * return 2.
     */
    override fun getItemViewType(position: Int): Int = if (position % spanCount == 0) 1 else 2

    override fun getItemId(position: Int): Long {
        val item = items[position] as MyFilterValueUiModel
        // Uses the first non-null of special, bra and waesche, and a null code appears as the text
        // null. Items with equal codes therefore share one id.
        val key = "${item.eu}:${item.us}:${item.special ?: item.bra ?: item.waesche}"
        // 64-bit FNV-1a over the UTF-8 bytes of the key
        var hash = -3750763034362895579L
        for (byte in key.toByteArray(Charsets.UTF_8)) {
            // Long multiplication wraps on overflow, which keeps the hash within 64 bits.
            hash = (hash xor byte.toLong()) * 1099511628211L
        }
        return hash
    }
}
