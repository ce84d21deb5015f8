/*
 * Holds one experiment flag, isTrackingImprovementEnabled. Equality, hash code and toString depend
 * only on that flag, so two instances built with the same boolean are equal and hash alike.
 */
package app.experiments;

import androidx.compose.runtime.d0_2;

public final class OrderExperiments {
    public final boolean isTrackingImprovementEnabled;

    public OrderExperiments(boolean isTrackingImprovementEnabled) {
        this.isTrackingImprovementEnabled = isTrackingImprovementEnabled;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(object instanceof OrderExperiments)) {
            return false;
        }
        OrderExperiments orderExperiments = (OrderExperiments)object;
        return this.isTrackingImprovementEnabled == orderExperiments.isTrackingImprovementEnabled;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isTrackingImprovementEnabled);
    }

    @Override
    public String toString() {
        return d0_2.o(new StringBuilder("OrderExperiments(isTrackingImprovementEnabled="), this.isTrackingImprovementEnabled, ")");
    }
}
