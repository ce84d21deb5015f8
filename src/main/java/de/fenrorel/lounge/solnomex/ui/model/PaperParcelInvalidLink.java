/*
 * Parcels an InvalidLink, which carries no data: nothing is written and CREATOR simply returns a
 * new instance.
 */
package de.fenrorel.lounge.solnomex.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperParcelInvalidLink {
  static final Parcelable.Creator<InvalidLink> CREATOR = new Parcelable.Creator<InvalidLink>() {
    @Override
    public InvalidLink createFromParcel(Parcel source) {
      return new InvalidLink();
    }

    @Override
    public InvalidLink[] newArray(int size) {
      return new InvalidLink[size];
    }
  };

  /**
   * The empty body means an InvalidLink adds nothing to the parcel.
   */
  static void writeToParcel(InvalidLink target, Parcel parcel, int flags) {
  }
}
