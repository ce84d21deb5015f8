/*
 * On each animation frame, computes a margin with Interpolation.lerp from the starting margin, the
 * animated fraction and 0. It hands that margin to the AppHelpers held by the sheet, which chooses
 * which side's margin to set, then requests layout.
 */
package app.sidesheet;

import helpers.AppHelpers;

import animation.Interpolation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetMarginAnimator implements ValueAnimator.AnimatorUpdateListener {
  public final SideSheetBehavior sheet;
  public final ViewGroup.MarginLayoutParams params;
  public final int startMargin;
  public final View view;

  public SideSheetMarginAnimator(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int i, View view) {
    this.sheet = sideSheetBehavior;
    this.params = marginLayoutParams;
    this.startMargin = i;
    this.view = view;
  }

  @Override // android.animation.ValueAnimator.AnimatorUpdateListener
  public final void onAnimationUpdate(ValueAnimator animation) {
    SideSheetBehavior sideSheetBehavior = this.sheet;
    AppHelpers appHelpers = sideSheetBehavior.a;
    float animatedFraction = animation.getAnimatedFraction();
    appHelpers.setChildMarginStart(this.params, Interpolation.lerp(this.startMargin, animatedFraction, 0));
    // Without this call the changed params would wait for some unrelated layout pass before taking
    // effect.
    this.view.requestLayout();
  }
}
