package app.ui.image

import android.widget.ImageView
import de.fenrorel.lounge.R

/** Whether the view shows a described product image; kept on the view as a tag. */
var ImageView.isProductImageLoaded: Boolean
    get() = getTag(R.id.product_image_loaded) == true
    set(value) = setTag(R.id.product_image_loaded, value)
