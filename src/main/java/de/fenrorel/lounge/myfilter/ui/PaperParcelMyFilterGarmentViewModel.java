/*
 * Parcel serialization for MyFilterGarmentViewModel: writeToParcel writes the name, id, icon id
 * and size list, and CREATOR reads them back in exactly that order, so the two sides must change
 * together. Size entries go through a list adapter that hands each element to
 * MyFilterValueViewModel's own Parcelable implementation.
 */
package de.fenrorel.lounge.myfilter.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelMyFilterGarmentViewModel {
  static final TypeAdapter<MyFilterValueViewModel> MY_FILTER_VALUE_VIEW_MODEL_PARCELABLE_ADAPTER = new ParcelableAdapter<MyFilterValueViewModel>(null);

  /**
   * Wraps the per-element adapter so that a whole List of size entries can be written and read in
   * one call.
   */
  static final TypeAdapter<List<MyFilterValueViewModel>> MY_FILTER_VALUE_VIEW_MODEL_LIST_ADAPTER = new ListAdapter<MyFilterValueViewModel>(MY_FILTER_VALUE_VIEW_MODEL_PARCELABLE_ADAPTER);

  static final Parcelable.Creator<MyFilterGarmentViewModel> CREATOR = new Parcelable.Creator<MyFilterGarmentViewModel>() {
    @Override
    public MyFilterGarmentViewModel createFromParcel(Parcel source) {
      // Reads must mirror writeToParcel, with two strings, then an int, then the list; reordering
      // either side shifts every later value and corrupts the model.
      String garmentName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String garmentId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      int garmentIconId = source.readInt();
      List<MyFilterValueViewModel> sizes = MY_FILTER_VALUE_VIEW_MODEL_LIST_ADAPTER.readFromParcel(source);
      return new MyFilterGarmentViewModel(garmentName, garmentId, garmentIconId, sizes);
    }

    @Override
    public MyFilterGarmentViewModel[] newArray(int size) {
      return new MyFilterGarmentViewModel[size];
    }
  };

  static void writeToParcel(MyFilterGarmentViewModel value, Parcel dest, int flags) {
    // The write order here is the contract that createFromParcel above depends on.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGarmentName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGarmentId(), dest, flags);
    dest.writeInt(value.getGarmentIconId());
    MY_FILTER_VALUE_VIEW_MODEL_LIST_ADAPTER.writeToParcel(value.getSizes(), dest, flags);
  }
}
