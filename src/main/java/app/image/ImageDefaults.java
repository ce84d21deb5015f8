package app.image;

import androidx.compose.animation.core.CubicBezierEasing;

/**
 * Holds the one shared default interpolator used for images, and their default filter quality.
 */
public abstract class ImageDefaults {
    /**
     * Built once, so every user shares this same instance.
     */
    public static final CubicBezierEasing DEFAULT_SPEC = new CubicBezierEasing(0.3f, 0.2f, 0.2f, 1.0f);

    /**
     * The filter quality that images are drawn with: Compose's FilterQuality.Low, its default.
     */
    public static final int filterQuality = 1;
}
