package factories

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.updatePaddingRelative
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toPersistentList

/** Builds the immutable lists and maps that UI models and flows hand on. */
object GroupFactory {
    /** An immutable list of the array's elements, in order. */
    @JvmStatic
    fun <T> of(elements: Array<out T>): ImmutableList<T> = elements.asList().toPersistentList()

    /** An immutable copy of [list]. */
    @JvmStatic
    fun <T> from(list: List<T>): ImmutableList<T> = list.toImmutableList()

    /** An immutable copy of [list]. */
    @JvmStatic
    fun <T> toImmutable(list: List<T>): ImmutableList<T> = list.toImmutableList()

    /** An immutable copy of [list]. */
    @JvmStatic
    fun <T> create(list: List<T>): ImmutableList<T> = list.toImmutableList()

    /** An immutable copy of [map]. */
    @JvmStatic
    fun <K, V> fromMap(map: Map<K, V>): ImmutableMap<K, V> = map.toImmutableMap()

    /** Runs [action] once [view] is laid out: at once if it already is, else after its next layout. */
    @JvmStatic
    fun doOnLayout(view: View, action: () -> Any?) = view.doOnLayout { action() }

    /**
     * Sets the padding of the sides that [keptSides] leaves out (bit 0 left, 1 top, 2 right,
     * 3 bottom) to the given values in that order; the kept sides stay. Bits 1 and 3 set the left
     * and right padding.
     */
    @JvmStatic
    fun applyInsetsPadding(view: View, first: Int, second: Int, keptSides: Int) {
        val given = intArrayOf(first, second).iterator()
        val current = intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        val padding = IntArray(4) { side ->
            if (keptSides and (1 shl side) != 0 || !given.hasNext()) current[side] else given.next()
        }
        view.setPadding(padding[0], padding[1], padding[2], padding[3])
    }

    /**
     * Sets the relative start and end padding of [view] to [start] and [end], except for the sides
     * that [keptSides] keeps (bit 0 start, bit 2 end).
     */
    @JvmStatic
    fun updateMarginsRelative(view: View, start: Int, end: Int, keptSides: Int) = view.updatePaddingRelative(
        start = if (keptSides and 1 != 0) view.paddingStart else start,
        end = if (keptSides and 4 != 0) view.paddingEnd else end,
    )

    /** Runs [action] once, just before [view] is next drawn. */
    @JvmStatic
    fun doOnPreDraw(view: View, action: () -> Any?) = view.doOnPreDraw { action() }

    /** Shows [view], or hides it so that it takes no room. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.isVisible = visible
    }

    /** Hands [result] under [requestKey] to whoever listens on [fragment]'s parent fragment manager. */
    @JvmStatic
    fun setFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) =
        fragment.parentFragmentManager.setFragmentResult(requestKey, result)
}
