/*
 * Two shared callbacks that take a Composer and a Number, selected by kind. Kind 0 draws
 * SingleFactory.Content with 0, 1 and a null last argument. Any other kind calls d_2.g with a
 * fixed integer and 0. Both branches skip drawing under the same condition.
 */
package app.ui.compose2;

import app.ui.widgets.SingleFactory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;

import kotlin.Unit;

public final class StaticComposableLambda implements Ti.e_2 {
  public static final StaticComposableLambda FIRST_LAMBDA = new StaticComposableLambda(0);
  public static final StaticComposableLambda SECOND_LAMBDA = new StaticComposableLambda(1);

  /**
   * The shared instances use only 0 and 1, and any value other than 0 takes the default branch.
   */
  public final int kind;

  public StaticComposableLambda(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object fromUI, Object isHardwareBack) {
    switch (kind) {
      case 0:
        {
          Composer composer = (Composer) fromUI;
          r_2 composerImpl;
          // Q is called instead of drawing only when the second argument's low two bits equal 2
          // and z returns true. For example, 6 & 3 = 2 skips if z agrees, while 3 & 3 = 3 always
          // draws.
          if ((((Number) isHardwareBack).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
            composerImpl.Q();
          } else {
            SingleFactory.Content(0, 1, composer, null);
          }
          return Unit.a;
        }
      default:
        {
          Composer composer = (Composer) fromUI;
          r_2 composerImpl;
          // Same skip test as kind 0, so both callbacks respond to the second argument
          // identically.
          if ((((Number) isHardwareBack).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
            composerImpl.Q();
          } else {
            com.bumptech.glide.d_2.g(2131231404, 0, composer);
          }
          return Unit.a;
        }
    }
  }
}
