package fonts

import android.content.Context
import android.graphics.Typeface

/**
 * The typeface of the context's theme (its android:fontFamily: a font resource or a family name),
 * or null when the theme sets none, which leaves the view's default typeface.
 */
fun loadThemeTypeface(context: Context): Typeface? {
    val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.fontFamily))
    try {
        return attributes.getFont(0) ?: attributes.getString(0)?.let { Typeface.create(it, Typeface.NORMAL) }
    } finally {
        attributes.recycle()
    }
}
