package banners

/** An information row of a list: a [title], its [text] and the page ([url]) that tells more. */
data class InfoBanner(
    val title: String,
    val text: String,
    val url: String?,
)
