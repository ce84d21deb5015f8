/*
 * Tells a GridLayoutManager how many spans each item takes by asking the fragment's span helper
 * about the view type that its campaign adapter reports for that position.
 */
package app.categorytab

import app.ui.base.BaseHiltFragment
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment
import androidx.recyclerview.widget.GridLayoutManager

internal class CategoryTabSpanSizeLookup(
    private val fragment: BaseHiltFragment,
    /** 0 = CategoryTabFragment (the CategoryTabToolbarFragment kind is in CategoryTabSpanSizeLookupPending) */
    private val kind: Int,
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(i: Int): Int = when (kind) {
        else -> {
            // Every kind takes this branch, so the fragment must be a CategoryTabFragment.
            val f = fragment as CategoryTabFragment
            f.gridSpanHelper.getSpanSize(
                f.campaignAdapter.getItemViewType(i)
            )
        }
    }
}
