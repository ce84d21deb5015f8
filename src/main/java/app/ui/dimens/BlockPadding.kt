package app.ui.dimens

import app.ui.compose.SpacingTokens

/** The vertical padding inside a home block's card, in dp (the compiled padding modifier takes plain floats). */
object BlockPadding {
    val top: Float = SpacingTokens.medium.value
    val bottom: Float = SpacingTokens.medium.value
}
