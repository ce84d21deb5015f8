package attributes

/** The margins and insets of a FlowToolbar's content, in pixels, as its styled attributes give them. */
data class ToolbarLayoutAttributes(
    val contentMarginTop: Int,
    val contentMarginBottom: Int,
    val wrappedContentMarginTop: Int,
    val wrappedContentMarginBottom: Int,
    val contentInsetStart: Int,
    val contentInsetStartWithNavigation: Int,
    val contentInsetEnd: Int,
    val contentInsetEndWithActions: Int,
)
