// Stand-in for appcompat's drawable-tint helpers under the name the copied appcompat code uses:
// the colour filter is handed on to the served AppCompatDrawableManager; DEFAULT_MODE is its
// (private) default tint mode.
package widget

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.appcompat.widget.AppCompatDrawableManager

object DrawableTints {
    @JvmField val DEFAULT_MODE: PorterDuff.Mode = PorterDuff.Mode.SRC_IN

    @JvmStatic
    fun getPorterDuffColorFilter(color: Int, mode: PorterDuff.Mode): PorterDuffColorFilter =
        AppCompatDrawableManager.getPorterDuffColorFilter(color, mode)
}
