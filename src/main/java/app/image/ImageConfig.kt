package app.image

/**
 * The image-loading feature settings (ImageLoadingFeature reads them from the feature config).
 */
interface ImageConfig {
    val isWebpEnabled: Boolean
}
