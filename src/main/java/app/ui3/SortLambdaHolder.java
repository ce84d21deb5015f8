/*
 * Shares one ComposableLambda with a fixed key that wraps ButtonContent.rangeSliderContent.
 */
package app.ui3;

import composition.ComposableLambda;

public abstract class SortLambdaHolder {

    public static final ComposableLambda SortLambda = new ComposableLambda(false, 1435610170, ButtonContent.rangeSliderContent);
}
