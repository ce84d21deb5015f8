// Stand-ins for foundation-layout's modifier elements that the decompiled composables construct by
// their class names (the row and column scopes' weight and align modifiers), which are internal to
// the served library: these functions make the served elements themselves.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import r0.q_2

private fun element(name: String, types: Array<Class<*>>, vararg args: Any): q_2 =
    q_2.of(
        Class.forName("androidx.compose.foundation.layout.$name").getConstructor(*types).newInstance(*args) as Modifier
    )

/** The weight of a child of a row or column; with fill it takes all of that room. */
fun LayoutWeightElement(weight: Float, fill: Boolean): q_2 =
    element("LayoutWeightElement", arrayOf(Float::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!), weight, fill)

/** Places a child of a column across the column's width. */
fun HorizontalAlignElement(alignment: Any): q_2 =
    element("HorizontalAlignElement", arrayOf(Alignment.Horizontal::class.java), alignment as Alignment.Horizontal)

/** Places a child of a row across the row's height. */
fun VerticalAlignElement(alignment: Any): q_2 =
    element("VerticalAlignElement", arrayOf(Alignment.Vertical::class.java), alignment as Alignment.Vertical)
