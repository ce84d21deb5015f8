package app.textlayout

import app.pairing.SourcePair

/**
 * Ties a controller to the layout of its current text, with the options it was laid out with and
 * the text it was made from.
 */
class LayoutBinding(
    val controller: LayoutController,
    val layout: LayoutInfo,
    val options: LayoutOptions,
    val source: SourcePair,
)
