/*
 * At class load, builds the ComposableLambda stored in composable, wrapping Quantizer.FIRST under
 * a fixed key with false as its first argument.
 */
package app.compose3;

import composable.ComposableLambda;

public abstract class ComposableCache {
    public static final ComposableLambda composable;

    static {
        Quantizer quantizer = Quantizer.FIRST;
        composable = new ComposableLambda(false, -1952143756, quantizer);
        PreviewFunction previewFunction = PreviewFunction.FIRST_PREVIEW;
        new ComposableLambda(false, 1231827404, previewFunction);
    }
}
