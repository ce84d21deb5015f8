/*
 * Holds one shared ComposableLambda, created once at class load around
 * ComposableContentLambda.defaultIconOnly with its own integer key.
 */
package app.ui.compose;

import composable.ComposableLambda;

public abstract class DefaultLabelStyle {
    public static final ComposableLambda labelStyle;

    static {
        ComposableContentLambda wrapper = ComposableContentLambda.defaultIconOnly;
        labelStyle = new ComposableLambda(false, 1589767911, wrapper);
    }
}
