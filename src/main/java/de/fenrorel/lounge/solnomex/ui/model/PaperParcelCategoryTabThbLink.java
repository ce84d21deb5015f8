/*
 * Parcels a CategoryTabThbLink by handing everything to its nested CategoryTabMetaDataViewModel,
 * which makes up the whole payload; CREATOR wraps the restored metadata in a new link.
 */
package de.fenrorel.lounge.solnomex.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;

final class PaperParcelCategoryTabThbLink {
  /**
   * A single adapter is shared by the reader and the writer for the nested metadata.
   */
  static final TypeAdapter<CategoryTabMetaDataViewModel> CATEGORY_TAB_META_DATA_VIEW_MODEL_PARCELABLE_ADAPTER = new ParcelableAdapter<CategoryTabMetaDataViewModel>(null);

  static final Parcelable.Creator<CategoryTabThbLink> CREATOR = new Parcelable.Creator<CategoryTabThbLink>() {
    @Override
    public CategoryTabThbLink createFromParcel(Parcel source) {
      // The link has no data of its own, so what is read here is exactly what the metadata adapter
      // writes in writeToParcel below.
      CategoryTabMetaDataViewModel categoryTabMetaDataViewModel = CATEGORY_TAB_META_DATA_VIEW_MODEL_PARCELABLE_ADAPTER.readFromParcel(source);
      return new CategoryTabThbLink(categoryTabMetaDataViewModel);
    }

    @Override
    public CategoryTabThbLink[] newArray(int size) {
      return new CategoryTabThbLink[size];
    }
  };

  static void writeToParcel(CategoryTabThbLink target, Parcel parcel, int flags) {
    CATEGORY_TAB_META_DATA_VIEW_MODEL_PARCELABLE_ADAPTER.writeToParcel(target.categoryTabMetaDataViewModel, parcel, flags);
  }
}
