/*
 * Resolves one value from a list item's view by integer id. The value can be a child view,
 * resolved attribute data, a color or a dimension, each looked up again on every call.
 */
package app.sizepicker2

import android.content.Context
import android.view.View
import android.widget.TextView
import app.support2.AppHelpers

class ItemViewProvider(private val viewHolder: ArticleItemHolder, private val id: Int) :
    () -> Any? {
    /**
     * Ids 0 to 10 have their own lookups. Any other id, including a negative one, falls through to
     * the last color lookup.
     */
    override fun invoke(): Any? = when (id) {
        0 -> viewHolder.itemView.findViewById<TextView>(2131363138)
        // This branch and the color branches read the context from the item view at call time, so
        // each lookup follows the view's current configuration.
        1 -> {
            val context: Context = viewHolder.itemView.context
            AppHelpers.resolveAttributeData(context, 2130969403)
        }

        2 -> {
            val context2: Context = viewHolder.itemView.context
            context2.getColor(2131100622)
        }

        3 -> {
            val context3: Context = viewHolder.itemView.context
            context3.getColor(2131099906)
        }

        4 -> viewHolder.itemView.context.resources.getDimension(2131166136)
        5 -> viewHolder.itemView.findViewById<TextView>(2131363193)
        6 -> viewHolder.itemView.findViewById<TextView>(2131363137)
        7 -> viewHolder.itemView.findViewById<View>(2131363253)
        8 -> viewHolder.itemView.findViewById<View>(2131361942)
        9 -> viewHolder.itemView.findViewById<View>(2131363136)

        10 -> {
            val context4: Context = viewHolder.itemView.context
            context4.getColor(2131099922)
        }

        else -> {
            val context5: Context = viewHolder.itemView.context
            context5.getColor(2131100655)
        }
    }
}
