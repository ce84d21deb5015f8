package ui.video

/** Receives errors raised while playing a video. */
fun interface VideoErrorListener {
    /**
     * It has a single method, so a lambda or method reference can implement it.
     */
    fun onError(error: Throwable)
}
