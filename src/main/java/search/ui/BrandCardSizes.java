package search.ui;

public abstract class BrandCardSizes {
    public static final BrandCardWidth maxCardWidth;
    public static final BrandCardWidth minCardWidth;

    static {
        // The minimum is 140; the maximum is unbounded through positive infinity.
        minCardWidth = new BrandCardWidth(140);
        maxCardWidth = new BrandCardWidth(Float.POSITIVE_INFINITY);
    }
}
