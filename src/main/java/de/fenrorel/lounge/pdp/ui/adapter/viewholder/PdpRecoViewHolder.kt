/*
 * Hosts a single PdpRecoCustomView inside a container and forwards lifecycle signals to it. bind
 * builds that child only when configSku differs from the last one bound, so rebinding the same
 * product keeps the existing view and its state. activate and onContentVisible reach the child as
 * the container's first child.
 */
package de.fenrorel.lounge.pdp.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.fenrorel.lounge.pdp.R
import de.fenrorel.lounge.pdp.tracking.PdpSuggestionTracker
import de.fenrorel.lounge.pdp.ui.LazyView
import de.fenrorel.lounge.pdp.ui.PdpRecoCustomView
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder
import androidx.core.view.children

class PdpRecoViewHolder private constructor(private val view: View, private val tracker: PdpSuggestionTracker) : BaseViewHolder<PdpViewModel>(view), LazyView {

    companion object {
        fun create(viewGroup: ViewGroup, tracker: PdpSuggestionTracker): PdpRecoViewHolder {

            val itemView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.pdp_suggestions_container_layout, viewGroup, false)
            return PdpRecoViewHolder(
                itemView,
                tracker
            )
        }
    }

    private val containerLayout: ViewGroup by lazy { view.findViewById<ViewGroup>(R.id.pdp_suggestions_container) }

    /**
     * Starts null, so the first bind with a non-null sku builds the child.
     */
    private var configSku: String? = null

    override fun bind(item: PdpViewModel) {

        if (item.configSku != this.configSku) {
            // Clearing first keeps the container at one child, which the first() lookups in
            // activate and onContentVisible depend on.
            containerLayout.removeAllViews()
            val recoCustomView = PdpRecoCustomView(context)
            recoCustomView.bind(
                item = item,
                tracker = tracker,
            )
            containerLayout.addView(recoCustomView)
            this.configSku = item.configSku
        }
    }

    override fun activate() {
        (containerLayout.children.first() as? PdpRecoCustomView)?.activate()
    }

    fun onContentVisible() {
        (containerLayout.children.first() as? PdpRecoCustomView)?.onRecoVisible()
    }
}
