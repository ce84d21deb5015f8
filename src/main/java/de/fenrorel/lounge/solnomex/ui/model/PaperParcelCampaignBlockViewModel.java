/*
 * Flattens a CampaignBlockViewModel into a Parcel and rebuilds it, covering fifteen values in one
 * fixed order: id, additional text, discount, discount end date, days left, start and end times,
 * title, two flags, the two image URLs, the two spans and finally the block type. The reader in
 * CREATOR and writeToParcel must stay in step; adding or moving a field in one without the other
 * misaligns every value after it.
 */
package de.fenrorel.lounge.solnomex.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.fenrorel.lounge.solnomex.data.model.Discount;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ParcelableAdapter;

import static paperparcel.internal.StaticAdapters.STRING_ADAPTER;

final class PaperParcelCampaignBlockViewModel {
  /**
   * Reads nested Discount values through Discount.CREATOR; the same adapter instance serves both
   * directions.
   */
  static final TypeAdapter<Discount> DISCOUNT_PARCELABLE_ADAPTER = new ParcelableAdapter<Discount>(Discount.CREATOR);

  static final TypeAdapter<SolnoMexBlockType> MY_LOUNGE_BLOCK_TYPE_ENUM_ADAPTER = new EnumAdapter<SolnoMexBlockType>(SolnoMexBlockType.class);

  static final Parcelable.Creator<CampaignBlockViewModel> CREATOR = new Parcelable.Creator<CampaignBlockViewModel>() {
    @Override
    public CampaignBlockViewModel createFromParcel(Parcel source) {
      String id = STRING_ADAPTER.readFromParcel(source);
      String additionalText = STRING_ADAPTER.readFromParcel(source);
      Discount discount = DISCOUNT_PARCELABLE_ADAPTER.readFromParcel(source);
      String discountEndDate = STRING_ADAPTER.readFromParcel(source);
      int daysLeft = source.readInt();
      // Both timestamps are stored as longs, start first and then end; swapping these reads would
      // not fail, because the types match, but would silently exchange the two values.
      long campaignStartTimeInMilliseconds = source.readLong();
      long campaignEndDateTime = source.readLong();
      String title = STRING_ADAPTER.readFromParcel(source);
      // Booleans are stored as ints: writeToParcel emits 1 for true and 0 for false, and this
      // reads true only when the int equals 1, so any other value, such as 2, becomes false.
      boolean specialTimer = (source.readInt() == 1);
      boolean appendBrandName = (source.readInt() == 1);
      String imageUrl = STRING_ADAPTER.readFromParcel(source);
      String headerImageUrl = STRING_ADAPTER.readFromParcel(source);
      int rowSpan = source.readInt();
      int columnSpan = source.readInt();
      SolnoMexBlockType blockType = MY_LOUNGE_BLOCK_TYPE_ENUM_ADAPTER.readFromParcel(source);
      // Only the block type passes through the constructor; the remaining fourteen fields are set
      // directly afterwards.
      CampaignBlockViewModel _campaignBlockViewModel = new CampaignBlockViewModel(blockType);
      _campaignBlockViewModel.id = id;
      _campaignBlockViewModel.additionalText = additionalText;
      _campaignBlockViewModel.discount = discount;
      _campaignBlockViewModel.discountEndDate = discountEndDate;
      _campaignBlockViewModel.daysLeft = daysLeft;
      _campaignBlockViewModel.campaignStartTimeInMilliseconds = campaignStartTimeInMilliseconds;
      _campaignBlockViewModel.campaignEndDateTime = campaignEndDateTime;
      _campaignBlockViewModel.title = title;
      _campaignBlockViewModel.specialTimer = specialTimer;
      _campaignBlockViewModel.appendBrandName = appendBrandName;
      _campaignBlockViewModel.imageUrl = imageUrl;
      _campaignBlockViewModel.headerImageUrl = headerImageUrl;
      _campaignBlockViewModel.rowSpan = rowSpan;
      _campaignBlockViewModel.columnSpan = columnSpan;
      return _campaignBlockViewModel;
    }

    @Override
    public CampaignBlockViewModel[] newArray(int size) {
      return new CampaignBlockViewModel[size];
    }
  };

  /**
   * The write order here is the layout CREATOR expects; because several neighbouring fields share
   * a type, such as imageUrl and headerImageUrl, a swap would not fail but would exchange their
   * values.
   */
  static void writeToParcel(CampaignBlockViewModel target, Parcel parcel, int flags) {
    STRING_ADAPTER.writeToParcel(target.id, parcel, flags);
    STRING_ADAPTER.writeToParcel(target.additionalText, parcel, flags);
    DISCOUNT_PARCELABLE_ADAPTER.writeToParcel(target.discount, parcel, flags);
    STRING_ADAPTER.writeToParcel(target.discountEndDate, parcel, flags);
    parcel.writeInt(target.daysLeft);
    parcel.writeLong(target.campaignStartTimeInMilliseconds);
    parcel.writeLong(target.campaignEndDateTime);
    STRING_ADAPTER.writeToParcel(target.title, parcel, flags);
    parcel.writeInt((target.specialTimer ? 1 : 0));
    parcel.writeInt((target.appendBrandName ? 1 : 0));
    STRING_ADAPTER.writeToParcel(target.imageUrl, parcel, flags);
    STRING_ADAPTER.writeToParcel(target.headerImageUrl, parcel, flags);
    parcel.writeInt(target.rowSpan);
    parcel.writeInt(target.columnSpan);
    MY_LOUNGE_BLOCK_TYPE_ENUM_ADAPTER.writeToParcel(target.blockType, parcel, flags);
  }
}
