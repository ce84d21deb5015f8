package extensions

import android.content.Context
import android.util.TypedValue

/** The resolved data of a theme attribute, e.g. the colour int of R.attr.colorSecondary (0 when the theme lacks it). */
fun Context.resolveThemeAttrData(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.data
}

/** A one-element list holding this value. */
fun <T> T.asSingletonList(): List<T> = listOf(this)
