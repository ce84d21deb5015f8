/*
 * Moves a ThbBlockViewModel through a Parcel. Its call-to-action text and link go first, followed
 * by the same five block fields as the other block models: two URLs, two spans and the block type.
 * createFromParcel passes the first two values to the constructor and assigns the rest to fields.
 * writeToParcel writes all seven in the same order.
 */
package de.fenrorel.lounge.solnomex.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelThbBlockViewModel {

  /**
   * The link's read and write both go through this adapter, which keeps its encoding the same in
   * both directions.
   */
  static final TypeAdapter<ThbLinkViewModel> THB_LINK_VIEW_MODEL_PARCELABLE_ADAPTER =
      new ParcelableAdapter<ThbLinkViewModel>(null);

  static final TypeAdapter<SolnoMexBlockType> MY_LOUNGE_BLOCK_TYPE_ENUM_ADAPTER =
      new EnumAdapter<SolnoMexBlockType>(SolnoMexBlockType.class);

  static final Parcelable.Creator<ThbBlockViewModel> CREATOR = new Parcelable.Creator<ThbBlockViewModel>() {
    @Override
    public ThbBlockViewModel createFromParcel(Parcel source) {
      String ctaText = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The link sits between two strings in the stream. Moving its read without moving the
      // matching write would misread every field after it.
      ThbLinkViewModel link = THB_LINK_VIEW_MODEL_PARCELABLE_ADAPTER.readFromParcel(source);
      String imageUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String headerImageUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      int rowSpan = source.readInt();
      int columnSpan = source.readInt();
      SolnoMexBlockType blockType = MY_LOUNGE_BLOCK_TYPE_ENUM_ADAPTER.readFromParcel(source);
      // ctaText and link reach the object only through the constructor; the other five values are
      // assigned afterwards.
      ThbBlockViewModel thbBlockAdapter = new ThbBlockViewModel(ctaText, link);
      thbBlockAdapter.imageUrl = imageUrl;
      thbBlockAdapter.headerImageUrl = headerImageUrl;
      thbBlockAdapter.rowSpan = rowSpan;
      thbBlockAdapter.columnSpan = columnSpan;
      thbBlockAdapter.blockType = blockType;
      return thbBlockAdapter;
    }

    @Override
    public ThbBlockViewModel[] newArray(int size) {
      return new ThbBlockViewModel[size];
    }
  };

  static void writeToParcel(ThbBlockViewModel value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.ctaText, dest, flags);
    THB_LINK_VIEW_MODEL_PARCELABLE_ADAPTER.writeToParcel(value.link, dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.imageUrl, dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.headerImageUrl, dest, flags);
    dest.writeInt(value.rowSpan);
    dest.writeInt(value.columnSpan);
    MY_LOUNGE_BLOCK_TYPE_ENUM_ADAPTER.writeToParcel(value.blockType, dest, flags);
  }
}
