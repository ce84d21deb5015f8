/*
 * Writes and restores a CategoryTabMetaDataViewModel as three strings, name, tag and id, followed
 * by a nested ThbBlockViewModel. CREATOR reads them in that same order and passes all four to the
 * constructor, so the object is rebuilt without assigning fields directly.
 */
package de.fenrorel.lounge.solnomex.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;

import static paperparcel.internal.StaticAdapters.STRING_ADAPTER;

final class PaperParcelCategoryTabMetaDataViewModel {
  static final TypeAdapter<ThbBlockViewModel> THB_BLOCK_VIEW_MODEL_PARCELABLE_ADAPTER = new ParcelableAdapter<ThbBlockViewModel>(null);

  static final Parcelable.Creator<CategoryTabMetaDataViewModel> CREATOR = new Parcelable.Creator<CategoryTabMetaDataViewModel>() {
    @Override
    public CategoryTabMetaDataViewModel createFromParcel(Parcel source) {
      String name = STRING_ADAPTER.readFromParcel(source);
      String tag = STRING_ADAPTER.readFromParcel(source);
      String id = STRING_ADAPTER.readFromParcel(source);
      // The nested block is read last, after the three strings, matching its last position in
      // writeToParcel.
      ThbBlockViewModel thb = THB_BLOCK_VIEW_MODEL_PARCELABLE_ADAPTER.readFromParcel(source);
      // The constructor takes name, tag, id and thb in that order; the three strings share a type,
      // so mixing them up would compile but swap their values.
      return new CategoryTabMetaDataViewModel(name, tag, id, thb);
    }

    @Override
    public CategoryTabMetaDataViewModel[] newArray(int size) {
      return new CategoryTabMetaDataViewModel[size];
    }
  };

  static void writeToParcel(CategoryTabMetaDataViewModel target, Parcel parcel, int flags) {
    STRING_ADAPTER.writeToParcel(target.name, parcel, flags);
    STRING_ADAPTER.writeToParcel(target.tag, parcel, flags);
    STRING_ADAPTER.writeToParcel(target.id, parcel, flags);
    THB_BLOCK_VIEW_MODEL_PARCELABLE_ADAPTER.writeToParcel(target.thb, parcel, flags);
  }
}
