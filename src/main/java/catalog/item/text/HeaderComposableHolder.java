/*
 * Builds a single o0.c_2 once, when the class loads, from false, a fixed int and the shared
 * HeaderContentLambda.
 */
package catalog.item.text;

public abstract class HeaderComposableHolder {
    public static final o0.c_2 composableState;

    static {
        HeaderContentLambda lambda = HeaderContentLambda.INSTANCE;
        int hash = -941647816;
        composableState = new o0.c_2(false, hash, lambda);
    }
}
