/*
 * Holds one static `ComposableLambda`, created when the class loads, around `SheetLambda.second`,
 * the kind-1 renderer for loading rows.
 */
package catalog.ui;

import lambdas.ComposableLambda;

public abstract class SecondaryComposableHolder {
    public static final ComposableLambda composable;

    static {
        SheetLambda sl = SheetLambda.second;
        composable = new ComposableLambda(false, 1778329628, sl);
    }

}
