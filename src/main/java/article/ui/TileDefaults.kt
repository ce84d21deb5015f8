package article.ui

/** The see-all tile's defaults: its size is the mini article tile's (packed, as dpSizeOf reads it). */
object TileDefaults {
    val size: Long
        get() = MiniArticleUiPropertiesDefaults.defaultImageSize
}
