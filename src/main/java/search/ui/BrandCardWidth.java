package search.ui;

public final class BrandCardWidth {
    public final float width;

    public BrandCardWidth(float width) {
        this.width = width;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrandCardWidth)) {
            return false;
        }
        BrandCardWidth brandCardWidth = (BrandCardWidth) obj;
        // Equality goes through m1.f_2.a, while hashCode hashes the raw float.
        return m1.f_2.a(this.width, brandCardWidth.width);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.width);
    }

    @Override
    public final String toString() {
        return w2.a_2.o("SuggestedBrandUiProperties(cardWidth=", m1.f_2.b(this.width), ")");
    }
}
