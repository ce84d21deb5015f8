/*
 * Two-argument Compose lambda over a SizeRecoResult and the SizeSelectionFragment. Variant 0
 * renders ViewUtils.TextContent for the state. Any other variant renders a RippleButton whose
 * content is a new variant-0 instance, wrapped by o0.h_2.d with a fixed key.
 */
package app.sizepicker;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import app.sizereco.SizeRecoResult;
import app.ui.composeslots.DispatchingAction;
import app.ui.compat.ViewUtils;
import app.ui.theme.RippleDefaults;
import com.google.android.gms.measurement.internal.C_2;
import kotlin.Unit;

public final class SizeSelectorContent implements Ti.e_2 {

  public final int variant;
  public final SizeRecoResult sizeState;
  /**
   * Holds the fragment passed as the second constructor argument; variant 0 hands it to
   * DispatchingAction.
   */
  public final SizeSelectionFragment cachePair;

  public SizeSelectorContent(SizeRecoResult sizeState, SizeSelectionFragment fragment, int i) {
      variant = i;
      this.sizeState = sizeState;
      cachePair = fragment;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
      Unit unit = Unit.INSTANCE;
      SizeSelectionFragment fragment = cachePair;
      switch (variant) {
          case 0: {
              m_2 composer = (m_2) obj;
              // If the low two bits of obj2 equal 2 and composerImpl.z() returns true, Q() is
              // called and the method returns without rendering. For example, obj2 = 2 qualifies,
              // while obj2 = 3 does not.
              if ((((Number) obj2).intValue() & 3) == 2) {
                  r_2 composerImpl = (r_2) composer;
                  if (composerImpl.z()) {
                      composerImpl.Q();
                      return unit;
                  }
              }
              SizeRecoResult state = sizeState;
              String s2 = state.selectedSize;
              C_2 logger = SizeSelectionFragment.logger;
              // When a size is selected, the action is DispatchingAction(fragment, 9, size). When
              // selectedSize is null, a tooling c_2(6) object is passed instead, so TextContent
              // always receives a non-null action.
              ViewUtils.TextContent(state, null,
                  s2 != null ? new DispatchingAction(fragment, 9, s2) : new androidx.compose.runtime.tooling.c_2(6),
                  composer, 0, 2);
              return unit;
          }
          default: {
              m_2 composer = (m_2) obj;
              if ((((Number) obj2).intValue() & 3) == 2) {
                  r_2 composerImpl = (r_2) composer;
                  if (composerImpl.z()) {
                      composerImpl.Q();
                      return unit;
                  }
              }
              RippleDefaults.RippleButton(false,
                  o0.h_2.d(-866634572, new SizeSelectorContent(sizeState, fragment, 0), composer), composer, 48);
              return unit;
          }
      }
  }

}
