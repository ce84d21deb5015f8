package app.image

/**
 * Where a loaded image goes: an [ImageViewTarget] or a [CallbackTarget].
 */
interface ImageTarget2
