/*
 * Stores a UniversalLink in a Parcel as two strings, fullUrl then appUrl, and rebuilds it with the
 * two-argument constructor in that same order.
 */
package de.fenrorel.lounge.solnomex.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelUniversalLink {

  @SuppressWarnings("WeakerAccess")
  static final Parcelable.Creator<UniversalLink> CREATOR = new Parcelable.Creator<UniversalLink>() {
    @Override
    public UniversalLink createFromParcel(Parcel source) {
      // Both values are strings, so swapping the read or write order raises no error but silently
      // exchanges fullUrl and appUrl.
      String fullUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String appUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new UniversalLink(fullUrl, appUrl);
    }

    @Override
    public UniversalLink[] newArray(int size) {
      return new UniversalLink[size];
    }
  };

  static void writeToParcel(UniversalLink value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.fullUrl, dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.appUrl, dest, flags);
  }
}
