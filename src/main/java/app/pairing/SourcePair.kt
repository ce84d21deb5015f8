package app.pairing

import app.streams.ValueStream
import app.textlayout.LayoutInfo

/**
 * A text and the layout that was made from it.
 */
data class SourcePair(val source: ValueStream, val layout: LayoutInfo)
