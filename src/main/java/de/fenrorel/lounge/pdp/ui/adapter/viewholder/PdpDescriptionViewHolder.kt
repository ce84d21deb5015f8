/*
 * Shows a product's description sections as alternating headline and body text views inside a
 * collapsible container, with an arrow icon whose rotation marks the state. Each bind rebuilds the
 * container from the model and then applies the stored collapsed flag. Tapping the title container
 * reports the current state to the click listener and flips the flag; the views show the new state
 * on the next bind.
 */
package de.fenrorel.lounge.pdp.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import de.fenrorel.lounge.pdp.R
import de.fenrorel.lounge.pdp.ui.PdpClickListener
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class PdpDescriptionViewHolder private constructor(
    view: View,
    private val pdpClickListener: PdpClickListener,
) : BaseViewHolder<PdpViewModel>(view) {

    private val detailView by lazy { itemView.findViewById<LinearLayout>(R.id.pdp_product_detail_info_view) }

    /**
     * Kept across rebinds of this holder, so a toggled state survives recycling instead of
     * resetting to the model default.
     */
    private var isCollapsed = true
    private var descriptionViewModel: PdpViewModel? = null
    private val expandCollapseView by lazy { itemView.findViewById<ImageView>(R.id.pdp_product_detail_expand_collapse_view) }
    /**
     * Never reset, so the model's default applies only to the first item this holder ever binds.
     */
    private var initialized = false

    init {
        itemView.findViewById<View>(R.id.pdp_product_detail_title_container).setOnClickListener { onClick() }
    }

    override fun bind(item: PdpViewModel) {
        setDetails(item)
        // The default expansion state is applied only on the first bind.
        if (!initialized) {
            // For example, expandDetailsByDefault true gives isCollapsed false, so the first bind
            // calls expand().
            isCollapsed = !item.expandDetailsByDefault
            initialized = true
        }
        if (isCollapsed) {
            collapse()
        } else {
            expand()
        }
        descriptionViewModel = item
    }

    private fun setDetails(model: PdpViewModel) {
        // Clearing first keeps repeated binds from appending duplicate sections.
        detailView.removeAllViews()
        // A null description leaves the container empty; three entries produce six children, each
        // headline before its text.
        model.description?.forEach {
            detailView.addView(getTextView(it.headline, true))
            detailView.addView(getTextView(it.description, false))
        }
    }

    /**
     * Inflated against detailView without attaching, so the parent's layout params apply and
     * setDetails adds the view itself. The cast needs each layout's root to be a TextView.
     */
    private fun getTextView(text: String?, isTitle: Boolean): TextView {
        return (if (isTitle) {
            LayoutInflater.from(context).inflate(R.layout.pdp_description_title, detailView, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.pdp_description_text, detailView, false)
        } as TextView)
            .apply { this.text = text }
    }

    private fun collapse() {
        detailView.visibility = View.GONE
        expandCollapseView.rotation = 180f
    }

    private fun expand() {
        detailView.visibility = View.VISIBLE
        // 360 degrees looks the same as 0, so the arrow flips relative to the collapsed 180.
        expandCollapseView.rotation = 360f
    }

    private fun onClick() {
        // The listener gets the state from before the toggle, so a tap on a collapsed section
        // passes true.
        pdpClickListener.onDescriptionClicked(isCollapsed)
        isCollapsed = !isCollapsed
    }

    companion object {
        fun create(viewGroup: ViewGroup, pdpClickListener: PdpClickListener): PdpDescriptionViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.pdp_product_detail_item, viewGroup, false)
            return PdpDescriptionViewHolder(view, pdpClickListener)
        }
    }
}
