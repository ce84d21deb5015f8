package loyalty.catalog.model;

/**
 * Immutable holder of a single boolean.
 */
public final class LoyaltyToggle {
    public final boolean flag;

    public LoyaltyToggle(boolean flag) {
        this.flag = flag;
    }
}
