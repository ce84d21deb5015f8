/*
 * Writes the title, campaign identifier and header image URL of a CatalogMetaData to a Parcel as
 * three strings, and reads them back in the same order into its constructor. Both sides must list
 * the fields identically.
 */
package de.fenrorel.lounge.catalog.ui;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelCatalogMetaData {

  @SuppressWarnings("unused")
  static void writeToParcel(CatalogMetaData value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTitle(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCampaignIdentifier(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHeaderImageUrl(), dest, flags);
  }

  @SuppressWarnings("unused")
  static final Parcelable.Creator<CatalogMetaData> CREATOR =
      new Parcelable.Creator<CatalogMetaData>() {
        @Override
        public CatalogMetaData createFromParcel(Parcel source) {
          // Read constructor properties
          String title;
          title = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String campaignIdentifier;
          campaignIdentifier = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String headerImageUrl;
          headerImageUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

          // All three constructor arguments are Strings, so getting the order wrong compiles and
          // swaps values instead of failing.
          return new CatalogMetaData(
              title,
              campaignIdentifier,
              headerImageUrl
          );
        }

        @Override
        public CatalogMetaData[] newArray(int size) {
          return new CatalogMetaData[size];
        }
      };
}
