package app.image

/**
 * Routes results to onSuccess or onFailure; both callbacks receive nullable arguments.
 */
data class CallbackTarget(
  val onSuccess: Function2<ImageRequest?, ImageSource2?, Unit>,
  val onFailure: Function1<GlideException2?, Unit>
) : ImageTarget2
