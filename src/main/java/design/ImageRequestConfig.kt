package design

/**
 * The callback an image load runs once its picture shows, by kind; kind 27 (the product video's
 * thumbnail) has nothing more to do then.
 */
class ImageRequestConfig(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
