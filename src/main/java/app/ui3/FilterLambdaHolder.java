/*
 * Shares two ComposableLambda instances, one wrapping ButtonContent.textButtonContent and one
 * wrapping secondaryTextButtonContent. Each is created once with its own fixed integer key.
 */
package app.ui3;

import composition.ComposableLambda;

public abstract class FilterLambdaHolder {

    public static final ComposableLambda LambdaPrimary = new ComposableLambda(false, -2109653358, ButtonContent.textButtonContent);
    public static final ComposableLambda LambdaSecondary = new ComposableLambda(false, 1164080393, ButtonContent.secondaryTextButtonContent);
}
