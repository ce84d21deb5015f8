/*
 * Immutable value holder for three packed long colors of a checkbox: border, background and check
 * mark. Equality, hashing and text output each read all three fields in the same order, so a new
 * color field must be added to all three methods.
 */
package app.ui.compose;

import androidx.compose.runtime.d0_2;
import graphics.ColorSupport;
import outline.OutlineHelpers;

public final class CheckboxColors {
    public final long borderColor;
    public final long backgroundColor;
    public final long checkColor;

    public CheckboxColors(long borderColor, long backgroundColor, long checkColor) {
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        this.checkColor = checkColor;
    }

    /**
     * Two instances are equal only when every color matches under ColorSupport.sameColor. A
     * non-CheckboxColors argument, including null, gives false.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CheckboxColors)) return false;
        CheckboxColors otherColors = (CheckboxColors) other;
        if (!ColorSupport.sameColor(this.borderColor, otherColors.borderColor)) return false;
        if (!ColorSupport.sameColor(this.backgroundColor, otherColors.backgroundColor)) return false;
        if (!ColorSupport.sameColor(this.checkColor, otherColors.checkColor)) return false;
        return true;
    }

    /**
     * Folds the colors in field order, starting from the border hash times 31 and adding the check
     * color's hash last.
     */
    public final int hashCode() {
        int result = ColorSupport.initMarker;
        long border = this.borderColor;
        int result2 = OutlineHelpers.hashStep(Long.hashCode(border) * 31, 31, this.backgroundColor);
        return Long.hashCode(this.checkColor) + result2;
    }

    /**
     * Each color is turned into text through ColorSupport.colorName before it is placed after its
     * field label.
     */
    public final String toString() {
        String borderStr = ColorSupport.colorName(this.borderColor);
        String bgStr = ColorSupport.colorName(this.backgroundColor);
        String checkStr = ColorSupport.colorName(this.checkColor);
        StringBuilder sb = new StringBuilder("CheckboxColors(borderColor=");
        sb.append(borderStr);
        sb.append(", backgroundColor=");
        sb.append(bgStr);
        sb.append(", checkColor=");
        return d0_2.m(sb, checkStr, ")");
    }
}
