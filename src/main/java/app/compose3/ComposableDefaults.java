/*
 * Holds one ComposableLambda over AuthRedirectActivity.defaultContent; the static block creates a
 * second, unstored one for secondaryContent.
 */
package app.compose3;

import compose.ComposableLambda;

public abstract class ComposableDefaults {
    public static final ComposableLambda defaultValue = new ComposableLambda(false, 1942960033,
            AuthRedirectActivity.defaultContent);

    static {
        new ComposableLambda(false, -1475611630, AuthRedirectActivity.secondaryContent);
    }
}
