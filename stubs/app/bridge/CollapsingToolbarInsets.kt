// Stand-in for a field of the material library's CollapsingToolbarLayout as CacheWrapper's insets
// listener reads and writes it (A: the last window insets the layout was given). The served class
// keeps that field private, so the value is kept here per layout.
package app.bridge

import com.google.android.material.appbar.CollapsingToolbarLayout
import viewcompat.InsetsSnapshot
import java.util.WeakHashMap

private val lastInsets = WeakHashMap<CollapsingToolbarLayout, InsetsSnapshot?>()

var CollapsingToolbarLayout.A: InsetsSnapshot?
    get() = lastInsets[this]
    set(value) {
        lastInsets[this] = value
    }
