package app.sizepicker2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the size picker (res/layout/item_size): the size's name, its supplier size and its
 * stock or recommendation status, the dividers above and below it and its selector. Each view,
 * colour and the start margin is looked up once, on first use, through ItemViewProvider.
 */
class ArticleItemHolder(val sizeClickListener: () -> Unit, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameView: TextView by lazy { ItemViewProvider(this, 0)() as TextView }
    private val normalTextColor = lazy { ItemViewProvider(this, 1)() as Int }
    private val highlightTextColor = lazy { ItemViewProvider(this, 2)() as Int }
    val selectedColor: Lazy<Int> = lazy { ItemViewProvider(this, 3)() as Int }
    val marginStart: Lazy<Float> = lazy { ItemViewProvider(this, 4)() as Float }
    val sizeView: TextView by lazy { ItemViewProvider(this, 5)() as TextView }
    val statusView: TextView by lazy { ItemViewProvider(this, 6)() as TextView }
    val sizePickerSelector: Lazy<View> = lazy { ItemViewProvider(this, 7)() as View }
    val topDivider: Lazy<View> = lazy { ItemViewProvider(this, 8)() as View }
    val bottomDivider: Lazy<View> = lazy { ItemViewProvider(this, 9)() as View }
    val statusColor: Lazy<Int> = lazy { ItemViewProvider(this, 10)() as Int }
    val dividerColor: Lazy<Int> = lazy { ItemViewProvider(this, 11)() as Int }

    /** The name's paint flags as inflated, without the strike-through that a lowest-price row adds. */
    val paintFlags: Int = nameView.paintFlags

    fun normalColor(): Int = normalTextColor.value

    fun highlightColor(): Int = highlightTextColor.value
}
