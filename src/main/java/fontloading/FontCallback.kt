package fontloading

import android.graphics.Typeface

/**
 * Told the outcome of a font request: the loaded typeface, or the reason it failed.
 */
interface FontCallback {
    fun onTypefaceLoaded(typeface: Typeface?)

    fun onTypefaceFailed(reason: Int)
}
