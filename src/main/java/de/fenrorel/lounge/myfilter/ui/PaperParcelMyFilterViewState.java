/*
 * Parcel serialization for MyFilterViewState, which holds a single garment list that may be null;
 * each garment is written through MyFilterGarmentViewModel's own Parcelable code by way of a list
 * adapter.
 */
package de.fenrorel.lounge.myfilter.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.Utils;

final class PaperParcelMyFilterViewState {
  static final TypeAdapter<MyFilterGarmentViewModel> MY_FILTER_GARMENT_VIEW_MODEL_PARCELABLE_ADAPTER = new ParcelableAdapter<MyFilterGarmentViewModel>(null);

  static final TypeAdapter<List<MyFilterGarmentViewModel>> MY_FILTER_GARMENT_VIEW_MODEL_LIST_ADAPTER = new ListAdapter<MyFilterGarmentViewModel>(MY_FILTER_GARMENT_VIEW_MODEL_PARCELABLE_ADAPTER);

  static final Parcelable.Creator<MyFilterViewState> CREATOR = new Parcelable.Creator<MyFilterViewState>() {
    @Override
    public MyFilterViewState createFromParcel(Parcel source) {
      // readNullable pairs with writeNullable below, so a state saved with a null garment list
      // comes back null rather than as an empty list.
      List<MyFilterGarmentViewModel> garments = Utils.readNullable(source, MY_FILTER_GARMENT_VIEW_MODEL_LIST_ADAPTER);
      return new MyFilterViewState(garments);
    }

    @Override
    public MyFilterViewState[] newArray(int size) {
      return new MyFilterViewState[size];
    }
  };

  static void writeToParcel(MyFilterViewState value, Parcel dest, int flags) {
    Utils.writeNullable(value.getGarments(), dest, flags, MY_FILTER_GARMENT_VIEW_MODEL_LIST_ADAPTER);
  }
}
