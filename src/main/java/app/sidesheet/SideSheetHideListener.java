/*
 * Clicking the bound view passes the stored target state to the sheet's w method and always
 * reports the click as handled by returning true.
 */
package app.sidesheet;

import listeners.DragListener;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetHideListener implements DragListener {
  public final SideSheetBehavior sheet;
  public final int targetState;

  public SideSheetHideListener(SideSheetBehavior sideSheetBehavior, int i) {
    this.sheet = sideSheetBehavior;
    this.targetState = i;
  }

  @Override // listeners.DragListener
  public final boolean onClick(View v) {
    this.sheet.w(this.targetState);
    return true;
  }
}
