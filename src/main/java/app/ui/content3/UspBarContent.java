/*
 * Kind 0 draws PromoBanner.AnimatedBanner from state and the value view.expanded holds at each
 * run. Other kinds build a new kind-0 instance over the same state and view, wrap it with h_2.d,
 * and pass it with fixed arguments to a_2.f. As a result, both levels show the same banner data.
 */
package app.ui.content3;

import app.compose3.PromoBanner;

import app.campaign.UspBarUiModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;

import de.fenrorel.lounge.solnomex.ui.view.UspBarView;

import kotlin.Unit;

import o0.h_2;

import y0.s_2;

// kind 0 renders the banner, any other kind wraps kind 0 in a surface.
public final class UspBarContent implements Ti.e_2 {
  public final int kind;
  public final UspBarUiModel state;
  public final UspBarView view;

  public UspBarContent(UspBarUiModel state, UspBarView view, int kind) {
    this.kind = kind;
    this.state = state;
    this.view = view;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (kind) {
      case 0:
        {
          Composer composer = (Composer) obj;
          r_2 composerImpl;
          // Q is called instead of drawing only when the low two bits of obj2 equal 2 and z
          // returns true. obj2 must be a Number.
          if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
            composerImpl.Q();
          } else {
            // expanded must hold a non-null Boolean, because unboxing a null here throws
            // NullPointerException.
            boolean booleanValue = (Boolean) view.expanded.getValue();
            PromoBanner.AnimatedBanner(state, booleanValue, composer, 0);
          }
          return Unit.a;
        }
      default:
        {
          Composer composer = (Composer) obj;
          r_2 composerImpl;
          if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
            composerImpl.Q();
          } else {
            // A new kind-0 instance is built on every draw, sharing this object's state and view
            // rather than copies of them.
            io.reactivex.exceptions.a_2.f(null, null, s_2.g, 0L, 0.0F, 0.0F,
                h_2.d(-1207941675, new UspBarContent(state, view, 0), composer), composer, 12583296, 123);
          }
          return Unit.a;
        }
    }
  }
}
