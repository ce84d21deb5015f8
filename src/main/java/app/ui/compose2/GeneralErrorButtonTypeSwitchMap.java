/*
 * Maps the ordinal of GeneralErrorButtonType.Retry to case 1, and every other constant stays 0. If
 * Retry is missing, NoSuchFieldError is swallowed and the table stays all zeros.
 */
package app.ui.compose2;

import de.fenrorel.lounge.ui.compose.GeneralErrorButtonType;

public abstract class GeneralErrorButtonTypeSwitchMap {
  public static final int[] $SwitchMap$de$zalando$lounge$ui$compose$GeneralErrorButtonType;

  static {
    int[] lookup = new int[GeneralErrorButtonType.values().length];
    try {
      lookup[GeneralErrorButtonType.Retry.ordinal()] = 1;
    } catch (NoSuchFieldError unused) {
    }
    $SwitchMap$de$zalando$lounge$ui$compose$GeneralErrorButtonType = lookup;
  }
}
