/*
 * Carries a SpaceBlockViewModel through a Parcel as two URL strings, a row span, a column span and
 * a block type. writeToParcel and CREATOR.createFromParcel use the same field sequence. The Reco
 * and Thb block models also end with this sequence. One enum adapter serves both directions.
 */
package de.fenrorel.lounge.solnomex.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelSpaceBlockViewModel {

  @SuppressWarnings("WeakerAccess")
  static final TypeAdapter<SolnoMexBlockType> MY_LOUNGE_BLOCK_TYPE_ENUM_ADAPTER =
      new EnumAdapter<SolnoMexBlockType>(SolnoMexBlockType.class);

  @SuppressWarnings("WeakerAccess")
  static final Parcelable.Creator<SpaceBlockViewModel> CREATOR = new Parcelable.Creator<SpaceBlockViewModel>() {
    @Override
    public SpaceBlockViewModel createFromParcel(Parcel source) {
      String imageUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String headerImageUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The spans are raw ints with no range check, so any written value comes back unchanged,
      // including zero or a negative number.
      int rowSpan = source.readInt();
      int columnSpan = source.readInt();
      SolnoMexBlockType blockType = MY_LOUNGE_BLOCK_TYPE_ENUM_ADAPTER.readFromParcel(source);
      // The instance comes from the no-argument constructor and is filled field by field after all
      // reads finish.
      SpaceBlockViewModel spaceBlockAdapter = new SpaceBlockViewModel();
      spaceBlockAdapter.imageUrl = imageUrl;
      spaceBlockAdapter.headerImageUrl = headerImageUrl;
      spaceBlockAdapter.rowSpan = rowSpan;
      spaceBlockAdapter.columnSpan = columnSpan;
      spaceBlockAdapter.blockType = blockType;
      return spaceBlockAdapter;
    }

    @Override
    public SpaceBlockViewModel[] newArray(int size) {
      return new SpaceBlockViewModel[size];
    }
  };

  static void writeToParcel(SpaceBlockViewModel value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.imageUrl, dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.headerImageUrl, dest, flags);
    dest.writeInt(value.rowSpan);
    dest.writeInt(value.columnSpan);
    MY_LOUNGE_BLOCK_TYPE_ENUM_ADAPTER.writeToParcel(value.blockType, dest, flags);
  }
}
