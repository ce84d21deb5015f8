/*
 * Tells whether a plus benefit is an active early-access benefit.
 */
package de.fenrorel.lounge.solnomex.data.model;

public final class EarlyAccessBenefitChecker {
    public static boolean isEarlyAccessActive(PlusBenefitResponse benefit) {
        // A null benefit compares null to EARLY_ACCESS, which is false, so getState is never
        // called on null.
        return (benefit != null ? benefit.getType() : null) == PlusBenefitResponse.Type.EARLY_ACCESS && benefit.getState() == PlusBenefitResponse.State.ACTIVE;
    }
}
