/*
 * Reads and writes ColorViewModelData as two strings, a drawable id, a selection flag and a
 * nullable count, in the same fixed order on both sides.
 */
package de.fenrorel.lounge.filters.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelColorViewModelData {

  static final Parcelable.Creator<ColorViewModelData> CREATOR = new Parcelable.Creator<ColorViewModelData>() {
    @Override
    public ColorViewModelData createFromParcel(Parcel source) {
      String colorCode;
      colorCode = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String colorName;
      colorName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      int drawableId;
      // The drawable id is a plain int, so it is written and read without a null marker.
      drawableId = source.readInt();
      boolean isSelected;
      isSelected = source.readInt() == 1;
      Integer count;
      count = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      ColorViewModelData result = new ColorViewModelData(colorCode, colorName, drawableId, count);
      // isSelected is not a constructor parameter and must be restored here, or a selected color
      // would come back unselected.
      result.isSelected = isSelected;
      return result;
    }

    @Override
    public ColorViewModelData[] newArray(int size) {
      return new ColorViewModelData[size];
    }
  };

  static void writeToParcel(ColorViewModelData target, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.colorCode, dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.colorName, dest, flags);
    dest.writeInt(target.drawableId);
    dest.writeInt(target.isSelected ? 1 : 0);
    // The count may be null, so it goes through writeNullable, which readNullable in the creator
    // mirrors.
    Utils.writeNullable(target.count, dest, flags, StaticAdapters.INTEGER_ADAPTER);
  }
}
