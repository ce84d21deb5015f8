/*
 * Decorates innerTextField by passing it to F0_2.a.b together with value, enabled,
 * interactionSource, the three slot contents, colors, the d_2.d(2, 16) padding and a
 * TextFieldContainer. shape and fieldDefaults reach only the container.
 */
package app.ui.compose

import compose.sheet.internal.N1_2

class TextFieldDecorator(
    private val value: String,
    private val enabled: Boolean,
    private val interactionSource: G.l_2,
    private val leadingContent: o0.c_2,
    private val trailingContent: o0.c_2,
    private val placeholderContent: o0.c_2,
    private val colors: N1_2,
    private val shape: y0.M_2,
    private val fieldDefaults: FieldDefaults,
) : ((androidx.compose.runtime.m_2, Int) -> Unit, androidx.compose.runtime.m_2, Int) -> Unit {
    override operator fun invoke(
        innerTextField: (androidx.compose.runtime.m_2, Int) -> Unit,
        composer: androidx.compose.runtime.m_2,
        changed: Int,
    ) {
        var dirty = changed
        // When changed and 6 is 0, h(innerTextField) adds 4 or 2. Only a dirty of 18 after masking
        // with 0x13 lets z() route to Q().
        if ((dirty and 6) == 0) {
            dirty = dirty or if ((composer as androidx.compose.runtime.r_2).h(innerTextField)) 4 else 2
        }
        if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.r_2).z()) {
            (composer as androidx.compose.runtime.r_2).Q()
        } else {
            val contentPadding = androidx.compose.foundation.layout.d_2.d(2, 16)
            val container = o0.h_2.d(
                176099311,
                TextFieldContainer(enabled, interactionSource, colors, shape, fieldDefaults),
                composer,
            )
            // The last argument keeps dirty bits 2, 4 and 8, shifted into 0x70, and adds 0x6c00.
            // Dirty 20 gives 0x6c20 and dirty 18 gives 0x6c10.
            compose.sheet.internal.F0_2.a.b(
                value,
                innerTextField,
                enabled,
                interactionSource,
                leadingContent,
                trailingContent,
                placeholderContent,
                colors,
                contentPadding,
                container,
                composer,
                dirty shl 3 and 0x70 or 0x6c00,
            )
        }
    }
}
