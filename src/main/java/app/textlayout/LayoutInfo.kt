package app.textlayout

/**
 * The result of laying out a text: its lines and its size in pixels.
 */
class LayoutInfo(val lineCount: Int, val width: Int, val height: Int)
