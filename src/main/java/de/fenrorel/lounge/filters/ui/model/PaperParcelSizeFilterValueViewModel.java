/*
 * Parcels SizeFilterValueViewModel as a selection flag, a group id, a name and a nullable count.
 * The flag comes first in the stream but is not a constructor argument, so the creator keeps it in
 * a local and calls setSelected after construction.
 */
package de.fenrorel.lounge.filters.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelSizeFilterValueViewModel {

  static final Parcelable.Creator<SizeFilterValueViewModel> CREATOR = new Parcelable.Creator<SizeFilterValueViewModel>() {
    @Override
    public SizeFilterValueViewModel createFromParcel(Parcel source) {
      boolean selected;
      // Only a stored 1 reads back as true, and writeToParcel stores 1 for selected and 0
      // otherwise.
      selected = source.readInt() == 1;
      String groupId;
      groupId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String name;
      name = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Integer count;
      count = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      SizeFilterValueViewModel result = new SizeFilterValueViewModel(groupId, name, count);
      result.setSelected(selected);
      return result;
    }

    @Override
    public SizeFilterValueViewModel[] newArray(int size) {
      return new SizeFilterValueViewModel[size];
    }
  };

  static void writeToParcel(SizeFilterValueViewModel target, Parcel dest, int flags) {
    dest.writeInt(target.isSelected() ? 1 : 0);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getGroupId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getName(), dest, flags);
    // The count goes through writeNullable so that a null count survives, and readNullable in the
    // creator undoes it.
    Utils.writeNullable(target.getCount(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
  }
}
