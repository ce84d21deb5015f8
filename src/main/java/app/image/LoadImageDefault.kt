package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the picture at [url] into this view through Glide with no placeholder or options. */
fun ImageView.loadImageDefault(url: String?) {
    Glide.with(this).load(url).into(this)
}
