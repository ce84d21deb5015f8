/*
 * Builds two shared ComposableLambda instances when the class loads. primaryLambda wraps
 * Quantizer.THIRD and secondaryLambda wraps Quantizer.SECOND, each under its own fixed key.
 */
package app.compose3;

import composable.ComposableLambda;

public abstract class ComposableCaches {
    public static final ComposableLambda primaryLambda;
    public static final ComposableLambda secondaryLambda;

    static {
        Quantizer quantizer = Quantizer.THIRD;
        primaryLambda = new ComposableLambda(false, 988659320, quantizer);
        Quantizer quantizer2 = Quantizer.SECOND;
        secondaryLambda = new ComposableLambda(false, -419840607, quantizer2);
    }

}
