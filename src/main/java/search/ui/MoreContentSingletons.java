/*
 * Builds one shared o0.c_2, vectorIcon, in the static initializer from false, a fixed integer and
 * the VectorIcon variant of ScreenContentLambda.
 */
package search.ui;

public abstract class MoreContentSingletons {
    public static final o0.c_2 vectorIcon;

    static {
        ScreenContentLambda vectorIconLambda = ScreenContentLambda.VectorIcon;
        vectorIcon = new o0.c_2(false, -194888107, vectorIconLambda);
        ScreenContentLambda categoryCardLambda = ScreenContentLambda.CategoryCardSample;
        new o0.c_2(false, 454890966, categoryCardLambda);
    }
}
