/*
 * Two-argument Compose lambda over a SizeRecoResult and a CacheMap of callbacks. Variant 0 renders
 * ViewUtils.TextContent with the state and the action held in the CacheMap. Any other variant
 * renders a RippleButton whose content is a new variant-0 instance, wrapped by o0.h_2.d with a
 * fixed key.
 */
package app.sizepicker;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import app.cache.CacheMap;
import app.sizereco.SizeRecoResult;
import app.ui.composeslots.DispatchingAction;
import app.ui.compat.ViewUtils;
import app.ui.theme.RippleDefaults;
import kotlin.Unit;

public final class SizePickerContent implements Ti.e_2 {

  public final int variant;
  public final SizeRecoResult $state;
  public final CacheMap $callbacks;

  public SizePickerContent(SizeRecoResult sizeRecoResult, CacheMap sizePickerUiCallbacks, int variant) {
    this.variant = variant;
    $state = sizeRecoResult;
    $callbacks = sizePickerUiCallbacks;
  }

  @Override
  public final Object invoke(
      Object p1,
      Object p2) {
    switch (variant) {
      case 0: {
        m_2 composer = (m_2) p1;
        // When the low two bits of p2 equal 2 and composerImpl.z() returns true, Q() is called and
        // nothing is rendered. For example, p2 = 6 gives 6 & 3 = 2.
        if ((((Number) p2).intValue() & 3) == 2) {
          r_2 composerImpl = (r_2) composer;
          if (composerImpl.z()) {
            composerImpl.Q();
            return Unit.INSTANCE;
          }
        }
        // The CacheMap value must hold a DispatchingAction, or this cast throws
        // ClassCastException.
        DispatchingAction action = (DispatchingAction) $callbacks.value;
        ViewUtils.TextContent($state, null, action, composer, 0, 2);
        return Unit.INSTANCE;
      }
      default: {
        m_2 composer = (m_2) p1;
        if ((((Number) p2).intValue() & 3) == 2) {
          r_2 composerImpl = (r_2) composer;
          if (composerImpl.z()) {
            composerImpl.Q();
            return Unit.INSTANCE;
          }
        }
        CacheMap callbacks = $callbacks;
        RippleDefaults.RippleButton(false,
            o0.h_2.d(-772704332, new SizePickerContent($state, callbacks, 0), composer), composer, 48);
        return Unit.INSTANCE;
      }
    }
  }
}
