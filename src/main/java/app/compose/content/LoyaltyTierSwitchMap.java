/*
 * Builds a table from LoyaltyTier ordinals to case numbers, mapping ONE to 1, TWO to 2, THREE to 3
 * and FOUR to 4. The array is sized by values().length, so every ordinal indexes it, and tiers
 * without an entry read as 0.
 */
package app.compose.content;

import de.fenrorel.lounge.loyalty.domain.model.LoyaltyTier;

public abstract class LoyaltyTierSwitchMap {
   public static final int[] $SwitchMap$de$zalando$lounge$loyalty$domain$model$LoyaltyTier;

   static {
      int[] mapping = new int[LoyaltyTier.values().length];
      try {
         mapping[LoyaltyTier.ONE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[LoyaltyTier.TWO.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[LoyaltyTier.THREE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[LoyaltyTier.FOUR.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$de$zalando$lounge$loyalty$domain$model$LoyaltyTier = mapping;
   }
}
