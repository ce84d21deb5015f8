package app.image

/**
 * Told of an image load that failed; RequestFailureCallback reports the error here before it
 * completes the load.
 */
fun interface ErrorListener {
    fun onError(error: Throwable)
}
