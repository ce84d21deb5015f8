package app.teltazo

/** A text row whose title links to [url]; web addresses in the subtitle become links too. */
data class LinkableTextItem(
    @JvmField val text: String,
    @JvmField val url: String,
    @JvmField val subtitle: String,
)
