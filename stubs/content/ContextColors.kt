// Stand-in for appcompat's colour-state-list lookup under the name the copied appcompat code uses:
// handed on to the served androidx.appcompat.content.res.AppCompatResources.
package content

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.content.res.AppCompatResources

object ContextColors {
    @JvmStatic
    fun getColorStateList(context: Context, resId: Int): ColorStateList? = AppCompatResources.getColorStateList(context, resId)
}
