package app.image

/**
 * The outcome of an image request: a [DrawableResponse] or a [FailureResponse].
 */
sealed interface ImageResult
