/*
 * Converts a Discount to and from an Android Parcel as two strings, prefix first and then value.
 * writeToParcel and CREATOR must use the same field order, or the two fields swap on a round trip.
 */
package de.fenrorel.lounge.solnomex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelDiscount {

  static final Parcelable.Creator<Discount> CREATOR = new Parcelable.Creator<Discount>() {
    @Override public Discount createFromParcel(Parcel parcel) {
      // Reads the fields in the order writeToParcel wrote them, so prefix comes first.
      java.lang.String prefix = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      java.lang.String value = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      Discount value_ = new Discount();
      value_.prefix = prefix;
      value_.value = value;
      return value_;
    }

    @Override public Discount[] newArray(int size) {
      return new Discount[size];
    }
  };

  private PaperParcelDiscount() {
  }

  static void writeToParcel(Discount value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.prefix, parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.value, parcel, flags);
  }
}
