/*
 * Parcels a DescriptionViewModel as two strings, headline then description, and CREATOR reads them
 * back in that same order to rebuild the model.
 */
package de.fenrorel.lounge.pdp.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelDescriptionViewModel {
  @SuppressWarnings("all")
  static final Parcelable.Creator<DescriptionViewModel> CREATOR = new Parcelable.Creator<DescriptionViewModel>() {
    @Override
    public DescriptionViewModel createFromParcel(Parcel parcel) {
      // Read order must match writeToParcel; swapping the two writes would silently swap headline
      // and description on restore.
      String headline = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String description = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      return new DescriptionViewModel(headline, description);
    }

    @Override
    public DescriptionViewModel[] newArray(int size) {
      // Required by Parcelable.Creator for typed arrays; the slots start out null.
      return new DescriptionViewModel[size];
    }
  };

  static void writeToParcel(DescriptionViewModel value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.headline, parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.description, parcel, flags);
  }
}
