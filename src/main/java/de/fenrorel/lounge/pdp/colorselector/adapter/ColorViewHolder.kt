/*
 * Inflates one color picker row and shows a variant's first image and color name, using a medium
 * font for the selected variant and a light one otherwise. The holder keeps the most recently
 * bound model, so the click listener set once in init always reports whatever the row currently
 * shows.
 */
package de.fenrorel.lounge.pdp.colorselector.adapter

import android.support.v4.content.res.ResourcesCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import de.fenrorel.lounge.pdp.R
import de.fenrorel.lounge.pdp.colorselector.ColorClickListener
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel
import de.fenrorel.lounge.ui.common.ImageRequest
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder
import de.fenrorel.lounge.util.ErrorLogger

class ColorViewHolder private constructor(view: View, colorClickListener: ColorClickListener) : BaseViewHolder<PdpViewModel>(view) {

    companion object {
        /**
         * attachToRoot is false because RecyclerView attaches item views itself.
         */
        fun create(viewGroup: ViewGroup, colorClickListener: ColorClickListener) =
                ColorViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.color_picker_item,
                        viewGroup, false), colorClickListener)
    }

    private var colorViewModel: PdpViewModel? = null

    private val name by lazy { itemView.findViewById<TextView>(R.id.color_picker_name) }
    private val image by lazy { itemView.findViewById<ImageView>(R.id.color_picker_image) }

    init {
        // colorViewModel is null until bind runs, so this relies on a row being bound before it
        // can be clicked.
        view.setOnClickListener { colorClickListener.onColorClicked(colorViewModel!!) }
    }

    override fun bind(item: PdpViewModel) {

        colorViewModel = item

        // item.images must hold at least one entry, since first() throws on an empty list.
        ImageRequest.create(item.images.first(), image).lowResConfig().fetch()

        name.text = item.colorName

        // A recycled row keeps its previous typeface, so both branches set one explicitly; if font
        // loading fails, the error is only logged and the name keeps its old font.
        try {
            if (item.isSelected)
                name.setTypeface(ResourcesCompat.getFont(context.applicationContext, de.fenrorel.lounge.core.R.font.roboto_medium))
            else
                name.setTypeface(ResourcesCompat.getFont(context.applicationContext, de.fenrorel.lounge.core.R.font.roboto_light))

        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }

    }
}
