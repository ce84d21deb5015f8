package app.image

/**
 * Told of an image load that failed: records it as an "image_load" span of the image loader's
 * tracer, from the load's start ([startMicros]) with the error's attributes and the image's
 * [tag] (its URL).
 */
class ImageRequestCallback(
    private val dependencies: ImageLoaderDependencies,
    private val startMicros: Long,
    private val tag: String?,
) : ErrorListener {

    override fun onError(error: Throwable) {
        val span = dependencies.tracer.buildSpan("image_load", false).withTimestamp(startMicros).start()
        dependencies.tagger.addErrorAttributes(span, error)
        tag?.let { span.putString("image.url", it) }
        span.send()
    }
}
