package toolbar

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import de.fenrorel.lounge.R

/** The toolbar's navigation icons: dark on a light toolbar, white on a dark or transparent one. */
object ToolbarIcons {
    @JvmStatic
    fun iconColorRes(dark: Boolean, disabled: Boolean): Int = if (dark) R.color.black else R.color.white

    @JvmStatic
    fun backIcon(context: Context, dark: Boolean, disabled: Boolean): Drawable? {
        val icon = context.getDrawable(R.drawable.ic_arrow_back_24)?.mutate() ?: return null
        icon.colorFilter = PorterDuffColorFilter(context.getColor(iconColorRes(dark, disabled)), PorterDuff.Mode.SRC_ATOP)
        return icon
    }
}
