/*
 * Value object holding one experiment flag. equals, hashCode and toString all derive from that
 * single boolean, so two instances with the same flag are equal and hash alike.
 */
package cart;

import androidx.compose.runtime.d0_2;

public final class CartExperiments {
    public final boolean isKeepArticlesInCartM1Enabled;

    public CartExperiments(boolean isKeepArticlesInCartM1Enabled) {
        this.isKeepArticlesInCartM1Enabled = isKeepArticlesInCartM1Enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CartExperiments)) {
            return false;
        } else {
            CartExperiments that = (CartExperiments) other;
            return this.isKeepArticlesInCartM1Enabled == that.isKeepArticlesInCartM1Enabled;
        }
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isKeepArticlesInCartM1Enabled);
    }

    @Override
    public String toString() {
        return d0_2.o(new StringBuilder("CartExperiments(isKeepArticlesInCartM1Enabled="), this.isKeepArticlesInCartM1Enabled, ")");
    }
}
