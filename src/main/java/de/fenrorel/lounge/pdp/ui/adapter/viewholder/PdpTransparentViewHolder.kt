/*
 * Makes a list item of a caller-chosen height that hands every touch it gets to a view behind the
 * list, so that view stays usable through this gap. Only create can build it: create inflates and
 * sizes the item, then the constructor wires the forwarding.
 */
package de.fenrorel.lounge.pdp.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.fenrorel.lounge.pdp.R
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class PdpTransparentViewHolder private constructor(view: View, viewBehind: View) :
    BaseViewHolder<PdpViewModel>(view) {

    init {
        initView(view, viewBehind)
    }

    /**
     * Nothing to bind, because the item shows no data.
     */
    override fun bind(item: PdpViewModel) {
    }

    private fun initView(view: View, viewBehind: View) {
        // Forward touches on the transparent item to the view behind it
        view.setOnTouchListener { _, event -> viewBehind.dispatchTouchEvent(event) }
    }

    companion object {

        fun create(viewGroup: ViewGroup, viewBehind: View, itemHeight: Int): PdpTransparentViewHolder {
            val inflater = LayoutInflater.from(viewGroup.context)
            val view = inflater.inflate(R.layout.pdp_transparent_item, viewGroup, false)
            view.isClickable = true
            // The height comes from the caller and the width fills the parent.
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
            return PdpTransparentViewHolder(view, viewBehind)
        }
    }
}
