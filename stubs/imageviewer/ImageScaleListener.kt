// Stand-in for the image viewer's scale listener: the zoom state it reports to, the bitmap shown
// and the photo view showing it.
package imageviewer

interface ImageScaleListener {
    val state: Any?
    val bitmap: Any?
    val photoView: Any?
}
