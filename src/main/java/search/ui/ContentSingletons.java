/*
 * Builds two shared o0.c_2 values once in the static initializer. Each comes from false, a fixed
 * integer and one ScreenContentLambda constant: TitleText for titleText and IconContent for
 * iconContent.
 */
package search.ui;

public abstract class ContentSingletons {
    public static final o0.c_2 titleText;
    public static final o0.c_2 iconContent;

    static {
        ScreenContentLambda titleLambda = ScreenContentLambda.TitleText;
        titleText = new o0.c_2(false, 1169588107, titleLambda);
        ScreenContentLambda iconLambda = ScreenContentLambda.IconContent;
        iconContent = new o0.c_2(false, -1150384304, iconLambda);
        ScreenContentLambda searchBarLambda = ScreenContentLambda.SearchBarSample;
        new o0.c_2(false, -369871764, searchBarLambda);
    }
}
