// Stand-in for Compose material3's modal bottom sheet, its drag handle, icon button and divider
// under the names that the project's decompiled composables call them by (material.*). Each records
// a node in the composer stand-in r_2 (androidx.compose.runtime) and composes the content lambdas it
// is handed inside that node; a clickable node keeps its click lambda, so a run can invoke it. The
// sheet state is the served material3 SheetState. composition.StandInContent shows the nodes
// through the served UI (the sheet as a column in the view that hosts it).
package material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Lambdas
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measured
import androidx.compose.ui.layout.VerticalAlignmentLine

/** The sheet state of a modal bottom sheet. */
typealias ModalSheetState = SheetState

object SheetCallbacks {
    /** Confirms every change of the sheet's value. */
    @JvmField
    val confirmAny: (SheetValue) -> Boolean = { true }
}

/** The column that a sheet composes its content in: alignment and weight leave the modifier as it is. */
private object SheetColumn : ColumnScope {
    override fun Modifier.weight(weight: Float, fill: Boolean): Modifier = this
    override fun Modifier.align(alignment: Alignment.Horizontal): Modifier = this
    override fun Modifier.alignBy(alignmentLine: VerticalAlignmentLine): Modifier = this
    override fun Modifier.alignBy(alignmentLineBlock: (Measured) -> Int): Modifier = this
}

object ModalSheets {
    /** A sheet state remembered in the composition: hidden at first, with a partially expanded stop. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun rememberSheetState(changed: Int, defaults: Int, composer: m_2): SheetState {
        var state = composer.K()
        if (state === l_2.a) {
            state = SheetState(false, androidx.compose.ui.unit.Density(1f), SheetValue.Hidden, SheetCallbacks.confirmAny, false)
            composer.f0(state)
        }
        return state as SheetState
    }

    /**
     * ModalBottomSheet: dismiss request, modifier, sheet state, max width, shape, container and
     * content colours, tonal elevation, scrim colour, drag handle, window insets, properties and
     * content, then the composer and its flags. The node keeps the dismiss request.
     */
    @JvmStatic
    fun modalBottomSheet(
        onDismissRequest: (() -> Unit)?, modifier: Any?, sheetState: SheetState, sheetMaxWidth: Float, shape: Any?,
        containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        windowInsets: Any?, properties: Any?, content: Any, composer: m_2, changed: Int, defaults: Int,
    ) {
        val impl = composer as r_2
        val node = impl.open("ModalBottomSheet")
        node.props["onDismissRequest"] = onDismissRequest
        node.props["onClick"] = onDismissRequest
        node.props["modifier"] = modifier
        node.props["sheetState"] = sheetState
        node.props["shape"] = shape
        node.props["color"] = containerColor
        node.props["contentColor"] = contentColor
        try {
            if (dragHandle != null) Lambdas.content(dragHandle, null, composer, 0)
            Lambdas.content(content, SheetColumn, composer, 0)
        } finally {
            impl.close()
        }
    }
}

class SheetDefaults private constructor() {
    /** The drag handle: modifier, width, height, shape, colour, then the composer and its flags. */
    fun dragHandle(modifier: Any?, width: Float, height: Float, shape: Any?, color: Long, composer: m_2, changed: Int, defaults: Int) {
        val node = (composer as r_2).emit("DragHandle")
        node.props["modifier"] = modifier
        node.props["color"] = color
    }

    companion object {
        @JvmField
        val INSTANCE = SheetDefaults()
    }
}

object MaterialWidgets {
    /** IconButton: click, modifier, enabled, colours, content, then the composer and its flags. */
    @JvmStatic
    fun iconButton(onClick: (() -> Unit)?, modifier: Any?, enabled: Boolean, colors: Any?, content: Any?, composer: m_2, changed: Int, defaults: Int) {
        val impl = composer as r_2
        val node = impl.open("IconButton")
        node.props["onClick"] = onClick
        node.props["modifier"] = modifier
        node.props["enabled"] = (defaults and 4) != 0 || enabled
        try {
            if (content != null) Lambdas.content(content, null, composer, 0)
        } finally {
            impl.close()
        }
    }

    /** HorizontalDivider: modifier, thickness, colour, then the composer and its flags. */
    @JvmStatic
    fun divider(modifier: Any?, thickness: Float, color: Long, composer: m_2, changed: Int, defaults: Int) {
        val node = (composer as r_2).emit("Divider")
        node.props["modifier"] = modifier
        node.props["thickness"] = thickness
        node.props["color"] = color
    }
}
