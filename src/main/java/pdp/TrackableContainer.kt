package pdp

/** A container of recommendation views that reports the articles its children show. */
interface TrackableContainer {
    fun trackVisibleArticles()
}
