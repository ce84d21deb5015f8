/*
 * Shares one ComposableLambda with a fixed key that wraps IconComposableLambda.INSTANCE, so it
 * draws the kind 0 icon.
 */
package app.ui3;

import composition.ComposableLambda;

public abstract class IconLambdaHolder {

    public static final ComposableLambda IconLambda = new ComposableLambda(false, 1596200752, IconComposableLambda.INSTANCE);
}
