/*
 * In inspection mode, ProvidePlaceholders turns pairs of key and drawable resource id (or list of
 * ids) into DrawableCycle values and exposes the map through a static composition local; outside
 * inspection mode it only runs the content. nextPlaceholder reads that map during composition and,
 * for a key, hands out its drawables in turn by advancing the cycle's shared nextIndex.
 * createPlaceholder resolves the resource ids through the Context.
 */
package app.compose.lambda

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

val LocalAppImagePlaceholders = staticCompositionLocalOf<Map<Int, DrawableCycle>> { emptyMap() }

/**
 * Provides placeholder drawables, looked up by id with [nextPlaceholder], to [style].
 * A placeholder is either a drawable id or a list of drawable ids; placeholders are only
 * provided in inspection mode.
 */
@Composable
fun ProvidePlaceholders(
    vararg placeholders: Pair<Int, Any>,
    style: @Composable () -> Unit,
) {
    if (!LocalInspectionMode.current) {
        style()
        return
    }
    val context = LocalContext.current
    // With duplicate keys, toMap keeps the last pair's value.
    val drawables = when (placeholders.size) {
        0 -> emptyMap<Int, Any>()
        1 -> mapOf(placeholders[0])
        else -> placeholders.toMap()
    }
        .mapValues { (_, value) ->
            when (value) {
                is Int -> createPlaceholder(context, value)
                else -> {
                    // Values other than Int must be a List, or check throws IllegalStateException;
                    // non-Int list elements are dropped silently.
                    check(List::class.java.isAssignableFrom(value.javaClass)) {
                        "Invalid placeholder '$value'. Only drawable id and List of it are allowed."
                    }
                    createPlaceholder(
                        context,
                        *(value as List<*>).filterIsInstance<Int>().toIntArray()
                    )
                }
            }
        }

    CompositionLocalProvider(
        LocalAppImagePlaceholders provides drawables,
        content = style
    )
}

@Composable
fun nextPlaceholder(id: Int): Drawable? {
    val placeholdersCache = LocalAppImagePlaceholders.current
    val placeholders = placeholdersCache[id]
    @Suppress("FoldInitializerAndIfToElvis")
    if (placeholders == null) {
        return null
    }
    // An empty cycle yields null and a single drawable is returned without advancing nextIndex.
    if (placeholders.placeholders.size <= 1) {
        return placeholders.placeholders.singleOrNull()
    }
    // E.g. three drawables with nextIndex 2: index is 2, nextIndex becomes 3 and wraps to 0.
    val index = placeholders.nextIndex % placeholders.placeholders.size
    placeholders.nextIndex = (placeholders.nextIndex + 1)
    if (placeholders.nextIndex >= placeholders.placeholders.size) {
        placeholders.nextIndex = 0
    }
    return placeholders.placeholders[index]
}

/**
 * Ids for which getDrawable returns null are skipped, so the array can be shorter than ids.
 */
fun createPlaceholder(context: Context, vararg ids: Int): DrawableCycle =
    DrawableCycle(ids.toList().mapNotNull(context::getDrawable).toTypedArray())
