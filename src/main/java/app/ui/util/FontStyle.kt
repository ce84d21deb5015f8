package app.ui.util

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import de.fenrorel.lounge.R

/** The app's text faces: Primary is the regular (roman) face. */
enum class FontStyle(@FontRes val fontRes: Int) {
    Primary(R.font.roman)
}

/** The typeface of a font style, loaded from the app's font resources. */
fun Context.getTypeFace(style: FontStyle): Typeface = ResourcesCompat.getFont(this, style.fontRes)!!
