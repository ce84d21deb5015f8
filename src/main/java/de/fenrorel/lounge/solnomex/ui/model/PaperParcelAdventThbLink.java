/*
 * Parcels an AdventThbLink as its single url string: writeToParcel writes it and CREATOR reads it
 * back into the constructor.
 */
package de.fenrorel.lounge.solnomex.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import static paperparcel.internal.StaticAdapters.STRING_ADAPTER;

final class PaperParcelAdventThbLink {
  static final Parcelable.Creator<AdventThbLink> CREATOR = new Parcelable.Creator<AdventThbLink>() {
    @Override
    public AdventThbLink createFromParcel(Parcel source) {
      String url = STRING_ADAPTER.readFromParcel(source);
      return new AdventThbLink(url);
    }

    @Override
    public AdventThbLink[] newArray(int size) {
      return new AdventThbLink[size];
    }
  };

  static void writeToParcel(AdventThbLink target, Parcel parcel, int flags) {
    // This single write is the whole wire format, so CREATOR must read exactly one string in turn.
    STRING_ADAPTER.writeToParcel(target.url, parcel, flags);
  }
}
