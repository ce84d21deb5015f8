/*
 * Same shape as CartExperiments but a distinct type. One boolean flag drives equals, hashCode and
 * toString, and an instance never equals a CartExperiments holding the same value.
 */
package cart;

import androidx.compose.runtime.d0_2;

public final class KeepArticlesInCartExperiments {
    public final boolean isKeepArticlesInCartM1Enabled;

    public KeepArticlesInCartExperiments(boolean isKeepArticlesInCartM1Enabled) {
        this.isKeepArticlesInCartM1Enabled = isKeepArticlesInCartM1Enabled;
    }

    @Override public String toString() {
        return d0_2.o(new StringBuilder("KeepArticlesInCartExperiments(isKeepArticlesInCartM1Enabled="), this.isKeepArticlesInCartM1Enabled, ")");
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, consistent with equals
        // comparing only the flag.
        return Boolean.hashCode(this.isKeepArticlesInCartM1Enabled);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof KeepArticlesInCartExperiments)) {
            return false;
        }
        return this.isKeepArticlesInCartM1Enabled == ((KeepArticlesInCartExperiments)other).isKeepArticlesInCartM1Enabled;
    }
}
