/*
 * Wraps two singleton composable bodies in ComposableLambda objects when the class loads, but
 * keeps only the first one, as primaryColors.
 */
package article.ui;

import composable.ComposableLambda;

public abstract class ArticleUiDefaults {

    public static final ComposableLambda primaryColors;

    static {
        PrimaryDarkButton primaryDarkButton = PrimaryDarkButton.INSTANCE;
        primaryColors = new ComposableLambda(false, 1366438344, primaryDarkButton);
        PreviewContent previewContent = PreviewContent.INSTANCE;
        new ComposableLambda(false, -1068235463, previewContent);
    }
}
