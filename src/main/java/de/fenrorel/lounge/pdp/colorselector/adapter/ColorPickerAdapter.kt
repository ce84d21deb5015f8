/*
 * Turns PdpViewModel items into color rows; the item storage and binding come from
 * BaseRecyclerViewAdapter, and every holder it creates shares the one listener passed in here.
 */
package de.fenrorel.lounge.pdp.colorselector.adapter

import android.view.ViewGroup
import de.fenrorel.lounge.pdp.colorselector.ColorClickListener
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseRecyclerViewAdapter

class ColorPickerAdapter(private val colorClickListener: ColorClickListener) : BaseRecyclerViewAdapter<PdpViewModel, ColorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder = ColorViewHolder.create(parent, colorClickListener)
}
