package app.image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Loads the picture at [url] into this view through Glide; [placeholder] shows while it loads and
 * stays when there is no picture or it fails.
 */
fun ImageView.loadImageWithPlaceholder(url: String?, @DrawableRes placeholder: Int) {
    Glide.with(this).load(url).placeholder(placeholder).into(this)
}
