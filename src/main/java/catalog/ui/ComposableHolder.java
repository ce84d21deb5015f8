/*
 * Holds one static `ComposableLambda`, created when the class loads, around `SheetLambda.first`,
 * the kind-0 renderer for error rows.
 */
package catalog.ui;

import lambdas.ComposableLambda;

public abstract class ComposableHolder {
    public static final ComposableLambda composable;

    static {
        SheetLambda sheetLambda = SheetLambda.first;
        composable = new ComposableLambda(false, -1171002555, sheetLambda);
    }

}
