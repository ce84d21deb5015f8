/*
 * An immutable value object holding five packed long colors: plain, pressed, disabled and focused
 * content plus a focused border. equals compares every pair through Brushes.colorEquals, and
 * hashCode mixes the same five values. toString prints them through Brushes.toColorString in field
 * order.
 */
package app.ui.compose;

import androidx.compose.runtime.d0_2;
import graphics.Brushes;
import app.util3.HashUtils;
import tortemex.com.google.protobuf.N2_2;

public final class TertiaryButtonColors {
    public final long contentColor;
    public final long pressedContentColor;
    public final long disabledContentColor;
    public final long focusedContentColor;
    public final long focusedBorderColor;

    public TertiaryButtonColors(long contentColor, long pressedContentColor, long disabledContentColor, long focusedContentColor, long focusedBorderColor) {
        this.contentColor = contentColor;
        this.pressedContentColor = pressedContentColor;
        this.disabledContentColor = disabledContentColor;
        this.focusedContentColor = focusedContentColor;
        this.focusedBorderColor = focusedBorderColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TertiaryButtonColors)) {
            return false;
        }
        TertiaryButtonColors tertiaryButtonColors = (TertiaryButtonColors) other;
        // The five comparisons run in declaration order and stop at the first mismatch; null and
        // other types were rejected above.
        return Brushes.colorEquals(this.contentColor, tertiaryButtonColors.contentColor) && Brushes.colorEquals(this.pressedContentColor, tertiaryButtonColors.pressedContentColor) && Brushes.colorEquals(this.disabledContentColor, tertiaryButtonColors.disabledContentColor) && Brushes.colorEquals(this.focusedContentColor, tertiaryButtonColors.focusedContentColor) && Brushes.colorEquals(this.focusedBorderColor, tertiaryButtonColors.focusedBorderColor);
    }

    @Override
    public final int hashCode() {
        int seed = Brushes.hashSeed;
        // contentColor's Long.hashCode times 31 seeds the chain, and pressed, disabled and focused
        // content are folded in through HashUtils.combine with 31. focusedBorderColor's hash is
        // added at the end. A new field must join equals, this chain and toString together.
        return Long.hashCode(this.focusedBorderColor) + HashUtils.combine(HashUtils.combine(HashUtils.combine(Long.hashCode(this.contentColor) * 31, 31, this.pressedContentColor), 31, this.disabledContentColor), 31, this.focusedContentColor);
    }

    @Override
    public final String toString() {
        String content = Brushes.toColorString(this.contentColor);
        String pressedContent = Brushes.toColorString(this.pressedContentColor);
        String disabledContent = Brushes.toColorString(this.disabledContentColor);
        String focusedContent = Brushes.toColorString(this.focusedContentColor);
        String focusedBorder = Brushes.toColorString(this.focusedBorderColor);
        // Label and value strings alternate in field order, ending with the closing parenthesis.
        StringBuilder sb = N2_2.t("TertiaryButtonColors(contentColor=", content, ", pressedContentColor=", pressedContent, ", disabledContentColor=");
        N2_2.w(sb, disabledContent, ", focusedContentColor=", focusedContent, ", focusedBorderColor=");
        return d0_2.m(sb, focusedBorder, ")");
    }
}
