/*
 * Inflates the article row layout and looks up its four required children in a fixed order: image,
 * title, selection indicator and stock-status view. It wraps them in an ArticleTextBinding and
 * returns an ItemViewHolder that carries the factory's click callback and Watchdog. If any child
 * is missing, the chain stops at the first one not found and its resource name is reported.
 * viewType returns 0, the same value the holder stores as its kind.
 */
package app.ui.items

import app.multiadapter.BaseViewHolder
import app.multiadapter.ViewHolderFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.catalog.binding.ArticleTextBinding
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import app.webview.binding.ScreenBinding as StockStatusBinding
import androidx.viewbinding.ViewBindings

class ItemViewHolderFactory(val clickListener: (Long, Int) -> Unit, val watchdog: Watchdog) : ViewHolderFactory {
    override fun createViewHolder(
        inflater: LayoutInflater,
        parentView: ViewGroup
    ): BaseViewHolder {
        // The parent supplies layout parameters, but the view is not attached because RecyclerView
        // adds item views itself.
        val view = inflater.inflate(2131558481, parentView, false)
        // id of the child view that is checked next, reported if it is missing
        var missingId = 2131362119
        val image = ViewBindings.findChildViewById(view, 2131362119) as ImageView?
        if (image != null) {
            missingId = 2131362120
            val title = ViewBindings.findChildViewById(view, 2131362120) as TextView?
            if (title != null) {
                missingId = 2131363066
                val selectionIndicator = ViewBindings.findChildViewById<android.view.View>(view, 2131363066)
                if (selectionIndicator != null) {
                    missingId = 2131363184
                    val stockStatusView = ViewBindings.findChildViewById<android.view.View>(view, 2131363184)
                    if (stockStatusView != null) {
                        val stockStatus = StockStatusBinding.bind(stockStatusView)
                        // The layout root is cast to LinearLayout; any other root type throws
                        // ClassCastException here.
                        val binding = ArticleTextBinding(view as LinearLayout, image, title, selectionIndicator, stockStatus)
                        return ItemViewHolder(clickListener, watchdog, binding)
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message shows the full resource name of
        // the missing child, not its number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun viewType(): Int = 0
}
