/*
 * Factory for MiniArticleUiProperties that swaps in defaults for the fields selected by bits of a
 * state mask.
 */
package article.ui;

import androidx.datastore.preferences.protobuf.x0_2;

import graphics.Brushes;

public final class MiniArticleUiPropertiesDefaults {

    public static final int defaultArticleNameVisible;
    public static final long defaultImageSize;

    // Bits of state select defaults: 1 image size, 2 hides the article name, 4 background color
    public static MiniArticleUiProperties create(
            int state,
            long imageSize,
            long backgroundColor
            ) {
        if ((state & 1) != 0) {
            imageSize = defaultImageSize;
        }

        // The name flag has no value argument; it is true unless bit 2 is set. For example, state
        // 6 hides the name and uses the default color, but keeps the given size.
        boolean articleNameDisplayed = (state & 2) == 0;
        if ((state & 4) != 0) {
            backgroundColor = Brushes.DEFAULT;
        }

        return new MiniArticleUiProperties(imageSize, backgroundColor, articleNameDisplayed);
    }

    static {
        defaultArticleNameVisible = 0;
        // The default image size is packed from 140 and 210 once, when the class loads.
        defaultImageSize = x0_2.b(140, 210);
    }
}
