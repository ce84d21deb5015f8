/*
 * Reads and writes CategoriesViewModelData to a Parcel as a flat sequence: three strings, two
 * booleans stored as ints, then a nullable count. A Parcel carries no field names, so
 * createFromParcel must read in exactly the order writeToParcel writes. Any new field has to go
 * into both methods at the same position.
 */
package de.fenrorel.lounge.filters.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelCategoriesViewModelData {

  static final Parcelable.Creator<CategoriesViewModelData> CREATOR = new Parcelable.Creator<CategoriesViewModelData>() {
    @Override
    public CategoriesViewModelData createFromParcel(Parcel source) {
      String id;
      id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String parentId;
      parentId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String categoryName;
      categoryName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      boolean isHeader;
      // Booleans travel as 1 or 0, and only an exact 1 reads back as true. For example, a true
      // isHeader is written as 1 and read back as true.
      isHeader = source.readInt() == 1;
      boolean isSelected;
      isSelected = source.readInt() == 1;
      Integer count;
      count = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      // The constructor takes no selection flag, so isSelected is assigned afterwards. Without
      // this step every restored entry would come back unselected.
      CategoriesViewModelData result = new CategoriesViewModelData(id, parentId, categoryName, count, isHeader);
      result.isSelected = isSelected;
      return result;
    }

    @Override
    public CategoriesViewModelData[] newArray(int size) {
      return new CategoriesViewModelData[size];
    }
  };

  static void writeToParcel(CategoriesViewModelData target, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.id, dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.parentId, dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.categoryName, dest, flags);
    dest.writeInt(target.isHeader ? 1 : 0);
    dest.writeInt(target.isSelected ? 1 : 0);
    // The count is an Integer and may be null, so it goes through the nullable wrapper, which the
    // creator mirrors with readNullable.
    Utils.writeNullable(target.count, dest, flags, StaticAdapters.INTEGER_ADAPTER);
  }
}
