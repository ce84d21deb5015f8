package search.ui;

/**
 * Calls SearchBar again with the arguments captured at construction; obj1 is ignored.
 */
public final class BrandCardContent implements Ti.e_2 {
    public final r0.q_2 textStyle;

    public final Ti.a_2 onAction;
    public final Ti.c_2 onBrandClick;
    public final Ti.c_2 onImageClick;
    public final Ti.c_2 onLabelClick;
    public final String brandName;
    public final boolean isFeatured;
    public final boolean isVisible;
    public final int flags;
    public final int paddingDp;

    public BrandCardContent(String brandName, Ti.c_2 onBrandClick, Ti.c_2 onLabelClick, r0.q_2 textStyle, Ti.c_2 onImageClick, Ti.a_2 onAction, boolean isFeatured, boolean isVisible, int paddingDp, int flags) {
        this.brandName = brandName;
        this.onBrandClick = onBrandClick;
        this.onLabelClick = onLabelClick;
        this.textStyle = textStyle;
        this.onImageClick = onImageClick;
        this.onAction = onAction;
        this.isFeatured = isFeatured;
        this.isVisible = isVisible;
        this.paddingDp = paddingDp;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;

        String brandName = this.brandName;
        Ti.c_2 onBrandClick = this.onBrandClick;
        Ti.c_2 onLabelClick = this.onLabelClick;
        r0.q_2 textStyle = this.textStyle;
        Ti.c_2 onImageClick = this.onImageClick;
        Ti.a_2 onAction = this.onAction;
        boolean isFeatured = this.isFeatured;
        boolean isVisible = this.isVisible;
        // The value stored as paddingDp is passed as the changed mask, with its lowest bit forced
        // on, not as a size.
        int changed = androidx.compose.runtime.b_2.B(this.paddingDp | 1);
        int flags = this.flags;
        // flags is passed through unchanged as the final argument.
        SearchBarKt.SearchBar(brandName, onBrandClick, onLabelClick, textStyle, onImageClick, onAction, isFeatured, isVisible, composer, changed, flags);
        return kotlin.v_2.a;
    }
}
