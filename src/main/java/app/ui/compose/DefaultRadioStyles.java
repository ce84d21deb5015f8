/*
 * Builds two ComposableLambda wrappers at class load, each with a distinct integer key. Only the
 * iconWithTitlePadded wrapper is exposed through a static field.
 */
package app.ui.compose;

import composable.ComposableLambda;

public abstract class DefaultRadioStyles {
    public static final ComposableLambda iconWithTitlePaddedLambda;

    static {
        ComposableContentLambda wrapper1 = ComposableContentLambda.iconWithTitlePadded;
        iconWithTitlePaddedLambda = new ComposableLambda(false, -1746965194, wrapper1);

        ComposableContentLambda wrapper2 = ComposableContentLambda.termsAndConditionsAlert;
        new ComposableLambda(false, -2086816087, wrapper2);
    }
}
