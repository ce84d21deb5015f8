/*
 * Inflates the categories filter header layout into itself and exposes its name text, click
 * handling and two icons, so callers configure the row through this view.
 */
package app.ui.categoryfilter

import de.fenrorel.lounge.databinding.CategoriesFilterHeaderViewBinding as ScreenBinding
import textutil.TextViewUtils
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import de.fenrorel.lounge.R

/** Header row of the categories filter showing an icon, a name and a collapse icon. */
class CategoriesFilterHeaderView(context: Context) : FrameLayout(context, null, 0) {

    /**
     * attachToParent is true, so the inflated layout becomes this FrameLayout's child.
     */
    private val binding = ScreenBinding.inflate(LayoutInflater.from(context), this, true)

    var name: String
        get() = binding.categoriesFilterHeaderItemName.text.toString()
        set(value) {
            // The getter reads back whatever text this helper leaves on the view.
            TextViewUtils.setTextAndVisibility(binding.categoriesFilterHeaderItemName, value)
        }

    init {
        // Accessibility state description of the whole header row.
        ViewCompat.setStateDescription(binding.root, context.getString(R.string.categories_sale))
    }

    /**
     * Clicks are routed to the binding root, which fills this view, instead of to the FrameLayout
     * itself.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.root.setOnClickListener(l)
    }

    fun getCollapseIcon(): ImageView = binding.categoriesFilterHeaderCollapseIcon

    fun getIcon(): ImageView = binding.categoriesFilterHeaderItemIcon
}
