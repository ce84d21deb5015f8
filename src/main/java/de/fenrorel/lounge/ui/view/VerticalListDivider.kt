/*
 * A vertical list divider that draws divider_grey between items instead of the default divider
 * drawable.
 */
package de.fenrorel.lounge.ui.view

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import de.fenrorel.lounge.core.R

class VerticalListDivider(context: Context) : DividerItemDecoration(context, VERTICAL) {
    init {
        setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_grey)!!)
    }

}
