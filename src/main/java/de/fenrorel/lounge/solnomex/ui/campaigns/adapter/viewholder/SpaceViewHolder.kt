/*
 * Fills a list slot with an empty Space view of fixed height to separate blocks; it shows no data,
 * so bind does nothing and only the height set at creation matters.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.Space
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.solnomex.ui.model.BasicSolnoMexBlockViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class SpaceViewHolder(view: View) :
    BaseViewHolder<BasicSolnoMexBlockViewModel>(view) {

    /**
     * getDimension returns pixels as a Float, and toInt drops the fraction, so 12.75 becomes 12.
     */
    private val height: Int = view.resources.getDimension(R.dimen.my_lounge_item_vertical_spacing)
        .toInt()

    init {
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    override fun bind(item: BasicSolnoMexBlockViewModel) {
    }

    companion object {

        fun create(viewGroup: ViewGroup): SpaceViewHolder {
            val view = Space(viewGroup.context)
            return SpaceViewHolder(view)
        }
    }
}
