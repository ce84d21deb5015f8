/*
 * Starts a Glide request tied to this view and loads it into the view. Its listener only reports
 * success to the caller.
 */
package imageloading

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Loads the picture at [url] into this view through Glide; [onLoaded] runs once it shows. */
fun ImageView.loadImage(url: String?, onLoaded: () -> Unit) {
    Glide.with(this).load(url).listener(object : RequestListener<Drawable> {
        // Returning false leaves failure to Glide's own handling, and onLoaded does not run.
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            onLoaded()
            // Returning false lets Glide set the drawable on the view as usual.
            return false
        }
    }).into(this)
}
