/*
 * Renders a product-page quantity stepper: a number between a minus and a plus icon. bind stores
 * the model, and refreshQuantityButtons derives the shown number and each button's icon and
 * clickability from it. Clicks pass the proposed new quantity to PdpClickListener but never change
 * the stored model, so the shown number only moves when bind runs again with an updated model.
 */
package de.fenrorel.lounge.pdp.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import de.fenrorel.lounge.pdp.R
import de.fenrorel.lounge.pdp.ui.PdpClickListener
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class PdpQuantityViewHolder private constructor(
    view: View,
    private val pdpClickListener: PdpClickListener
) : BaseViewHolder<PdpViewModel>(view) {

    companion object {

        /**
         * Lower bound used by isMinimumReached: a selectedQuantity of 1 or less disables the minus
         * button.
         */
        private var MIN_QUANTITY = 1
        private const val UNAVAILABLE = 0

        fun create(
            viewGroup: ViewGroup,
            pdpClickListener: PdpClickListener
        ): PdpQuantityViewHolder {
            val itemView =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.pdp_quantity_item, viewGroup, false)
            return PdpQuantityViewHolder(itemView, pdpClickListener)
        }

    }

    private val quantity by lazy { itemView.findViewById<TextView>(R.id.pdp_quantity_text) }
    private val increaseQuantity by lazy { itemView.findViewById<ImageView>(R.id.pdp_quantity_increase_image) }
    private val decreaseQuantity by lazy { itemView.findViewById<ImageView>(R.id.pdp_quantity_decrease_image) }

    private var viewModel: PdpViewModel? = null

    /**
     * setOnClickListener makes the icons clickable, so the refresh in bind must run after this to
     * set their real clickable state.
     */
    init {
        with(itemView) {
            decreaseQuantity.setOnClickListener { decreaseQuantity() }
            increaseQuantity.setOnClickListener { increaseQuantity() }
        }
    }

    override fun bind(item: PdpViewModel) {
        viewModel = item
        refreshQuantityButtons()
    }

    private fun decreaseQuantity() {
        // The guard re-checks the bound, so the listener never gets a value below the minimum;
        // with selectedQuantity 1 no callback fires.
        if (!isMinimumReached()) pdpClickListener.onQuantityDecreased(viewModel!!.selectedQuantity - 1)
        refreshQuantityButtons()
    }

    private fun increaseQuantity() {
        // With selectedQuantity 3 and availableQuantity 3, isMaximumReached is true and the
        // listener is not called.
        if (!isMaximumReached()) pdpClickListener.onQuantityIncreased(viewModel!!.selectedQuantity + 1)
        refreshQuantityButtons()
    }

    /**
     * When no available quantity can be read from the selected simple, the cap falls back to 5.
     * For example, selectedQuantity 3 with availableQuantity 3 returns true. A quantity of 0 also
     * counts as reached, so the plus icon stays disabled.
     */
    private fun isMaximumReached(): Boolean {
        val selectedQuantity = viewModel!!.selectedQuantity
        val selectSimple = viewModel?.selectedSimple
        val maxAvailable = selectSimple?.availableQuantity ?: 5
        return selectedQuantity >= maxAvailable || selectedQuantity == UNAVAILABLE
    }

    private fun isMinimumReached(): Boolean {
        return viewModel!!.let { it.selectedQuantity <= MIN_QUANTITY }
    }

    /**
     * Both buttons are recomputed on every call, so the icon, clickability and text always match
     * the currently stored model.
     */
    private fun refreshQuantityButtons() {
        if (isMaximumReached()) {
            increaseQuantity.setImageResource(de.fenrorel.lounge.core.R.drawable.ic_plus_inactive)
            increaseQuantity.isClickable = false
        } else {
            increaseQuantity.setImageResource(de.fenrorel.lounge.core.R.drawable.ic_plus_active)
            increaseQuantity.isClickable = true
        }
        if (isMinimumReached()) {
            decreaseQuantity.setImageResource(de.fenrorel.lounge.core.R.drawable.ic_minus_inactive)
            decreaseQuantity.isClickable = false
        } else {
            decreaseQuantity.setImageResource(de.fenrorel.lounge.core.R.drawable.ic_minus_active)
            decreaseQuantity.isClickable = true
        }

        quantity.text = viewModel!!.selectedQuantity.toString()
    }
}
