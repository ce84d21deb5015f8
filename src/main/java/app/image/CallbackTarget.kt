package app.image

/**
 * Routes results to onSuccess (where the image came from, and its bitmap) or onFailure; both
 * callbacks receive nullable arguments.
 */
data class CallbackTarget(
  val onSuccess: Function2<de.fenrorel.lounge.image.ImageSource?, android.graphics.Bitmap?, Any?>,
  val onFailure: Function1<com.bumptech.glide.load.engine.GlideException?, Unit>
) : ImageTarget2
