package search.ui;

/**
 * Maps a Boolean to a width; kind picks which of the two formulas applies.
 */
public final class BrandCardWidthMapper implements Ti.c_2 {
    public final float endWidth;

    public final float startWidth;

    public final int kind;

    public BrandCardWidthMapper(float startWidth, float endWidth, int kind) {
        this.kind = kind;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // obj must be a Boolean, otherwise the cast throws.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // true gives 0; for example totalWidth 300, start 20 and end 50 give 270 when
                // false.
                float elementWidth = booleanValue ? 0 : LayoutDimens.totalWidth + this.startWidth - this.endWidth;
                return new m1.f_2(elementWidth);
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                // true gives startWidth; false gives totalWidth + endWidth.
                float width = booleanValue2 ? this.startWidth : LayoutDimens.totalWidth + this.endWidth;
                return new m1.f_2(width);
        }
    }

}
