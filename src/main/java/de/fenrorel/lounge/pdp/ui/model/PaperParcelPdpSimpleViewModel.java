/*
 * Writes a PdpSimpleViewModel's eight fields into a Parcel and rebuilds it in CREATOR by reading
 * them back in the same order. Unlike a constructor-based model, the object is created empty and
 * its fields are assigned one by one, so these fields must stay reachable from this package.
 * Strings use PaperParcel's string adapter, the stock status goes through a nullable enum adapter,
 * and the quantity is a raw int.
 */
package de.fenrorel.lounge.pdp.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.fenrorel.lounge.catalog.data.model.StockStatus;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelPdpSimpleViewModel {
  @SuppressWarnings("all")
  static final TypeAdapter<StockStatus> STOCK_STATUS_ENUM_ADAPTER = new EnumAdapter<StockStatus>(StockStatus.class);

  @SuppressWarnings("all")
  static final Parcelable.Creator<PdpSimpleViewModel> CREATOR = new Parcelable.Creator<PdpSimpleViewModel>() {
    @Override
    public PdpSimpleViewModel createFromParcel(Parcel parcel) {
      String simpleSku = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String name = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String campaignIdentifier = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // Mirrors writeNullable below, so a null stock status survives the round trip.
      StockStatus stockStatus = Utils.readNullable(parcel, STOCK_STATUS_ENUM_ADAPTER);
      // Read as a plain int; it sits between stockStatus and the three prices in both directions.
      int availableQuantity = parcel.readInt();
      String salePrice = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String basePrice = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String originalPrice = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // The no-argument constructor runs first, then each read value overwrites the matching
      // field.
      PdpSimpleViewModel pdpSimpleViewModel = new PdpSimpleViewModel();
      pdpSimpleViewModel.simpleSku = simpleSku;
      pdpSimpleViewModel.name = name;
      pdpSimpleViewModel.campaignIdentifier = campaignIdentifier;
      pdpSimpleViewModel.stockStatus = stockStatus;
      pdpSimpleViewModel.availableQuantity = availableQuantity;
      pdpSimpleViewModel.salePrice = salePrice;
      pdpSimpleViewModel.basePrice = basePrice;
      pdpSimpleViewModel.originalPrice = originalPrice;
      return pdpSimpleViewModel;
    }

    @Override
    public PdpSimpleViewModel[] newArray(int size) {
      return new PdpSimpleViewModel[size];
    }
  };

  /**
   * Write order here defines the Parcel layout that createFromParcel reads; the three prices come
   * last as sale, base, original.
   */
  static void writeToParcel(PdpSimpleViewModel value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.simpleSku, parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.name, parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.campaignIdentifier, parcel, flags);
    Utils.writeNullable(value.stockStatus, parcel, flags, STOCK_STATUS_ENUM_ADAPTER);
    parcel.writeInt(value.availableQuantity);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.salePrice, parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.basePrice, parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.originalPrice, parcel, flags);
  }
}
