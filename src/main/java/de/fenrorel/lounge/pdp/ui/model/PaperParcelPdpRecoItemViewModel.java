/*
 * Serializes a PdpRecoItemViewModel into a Parcel field by field and rebuilds it through CREATOR
 * by reading the same fields back in the same sequence. Strings go through PaperParcel's string
 * adapter, prices and list position as raw ints, the sale flag as an int, and the two enums
 * through EnumAdapter instances shared by both directions. Because a Parcel carries no field
 * names, writeToParcel and createFromParcel must list fields in identical order; adding or moving
 * a field means changing both.
 */
package de.fenrorel.lounge.pdp.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.fenrorel.lounge.catalog.data.model.StockStatus;
import de.fenrorel.lounge.tracking.RecoType;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelPdpRecoItemViewModel {
  /**
   * Shared by read and write so the StockStatus encoding is the same in both directions.
   */
  @SuppressWarnings("all")
  static final TypeAdapter<StockStatus> STOCK_STATUS_ENUM_ADAPTER = new EnumAdapter<StockStatus>(StockStatus.class);

  @SuppressWarnings("all")
  static final TypeAdapter<RecoType> RECO_TYPE_ENUM_ADAPTER = new EnumAdapter<RecoType>(RecoType.class);

  @SuppressWarnings("all")
  static final Parcelable.Creator<PdpRecoItemViewModel> CREATOR = new Parcelable.Creator<PdpRecoItemViewModel>() {
    @Override
    public PdpRecoItemViewModel createFromParcel(Parcel parcel) {
      String sku = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String campaignId = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String articleImage = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String articleName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String brandName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String gender = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String brandCode = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String category = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // Cents values are read as plain ints right after category, matching the write order:
      // original first, then sale.
      int originalPriceInCents = parcel.readInt();
      int salePriceInCents = parcel.readInt();
      String originalPrice = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String basePrice = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String salePrice = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // writeToParcel stores 1 for true and 0 for false; any other value reads back as false.
      boolean isSalePriceDiffer = (parcel.readInt() == 1);
      // Read through the nullable helper, mirroring the write, so a missing stock status
      // round-trips as null.
      StockStatus stockStatus = Utils.readNullable(parcel, STOCK_STATUS_ENUM_ADAPTER);
      int positionInRecoList = parcel.readInt();
      String recoTrackingParam = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // The reco type is read straight through its adapter, unlike stockStatus, matching the
      // direct write at the end of writeToParcel.
      RecoType type = RECO_TYPE_ENUM_ADAPTER.readFromParcel(parcel);
      // Constructor arguments follow the read order; for example positionInRecoList is the
      // sixteenth value both read and passed.
      return new PdpRecoItemViewModel(sku, campaignId, articleImage, articleName, brandName, gender, brandCode, category, originalPriceInCents, salePriceInCents, originalPrice, basePrice, salePrice, isSalePriceDiffer, stockStatus, positionInRecoList, recoTrackingParam, type);
    }

    @Override
    public PdpRecoItemViewModel[] newArray(int size) {
      return new PdpRecoItemViewModel[size];
    }
  };

  /**
   * The flags value is passed unchanged to every adapter call.
   */
  static void writeToParcel(PdpRecoItemViewModel value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSku(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCampaignId(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getArticleImage(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getArticleName(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBrandName(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGender(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBrandCode(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCategory(), parcel, flags);
    parcel.writeInt(value.getOriginalPriceInCents());
    parcel.writeInt(value.getSalePriceInCents());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOriginalPrice(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBasePrice(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSalePrice(), parcel, flags);
    parcel.writeInt(value.isSalePriceDiffer() ? 1 : 0);
    Utils.writeNullable(value.getStockStatus(), parcel, flags, STOCK_STATUS_ENUM_ADAPTER);
    parcel.writeInt(value.getPositionInRecoList());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRecoTrackingParam(), parcel, flags);
    RECO_TYPE_ENUM_ADAPTER.writeToParcel(value.getType(), parcel, flags);
  }
}
