/*
 * Shows a product's current size and color in one list row, and passes a tap on either area to the
 * click listener only when there is something to choose. bind stores the model and then sets each
 * label's text, its color and the visibility of its arrow. Both labels use the same rule: dark
 * text and a visible arrow when a choice exists, grey text and a hidden arrow when it is fixed.
 * The click handlers are registered once and read the stored model, so bind must run before any
 * tap reaches them.
 */
package de.fenrorel.lounge.pdp.ui.adapter.viewholder

import android.support.v4.content.res.ResourcesCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import de.fenrorel.lounge.pdp.R
import de.fenrorel.lounge.core.R as CoreR
import de.fenrorel.lounge.pdp.ui.PdpClickListener
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

/**
 * The constructor is private, so holders are built through create, which inflates the matching
 * layout.
 */
class PdpSizeAndColorViewHolder private constructor(
    view: View,
    private val pdpClickListener: PdpClickListener
) : BaseViewHolder<PdpViewModel>(view) {

    private val moreColorsIndicator: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.pdp_more_colors_indicator) }
    private val moreSizesIndicator: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.pdp_more_sizes_indicator) }
    private val colorTextView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.pdp_color_text) }
    private val sizeTextView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.pdp_size_text) }
    /**
     * Both colors come from the core module's resources and are resolved on first use, once per
     * holder.
     */
    private val black: Int by lazy {
        ResourcesCompat.getColor(itemView.resources, CoreR.color.lighter_black, null) }
    private val grey: Int by lazy {
        ResourcesCompat.getColor(itemView.resources, CoreR.color.light_grey, null) }

    /**
     * This is assigned in setSizeView and read by both click handlers at tap time.
     */
    private var sizeAndColorViewModel: PdpViewModel? = null

    /**
     * The listeners are set once per holder rather than on each bind; they read the current model
     * when tapped, so a recycled row needs no new listeners.
     */
    init {
        itemView.findViewById<View>(R.id.pdp_color_container).setOnClickListener { onColorClick() }
        itemView.findViewById<View>(R.id.pdp_size_container).setOnClickListener { onSizeClick() }
    }

    override fun bind(item: PdpViewModel) {
        setSizeView(item)
        setColorView(item)
    }

    private fun setSizeView(sizeAndColorViewModel: PdpViewModel) {
        this.sizeAndColorViewModel = sizeAndColorViewModel
        // INVISIBLE keeps the arrow's space in the layout, so the row does not shift between
        // one-size and multi-size articles.
        if (sizeAndColorViewModel.isOneSize) {
            sizeTextView.setTextColor(grey)
            moreSizesIndicator.visibility = View.INVISIBLE
        } else {
            sizeTextView.setTextColor(black)
            moreSizesIndicator.visibility = View.VISIBLE
        }

        // If no simple is selected, the label falls back to the generic size title string.
        val selectedSimple = sizeAndColorViewModel.selectedSimple
        selectedSimple?.let {
            sizeTextView.text = selectedSimple.name
        } ?: sizeTextView.setText(CoreR.string.filters_title_size)
    }

    private fun setColorView(model: PdpViewModel) {
        colorTextView.text = model.colorName
        // The color rule is the reverse case of the size rule: dark text and a visible arrow only
        // when other colors exist.
        if (model.hasMoreColors) {
            colorTextView.setTextColor(black)
            moreColorsIndicator.visibility = View.VISIBLE
        } else {
            colorTextView.setTextColor(grey)
            moreColorsIndicator.visibility = View.INVISIBLE
        }
    }

    fun onSizeClick() {
        // For one-size articles the tap is ignored and no dialog opens.
        if (!sizeAndColorViewModel!!.isOneSize) {
            pdpClickListener.onOpenSizeDialogClicked()
        }
    }

    fun onColorClick() {
        if (sizeAndColorViewModel!!.hasMoreColors) {
            pdpClickListener.onOpenColorDialogClicked()
        }
    }

    companion object {

        fun create(
            viewGroup: ViewGroup,
            pdpClickListener: PdpClickListener
        ): PdpSizeAndColorViewHolder {

            // attachToRoot is false because the RecyclerView attaches the row itself.
            val mView = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.pdp_size_and_color_item,
                viewGroup,
                false
            )
            return PdpSizeAndColorViewHolder(mView, pdpClickListener)
        }
    }
}
