package de.fenrorel.lounge.data

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import resources.ResourceProvider

/**
 * Reads strings, plurals and colours for code that holds no view. The context is replaceable, so
 * a change of the app's locale reaches every later read.
 */
class AndroidResourceProvider(var context: Context) : ResourceProvider {

    override val resources get() = context.resources

    override fun getString(@StringRes resId: Int): String = context.getString(resId)

    fun getQuantityString(@PluralsRes resId: Int, quantity: Int): String =
        context.resources.getQuantityString(resId, quantity)

    @ColorInt
    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(context, resId)
}
