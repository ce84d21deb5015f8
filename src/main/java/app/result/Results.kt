package app.result

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The loaded value, or null when the load failed. */
fun <T> Result<T>.valueOrNull(): T? = getOrNull()

/** The list as an immutable list, as the home's carousels hold their items. */
fun <T> List<T>.wrap(): ImmutableList<T> = toImmutableList()
