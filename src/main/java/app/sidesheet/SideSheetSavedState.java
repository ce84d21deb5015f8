/*
 * Saves the sheet's state value h into a parcel after the superclass's saved data and reads it
 * back in that same order.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import savedstate.CatalogFilterView;
import creators.IdleTopBarState;

public final class SideSheetSavedState extends CatalogFilterView {
  public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new IdleTopBarState(16);
  public final int state;

  public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
    super(parcel, classLoader);
    this.state = parcel.readInt();
  }

  @Override // savedstate.CatalogFilterView
  public final void writeToParcel(Parcel parcel, int flags) {
    super.writeToParcel(parcel, flags);
    parcel.writeInt(this.state);
  }

  public SideSheetSavedState(SideSheetBehavior sideSheetBehavior) {
    // Built from a live sheet with the empty super state, so only the int is carried.
    super(AbsSavedState.EMPTY_STATE);
    this.state = sideSheetBehavior.h;
  }
}
