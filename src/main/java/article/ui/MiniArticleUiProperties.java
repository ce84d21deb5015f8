/*
 * Immutable settings for a small article tile: a packed image size, a packed background color and
 * whether the article name shows. equals, hashCode and toString all cover the three fields. The
 * size and the name flag compare as plain values, while the color compares through
 * Brushes.areEqual.
 */
package article.ui;

import graphics.Brushes;

import tortemex.com.google.protobuf.N2_2;

import unit.PackedSize;

public final class MiniArticleUiProperties {

    public final long imageSize;
    public final long backgroundColor;

    public final boolean articleNameDisplayed;

    public MiniArticleUiProperties(
            long imageSize,
            long backgroundColor,
            boolean articleNameDisplayed) {
        this.imageSize = imageSize;
        this.articleNameDisplayed = articleNameDisplayed;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof MiniArticleUiProperties) {
                MiniArticleUiProperties articleProductProperties = (MiniArticleUiProperties) object;
                long l = this.imageSize;
                long articleImageSize = articleProductProperties.imageSize;
                // Image sizes must match exactly; the packed long is compared directly, with no
                // helper.
                if (l != articleImageSize) {
                    return false;
                }

                // Only when the name flag also matches does the color comparison decide the
                // result.
                if (articleNameDisplayed == articleProductProperties.articleNameDisplayed) {
                    long firstBackgroundColor = this.backgroundColor;
                    long secondBackgroundColor = articleProductProperties.backgroundColor;
                        if (Brushes.areEqual(firstBackgroundColor, secondBackgroundColor)) {
                            return true;
                        }
                }
                return false;
            }
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        // The hash starts from 31 times the size hash, folds in the name flag through N2_2.d and
        // then adds the color hash, so every field that equals compares feeds into it.
        return Long.hashCode(backgroundColor)
                + N2_2.d(Long.hashCode(imageSize) * 31, 31, articleNameDisplayed);
    }

    @Override
    public final String toString() {
        // Size and color are rendered through their own describe helpers rather than as raw longs,
        // and they are listed as imageSize, articleNameDisplayed, backgroundColor.
        String imageSizeStr = PackedSize.describe(imageSize);
        String backgroundColorStr = Brushes.describe(backgroundColor);
        return "MiniArticleUiProperties(imageSize=" + imageSizeStr + ", articleNameDisplayed=" + articleNameDisplayed + ", backgroundColor=" + backgroundColorStr + ")";
    }
}
