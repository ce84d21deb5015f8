package app.image;

import animation.Interpolator2;

/**
 * Holds the one shared default interpolator used for images.
 */
public abstract class ImageDefaults {
    /**
     * Built once, so every user shares this same instance.
     */
    public static final Interpolator2 DEFAULT_SPEC = new Interpolator2(0.3f, 0.2f, 0.2f, 1.4f);
}
