package resources

import android.content.res.Resources
import androidx.annotation.StringRes

/** Reads strings and resources for code that holds no view. */
interface ResourceProvider {
    val resources: Resources

    fun getString(@StringRes resId: Int): String

    fun getFormattedString(@StringRes resId: Int, vararg params: Any?): String = resources.getString(resId, *params)
}
