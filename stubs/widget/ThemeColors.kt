// Stand-in for appcompat's ThemeUtils under the name the copied switch code uses: the theme-colour
// lookups are handed on to the served androidx.appcompat.widget.ThemeUtils; its state sets are
// package-private there, so they are written out here.
package widget

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.widget.ThemeUtils

object ThemeColors {
    @JvmField val DISABLED_STATE_SET = intArrayOf(-android.R.attr.state_enabled)
    @JvmField val FOCUSED_STATE_SET = intArrayOf(android.R.attr.state_focused)
    @JvmField val PRESSED_STATE_SET = intArrayOf(android.R.attr.state_pressed)
    @JvmField val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    @JvmField val EMPTY_STATE_SET = IntArray(0)

    @JvmStatic
    fun getThemeAttrColor(context: Context, attr: Int): Int = ThemeUtils.getThemeAttrColor(context, attr)

    @JvmStatic
    fun getThemeAttrColorStateList(context: Context, attr: Int): ColorStateList? =
        ThemeUtils.getThemeAttrColorStateList(context, attr)

    @JvmStatic
    fun getDisabledThemeAttrColor(context: Context, attr: Int): Int = ThemeUtils.getDisabledThemeAttrColor(context, attr)
}
