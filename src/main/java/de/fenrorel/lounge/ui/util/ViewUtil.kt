/*
 * Loads toolbar drawables from resources, and tints the up arrow and the sort icon black or white
 * with a SRC_ATOP color filter.
 */
package de.fenrorel.lounge.ui.util

import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.support.v4.content.res.ResourcesCompat
import de.fenrorel.lounge.core.R

object ViewUtil {

    @JvmStatic fun getToolbarUpArrow(resources: Resources, black: Boolean): Drawable {
        return applyColor(resources, R.drawable.ic_arrow_back_black_24dp, black)
    }

    fun getToolbarSortIcon(resources: Resources, black: Boolean): Drawable {
        return applyColor(resources, R.drawable.ic_sort_white, black)
    }

    fun getToolbarClose(resources: Resources): Drawable {
        // The close icon is returned without a tint.
        return ResourcesCompat.getDrawable(resources, R.drawable.ic_close_black_24dp, null)!!
    }

    private fun applyColor(resources: Resources, id: Int, black: Boolean): Drawable {
        val drawable = ResourcesCompat.getDrawable(resources, id, null)
        val color = ResourcesCompat.getColor(resources, if (black) R.color.black else R.color.white, null)
        // mutate() gives this drawable its own state, so the color filter does not carry over to
        // other users of the same drawable resource.
        val mutableDrawable = drawable!!.mutate()
        mutableDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        return mutableDrawable
    }
}
