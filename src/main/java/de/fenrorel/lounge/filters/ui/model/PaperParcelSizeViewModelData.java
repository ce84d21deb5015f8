/*
 * Serializes SizeViewModelData to and from an Android Parcel. The CREATOR reads the fields back in
 * exactly the order writeToParcel writes them: groupId, title, icon and then the value list. The
 * two static adapters are chained, so the list adapter hands each element to the parcelable
 * adapter.
 */
package de.fenrorel.lounge.filters.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelSizeViewModelData {

  static final TypeAdapter<SizeFilterValueViewModel> SIZE_FILTER_VALUE_VIEW_MODEL_PARCELABLE_ADAPTER =
    new ParcelableAdapter<SizeFilterValueViewModel>(null);

  /**
   * The list adapter wraps the element adapter above, so it must be declared after it; with the
   * order reversed, the list adapter would receive a null element adapter.
   */
  static final TypeAdapter<List<SizeFilterValueViewModel>> SIZE_FILTER_VALUE_VIEW_MODEL_LIST_ADAPTER =
    new ListAdapter<SizeFilterValueViewModel>(SIZE_FILTER_VALUE_VIEW_MODEL_PARCELABLE_ADAPTER);

  static final Parcelable.Creator<SizeViewModelData> CREATOR =
    new Parcelable.Creator<SizeViewModelData>() {
      @Override
      public SizeViewModelData createFromParcel(Parcel source) {
        // The read order must mirror writeToParcel: two strings, an int and then the list. A
        // mismatch would shift every later field in the Parcel.
        String groupId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
        String title = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
        int icon;
        // The icon is a plain int read with no adapter, matching the writeInt call in
        // writeToParcel.
        icon = source.readInt();
        List<SizeFilterValueViewModel> sizeFilterValueViewModelList =
          SIZE_FILTER_VALUE_VIEW_MODEL_LIST_ADAPTER.readFromParcel(source);

        return new SizeViewModelData(groupId, title, icon, sizeFilterValueViewModelList);
      }

      @Override
      public SizeViewModelData[] newArray(int size) {
        return new SizeViewModelData[size];
      }
    };

  /**
   * Writes the fields in the same sequence the CREATOR reads them. Adding a field means inserting
   * it at the same position in both methods.
   */
  static void writeToParcel(SizeViewModelData target, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getGroupId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTitle(), dest, flags);
    dest.writeInt(target.getIcon());
    SIZE_FILTER_VALUE_VIEW_MODEL_LIST_ADAPTER.writeToParcel(
      target.getSizeFilterValueViewModelList(), dest, flags);
  }
}
