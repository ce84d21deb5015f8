/*
 * An immutable value object holding the eight packed long colors a button uses for its normal,
 * disabled and focused looks. equals compares every color pair through Brushes.colorEquals, and
 * hashCode folds the same eight values into one int. toString spells each color out through
 * Brushes.toColorString in field order.
 */
package app.ui.compose;

import androidx.compose.runtime.d0_2;
import graphics.Brushes;
import app.util3.HashUtils;
import tortemex.com.google.protobuf.N2_2;

public final class ButtonColors {
    public final long contentColor;
    public final long containerColor;
    public final long borderColor;
    public final long disabledContentColor;
    public final long disabledContainerColor;
    public final long disabledBorderColor;
    public final long focusedContainerColor;
    public final long focusedBorderColor;

    public ButtonColors(long contentColor, long containerColor, long borderColor, long disabledContentColor, long disabledContainerColor, long disabledBorderColor, long focusedContainerColor, long focusedBorderColor) {
        this.contentColor = contentColor;
        this.containerColor = containerColor;
        this.borderColor = borderColor;
        this.disabledContentColor = disabledContentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledBorderColor = disabledBorderColor;
        this.focusedContainerColor = focusedContainerColor;
        this.focusedBorderColor = focusedBorderColor;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity skips all eight comparisons.
        if (this == other) {
            return true;
        }
        // Null and every other type return false; the class is final, so no subclass instance can
        // reach the comparisons.
        if (!(other instanceof ButtonColors)) {
            return false;
        }
        ButtonColors buttonColors = (ButtonColors) other;
        // All eight fields must match, checked in declaration order, and the chain stops at the
        // first pair that differs.
        return Brushes.colorEquals(this.contentColor, buttonColors.contentColor) && Brushes.colorEquals(this.containerColor, buttonColors.containerColor) && Brushes.colorEquals(this.borderColor, buttonColors.borderColor) && Brushes.colorEquals(this.disabledContentColor, buttonColors.disabledContentColor) && Brushes.colorEquals(this.disabledContainerColor, buttonColors.disabledContainerColor) && Brushes.colorEquals(this.disabledBorderColor, buttonColors.disabledBorderColor) && Brushes.colorEquals(this.focusedContainerColor, buttonColors.focusedContainerColor) && Brushes.colorEquals(this.focusedBorderColor, buttonColors.focusedBorderColor);
    }

    @Override
    public final int hashCode() {
        int seed = Brushes.hashSeed;
        // The hash starts from contentColor's Long.hashCode times 31. It is fed through
        // HashUtils.combine with 31 and each next color from containerColor to
        // focusedContainerColor, and focusedBorderColor's hash is added last, outside the chain.
        // Long.hashCode xors the high 32 bits into the low 32, so a color whose high half is zero
        // hashes to its low half. A new or reordered field must change equals, this chain and
        // toString together.
        return Long.hashCode(this.focusedBorderColor) + HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(Long.hashCode(this.contentColor) * 31, 31, this.containerColor), 31, this.borderColor), 31, this.disabledContentColor), 31, this.disabledContainerColor), 31, this.disabledBorderColor), 31, this.focusedContainerColor);
    }

    @Override
    public final String toString() {
        String content = Brushes.toColorString(this.contentColor);
        String container = Brushes.toColorString(this.containerColor);
        String border = Brushes.toColorString(this.borderColor);
        String disabledContent = Brushes.toColorString(this.disabledContentColor);
        String disabledContainer = Brushes.toColorString(this.disabledContainerColor);
        String disabledBorder = Brushes.toColorString(this.disabledBorderColor);
        String focusedContainer = Brushes.toColorString(this.focusedContainerColor);
        String focusedBorder = Brushes.toColorString(this.focusedBorderColor);
        // Label and value strings alternate in field order, each label ending in '=', and the last
        // piece is the closing parenthesis.
        StringBuilder sb = N2_2.t("ButtonColors(contentColor=", content, ", containerColor=", container, ", borderColor=");
        N2_2.w(sb, border, ", disabledContentColor=", disabledContent, ", disabledContainerColor=");
        N2_2.w(sb, disabledContainer, ", disabledBorderColor=", disabledBorder, ", focusedContainerColor=");
        return d0_2.n(sb, focusedContainer, ", focusedBorderColor=", focusedBorder, ")");
    }
}
