/*
 * Creates three composable lambdas once, at class load: defaultStyle wraps PrimaryButtonContent,
 * highlightStyle wraps the size prompt, and an unstored one wraps the icon preview.
 */
package app.dordalix;

import composable.ComposableLambda;

public abstract class SizeRecoStyles {
    public static final ComposableLambda defaultStyle = new ComposableLambda(false, 866134578, PrimaryButtonContent.INSTANCE);
    public static final ComposableLambda highlightStyle = new ComposableLambda(false, 1426506161, SizeRecoComposable.sizeContent);

    static {
        new ComposableLambda(false, -1916153329, SizeRecoComposable.previewContent);
    }
}
