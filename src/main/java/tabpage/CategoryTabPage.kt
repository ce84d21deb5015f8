package tabpage

import de.fenrorel.lounge.links.CategoryTab

/** A page of the home feed's pager that shows one category tab's campaigns. */
interface CategoryTabPage {
    fun loadTab(tab: CategoryTab, forceRefresh: Boolean)
}
