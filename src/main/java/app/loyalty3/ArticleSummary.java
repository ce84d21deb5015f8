package app.loyalty3;

import android.os.Parcelable;

public abstract class ArticleSummary implements Parcelable {

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract String getImageUrl();

    public abstract Integer getDiscountPercent();

    /**
     * isFeatured returns false unless a subclass overrides it.
     */
    public boolean isFeatured() {
        return false;
    }
}
