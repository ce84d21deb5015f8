/*
 * Builds a switch table indexed by the ordinals of LoyaltyPdpData.TurnOnPriority: TOP maps to 1,
 * HIGH to 2 and LOW to 3. Any priority not listed keeps 0, the default of the array.
 */
package pdp.listeners;

import de.fenrorel.lounge.loyalty.domain.model.LoyaltyPdpData;

public abstract class LoyaltyPriorityMapping {
	public static final int[] $SwitchMap$de$zalando$lounge$loyalty$domain$model$LoyaltyPdpData$TurnOnPriority;

	static {
		// The array is sized by values().length, so every ordinal has a slot and none of the
		// stores below can go out of bounds.
		int[] ordinals = new int[LoyaltyPdpData.TurnOnPriority.values().length];
		// If a constant is absent at run time, the NoSuchFieldError is caught and the slot stays 0
		// instead of failing class loading.
		try {
			ordinals[LoyaltyPdpData.TurnOnPriority.TOP.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[LoyaltyPdpData.TurnOnPriority.HIGH.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[LoyaltyPdpData.TurnOnPriority.LOW.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$de$zalando$lounge$loyalty$domain$model$LoyaltyPdpData$TurnOnPriority = ordinals;
	}
}
