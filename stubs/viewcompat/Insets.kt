// Stand-in for the AndroidX view-compat copy that CacheWrapper uses: window insets wrapped over
// androidx.core's WindowInsetsCompat, their listener, the API-30 insets controller of a view, and
// the shared table of view tags.
package viewcompat

import android.view.View
import androidx.core.view.WindowInsetsCompat
import java.util.WeakHashMap

class InsetsSnapshot(@JvmField val insets: WindowInsetsCompat) {
    @JvmField val impl = Impl()

    inner class Impl {
        /** The insets with the system-window part consumed. */
        fun consume(): InsetsSnapshot = InsetsSnapshot(WindowInsetsCompat.CONSUMED)
    }
}

interface InsetsListener {
    fun applyWindowInsets(insets: InsetsSnapshot, v: View): InsetsSnapshot
}

class InsetsControllerApi30(view: View) {
    var view: View? = view
}

object ViewSupport {
    @JvmField val tags: WeakHashMap<View, Any?> = WeakHashMap()
}
