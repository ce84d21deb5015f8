package ui.chips

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import filter.ui.model.CategoriesUiModelData

/**
 * The catalog's category chips: one tab a category in a scrollable row, selected as the category
 * is; a click hands the tab's category on.
 */
class CategoryChipsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** The row's views. */
    class Binding(val tabLayout: TabLayout)

    val binding = Binding(TabLayout(context).also {
        it.tabMode = TabLayout.MODE_SCROLLABLE
        addView(it)
    })

    /** Replaces the chips by [categories]. */
    fun setCategories(categories: List<CategoriesUiModelData>, onClick: (CategoriesUiModelData) -> Unit) {
        val tabLayout = binding.tabLayout
        tabLayout.removeAllTabs()
        for (category in categories) {
            val tab = tabLayout.newTab().setText(category.categoryName)
            tab.view.setOnClickListener { onClick(category) }
            tabLayout.addTab(tab, category.isSelected)
        }
    }
}
