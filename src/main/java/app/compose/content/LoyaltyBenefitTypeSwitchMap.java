/*
 * Builds a table from LoyaltyBenefitType ordinals to case numbers, mapping EARLY_ACCESS to 1 and
 * EXCLUSIVE to 2, so a switch can branch on a plain int.
 */
package app.compose.content;

import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType;

public abstract class LoyaltyBenefitTypeSwitchMap {
   public static final int[] $SwitchMap$de$zalando$lounge$loyalty$domain$model$LoyaltyBenefitType;

   static {
      int[] mapping = new int[LoyaltyBenefitType.values().length];
      // Each store is guarded, so a constant absent at run time leaves its slot 0 and does not
      // fail class initialization.
      try {
         mapping[LoyaltyBenefitType.EARLY_ACCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[LoyaltyBenefitType.EXCLUSIVE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$de$zalando$lounge$loyalty$domain$model$LoyaltyBenefitType = mapping;
   }
}
