/*
 * Pairs a colour state with an alpha state and compares by content, so two instances built from
 * equal states are equal.
 */
package app.ui.theme;

import androidx.compose.runtime.W_2;

public final class LuxRippleTheme {
    public final W_2 alpha;
    public final W_2 color;

    public LuxRippleTheme(W_2 color, W_2 alpha) {
        this.color = color;
        this.alpha = alpha;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof LuxRippleTheme)) {
                return false;
            }
            LuxRippleTheme luxRippleTheme = (LuxRippleTheme) other;
            if (!this.color.equals(luxRippleTheme.color) || !this.alpha.equals(luxRippleTheme.alpha)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the colour hash plus the alpha hash, which agrees with equals
        // because equals compares exactly these two fields.
        return this.alpha.hashCode() + (this.color.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LuxRippleTheme(color=" + this.color + ", alpha=" + this.alpha + ")";
    }
}
