/*
 * Immutable value holder for five packed long colors of a radio button: border, text label, error
 * label, background and dot. equals, hashCode and toString each walk the five fields in the same
 * order, so adding a color means updating all three methods.
 */
package app.ui.compose;

import androidx.compose.runtime.d0_2;
import graphics.ColorSupport;
import tortemex.com.google.protobuf.N2_2;
import outline.OutlineHelpers;

public final class RadioButtonColors {
    public final long borderColor;
    public final long textLabelColor;
    public final long errorLabelColor;
    public final long backgroundColor;
    public final long dotColor;

    public RadioButtonColors(long borderColor, long textLabelColor, long errorLabelColor, long backgroundColor, long dotColor) {
        this.borderColor = borderColor;
        this.textLabelColor = textLabelColor;
        this.errorLabelColor = errorLabelColor;
        this.backgroundColor = backgroundColor;
        this.dotColor = dotColor;
    }

    /**
     * Returns true for the same reference and false for null or another type. Otherwise it
     * requires all five colors to match under ColorSupport.sameColor, stopping at the first
     * mismatch.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RadioButtonColors)) return false;
        RadioButtonColors otherColors = (RadioButtonColors) other;
        if (!ColorSupport.sameColor(this.borderColor, otherColors.borderColor)) return false;
        if (!ColorSupport.sameColor(this.textLabelColor, otherColors.textLabelColor)) return false;
        if (!ColorSupport.sameColor(this.errorLabelColor, otherColors.errorLabelColor)) return false;
        if (!ColorSupport.sameColor(this.backgroundColor, otherColors.backgroundColor)) return false;
        if (!ColorSupport.sameColor(this.dotColor, otherColors.dotColor)) return false;
        return true;
    }

    /**
     * Chains OutlineHelpers.hashStep with multiplier 31 through text label, error label and
     * background. The chain is seeded with the border hash times 31, and the dot hash is added
     * last.
     */
    public final int hashCode() {
        int result = ColorSupport.initMarker;
        long border = this.borderColor;
        int result2 = OutlineHelpers.hashStep(Long.hashCode(border) * 31, 31, this.textLabelColor);
        int result3 = OutlineHelpers.hashStep(result2, 31, this.errorLabelColor);
        int result4 = OutlineHelpers.hashStep(result3, 31, this.backgroundColor);
        return Long.hashCode(this.dotColor) + result4;
    }

    public final String toString() {
        String border = ColorSupport.colorName(this.borderColor);
        String text = ColorSupport.colorName(this.textLabelColor);
        String error = ColorSupport.colorName(this.errorLabelColor);
        String bg = ColorSupport.colorName(this.backgroundColor);
        String dot = ColorSupport.colorName(this.dotColor);
        StringBuilder sb = new StringBuilder("RadioButtonColors(borderColor=");
        sb.append(border);
        sb.append(", textLabelColor=");
        sb.append(text);
        sb.append(", errorLabelColor=");
        // The remaining labels and color strings are passed in output order to N2_2.w and then to
        // d0_2.m, whose return value is the final string.
        N2_2.w(sb, error, ", backgroundColor=", bg, ", dotColor=");
        return d0_2.m(sb, dot, ")");
    }
}
