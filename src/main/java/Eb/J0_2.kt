// The project's spacing scale under its obfuscated name, as the decompiled composables read it
// (dp values in their compiled Float form), each taken from the spacing tokens by the role its
// callers give it: b the inner padding of a label, c the gap after a label or before an icon.
package Eb

import app.ui.compose.SpacingTokens

object J0_2 {
    @JvmField
    val b: Float = SpacingTokens.extraSmall.value

    @JvmField
    val c: Float = SpacingTokens.small.value
}
