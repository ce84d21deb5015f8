/*
 * Asks for a category tab to be reloaded. lastUpdateTime defaults to the creation time in epoch
 * milliseconds and is part of data class equality.
 */
package app.categorytab

import app.updatehint.UpdateHint

data class CategoryTabUpdateHint(
    val tag: String,
    val forceRefresh: Boolean,
    val lastUpdateTime: Long = System.currentTimeMillis()
) : UpdateHint
