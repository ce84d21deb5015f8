/*
 * Captures every argument of one c_2.l call so the call can be replayed later. invoke takes a
 * Composer and an Integer, ORs 1 into the stored changed value and passes it through b_2.B. It
 * then forwards the other fields unchanged in constructor order, with the composer inserted before
 * the two int arguments.
 */
package app.ui.compose2;

import androidx.compose.foundation.layout.u0_2;
import androidx.compose.runtime.Composer;

import de.fenrorel.lounge.ui.compose.ToolbarNavigationIcon;

import compose.sheet.internal.b2_2;

import kotlin.Unit;

import r0.q_2;

public final class ToolbarComposable implements Ti.e_2 {

  public final q_2 modifier;
  public final String title;
  public final boolean shouldUseCustomNestedScrolling;
  public final b2_2 shadowElevation;
  public final Ti.a_2 onNavigationClick;
  public final ToolbarNavigationIcon navigationIcon;
  public final u0_2 paddingHorizontal;
  /**
   * Passed to c_2.l as the second-to-last argument, after bit 0 has been set and b_2.B applied,
   * never in its stored form.
   */
  public final int changed;
  /**
   * Passed through as the last argument to c_2.l without change.
   */
  public final int defaults;

  public ToolbarComposable(q_2 modifier, String title, boolean shouldUseCustomNestedScrolling, b2_2 shadowElevation, Ti.a_2 onNavigationClick, ToolbarNavigationIcon navigationIcon, u0_2 paddingHorizontal, int changed, int defaults) {
    this.modifier = modifier;
    this.title = title;
    this.shouldUseCustomNestedScrolling = shouldUseCustomNestedScrolling;
    this.shadowElevation = shadowElevation;
    this.onNavigationClick = onNavigationClick;
    this.navigationIcon = navigationIcon;
    this.paddingHorizontal = paddingHorizontal;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object obj, Object num) {
    Composer composer = (Composer) obj;
    ((Integer) num).getClass();
    // For example, changed = 6 gives 6 | 1 = 7 before b_2.B is applied.
    int updatedChanged = androidx.compose.runtime.b_2.B(changed | 1);
    u0_2 paddingHorizontal = this.paddingHorizontal;
    int defaults = this.defaults;
    com.bumptech.glide.c_2.l(modifier, title, this.shouldUseCustomNestedScrolling, shadowElevation, onNavigationClick, navigationIcon, paddingHorizontal, composer, updatedChanged, defaults);
    return Unit.a;
  }
}
