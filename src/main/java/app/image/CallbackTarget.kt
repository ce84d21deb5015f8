package app.image

/**
 * Routes results to onSuccess or onFailure; both callbacks receive nullable arguments.
 */
data class CallbackTarget(
  val onSuccess: Function2<ImageRequest?, ImageSource2?, Unit>,
  val onFailure: Function1<com.bumptech.glide.load.engine.GlideException?, Unit>
) : ImageTarget2
