/*
 * Renders one color filter row: a swatch image, the color name, an optional count and a check mark
 * for the selected state. Fonts and visibility follow the item's isSelected flag. The count
 * appears only when the item carries one and showFilterCount was set at creation. The companion
 * create inflates the row layout without attaching it and builds the holder.
 */
package de.fenrorel.lounge.filters.adapter.viewholder

import android.support.v4.content.res.ResourcesCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import de.fenrorel.lounge.catalog.R
import de.fenrorel.lounge.filters.ui.model.ColorViewModelData
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder
import de.fenrorel.lounge.util.ErrorLogger

class ColorFilterItemViewHolder(view: View, private val showFilterCount: Boolean) :
    BaseViewHolder<ColorViewModelData>(view) {

    private val colorImageView: ImageView
    private val colorNameTextView: TextView
    private val colorCountTextView: TextView
    private val selectedImageView: ImageView

    /**
     * The views are looked up once per holder and reused for every bind.
     */
    init {
        colorImageView = view.findViewById(R.id.color_filter_item_image)
        colorNameTextView = view.findViewById(R.id.color_filter_item_text)
        colorCountTextView = view.findViewById(R.id.color_filter_item_count)
        selectedImageView = view.findViewById(R.id.color_filter_item_selected_image)
    }

    override fun bind(item: ColorViewModelData) {
        try {
            // If a font fails to load, the error is logged and the rest of bind still runs with
            // the current typeface.
            val typeface = if (item.isSelected) {
                ResourcesCompat.getFont(context, de.fenrorel.lounge.core.R.font.roboto_medium)
            } else {
                ResourcesCompat.getFont(context, de.fenrorel.lounge.core.R.font.roboto)
            }
            colorNameTextView.typeface = typeface
            colorCountTextView.typeface = typeface
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
        // The swatch is set on every bind because a recycled holder still shows the previous
        // item's image.
        colorImageView.setImageResource(item.drawableId)
        colorNameTextView.isSelected = item.isSelected
        colorNameTextView.text = item.colorName
        selectedImageView.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        // The count is hidden by default so a recycled row loses any stale count; for a count of 3
        // with counts enabled, the text becomes "(3)".
        colorCountTextView.visibility = View.GONE
        item.count?.let {
            if (showFilterCount) {
                colorCountTextView.isSelected = item.isSelected
                colorCountTextView.text = String.format("(%s)", it)
                colorCountTextView.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        fun create(viewGroup: ViewGroup, showFilterCount: Boolean): ColorFilterItemViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.color_filter_item_layout, viewGroup, false)
            return ColorFilterItemViewHolder(view, showFilterCount)
        }
    }
}
