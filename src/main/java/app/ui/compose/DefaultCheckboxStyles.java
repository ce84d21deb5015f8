/*
 * Holds one shared ComposableLambda, built once at class load around
 * ComposableContentLambda.iconWithTitle with a fixed integer key.
 */
package app.ui.compose;

import composable.ComposableLambda;

public abstract class DefaultCheckboxStyles {
    public static final ComposableLambda iconWithTitleLambda;

    static {
        ComposableContentLambda wrapper = ComposableContentLambda.iconWithTitle;
        iconWithTitleLambda = new ComposableLambda(false, -1012443820, wrapper);
    }
}
