/*
 * Supplies the values behind CategoryTabsController's lazy properties, reading either a theme
 * typeface or one of two tab colors from the pager's context.
 */
package app.categorytab

import de.fenrorel.lounge.solnomex.impl.feature.R
import fonts.loadThemeTypeface

internal class ContextColorProvider(
    private val controller: CategoryTabsController,
    /** 0 = boldTypeface, 1 = defaultIndicatorColor, otherwise selectedIndicatorColor */
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> loadThemeTypeface(controller.viewPager.context)
        1 -> controller.viewPager.context.getColor(R.color.category_tab_default)
        else -> controller.viewPager.context.getColor(R.color.category_tab_selected)
    }
}
