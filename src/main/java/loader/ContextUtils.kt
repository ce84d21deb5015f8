package loader

import android.content.Context
import app.imageloading.ImageLoader
import de.fenrorel.lounge.LoungeApp

object ContextUtils {
    /** The app's image loader, which LoungeApp keeps (as featureFlags). */
    @JvmStatic
    fun imageLoader(context: Context): ImageLoader = (context.applicationContext as LoungeApp).featureFlags
}
