/*
 * Writes a BasicSolnoMexBlockViewModel into a Parcel and rebuilds it, using a fixed field
 * sequence: image URL, header image URL, row span, column span, then block type. writeToParcel and
 * CREATOR must follow that same sequence because a Parcel carries no field names; shifting one
 * read misaligns every value after it.
 */
package de.fenrorel.lounge.solnomex.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;

import static paperparcel.internal.StaticAdapters.STRING_ADAPTER;

final class PaperParcelBasicSolnoMexBlockViewModel {
  /**
   * One enum adapter is shared for both the write and the read of blockType.
   */
  static final TypeAdapter<SolnoMexBlockType> MY_LOUNGE_BLOCK_TYPE_ENUM_ADAPTER = new EnumAdapter<SolnoMexBlockType>(SolnoMexBlockType.class);

  static final Parcelable.Creator<BasicSolnoMexBlockViewModel> CREATOR = new Parcelable.Creator<BasicSolnoMexBlockViewModel>() {
    @Override
    public BasicSolnoMexBlockViewModel createFromParcel(Parcel source) {
      String imageUrl = STRING_ADAPTER.readFromParcel(source);
      String headerImageUrl = STRING_ADAPTER.readFromParcel(source);
      int rowSpan = source.readInt();
      int columnSpan = source.readInt();
      SolnoMexBlockType blockType = MY_LOUNGE_BLOCK_TYPE_ENUM_ADAPTER.readFromParcel(source);
      // Only blockType goes through the constructor; the other four values are assigned to fields
      // afterwards, so those fields must be writable from this package.
      BasicSolnoMexBlockViewModel _basicSolnoMexBlockViewModel = new BasicSolnoMexBlockViewModel(blockType);
      _basicSolnoMexBlockViewModel.imageUrl = imageUrl;
      _basicSolnoMexBlockViewModel.headerImageUrl = headerImageUrl;
      _basicSolnoMexBlockViewModel.rowSpan = rowSpan;
      _basicSolnoMexBlockViewModel.columnSpan = columnSpan;
      return _basicSolnoMexBlockViewModel;
    }

    @Override
    public BasicSolnoMexBlockViewModel[] newArray(int size) {
      return new BasicSolnoMexBlockViewModel[size];
    }
  };

  static void writeToParcel(BasicSolnoMexBlockViewModel target, Parcel parcel, int flags) {
    STRING_ADAPTER.writeToParcel(target.imageUrl, parcel, flags);
    STRING_ADAPTER.writeToParcel(target.headerImageUrl, parcel, flags);
    parcel.writeInt(target.rowSpan);
    parcel.writeInt(target.columnSpan);
    MY_LOUNGE_BLOCK_TYPE_ENUM_ADAPTER.writeToParcel(target.blockType, parcel, flags);
  }
}
