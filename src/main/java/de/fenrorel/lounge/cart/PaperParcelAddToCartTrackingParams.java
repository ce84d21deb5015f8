/*
 * Parcels AddToCartTrackingParams by writing sixteen properties in a fixed order and reading them
 * back in the same order in CREATOR. Strings use the shared STRING_ADAPTER, and the two enum
 * properties use enum adapters held in static fields. The three prices are raw ints, and the two
 * flags are ints that encode true as 1. A parcel is a plain value stream, so adding, removing or
 * reordering a property must be done identically in createFromParcel and writeToParcel.
 */
package de.fenrorel.lounge.cart;

import android.os.Parcel;
import android.os.Parcelable;

import de.fenrorel.lounge.tracking.RecoType;
import de.fenrorel.lounge.tracking.TrackingDefinitions;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * Parcelable implementation of {@link AddToCartTrackingParams}.
 */
final class PaperParcelAddToCartTrackingParams {

  /**
   * Built once and shared by the reader and the writer, so the same adapter encodes and decodes
   * the screen view at the first position of the parcel.
   */
  static final TypeAdapter<TrackingDefinitions.ScreenView>
      TRACKING_DEFINITIONS__SCREEN_VIEW_ENUM_ADAPTER =
      new EnumAdapter<TrackingDefinitions.ScreenView>(TrackingDefinitions.ScreenView.class);

  /**
   * Same arrangement for RecoType, which sits twelfth, after gender and before the two category
   * strings.
   */
  static final TypeAdapter<RecoType> RECO_TYPE_ENUM_ADAPTER =
      new EnumAdapter<RecoType>(RecoType.class);

  static final Parcelable.Creator<AddToCartTrackingParams> CREATOR =
      new Parcelable.Creator<AddToCartTrackingParams>() {
        @Override
        public AddToCartTrackingParams createFromParcel(Parcel source) {
          TrackingDefinitions.ScreenView screenView =
              TRACKING_DEFINITIONS__SCREEN_VIEW_ENUM_ADAPTER.readFromParcel(source);
          String productName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String campaignName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // Prices follow the two name strings in the order original, sale, discount, each as an
          // int number of cents. Amounts above Integer.MAX_VALUE cents cannot be carried.
          int originalPriceInCents = source.readInt();
          int salePriceInCents = source.readInt();
          int discountInCents = source.readInt();
          String brand = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String brandCode = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String category = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String categoryId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String gender = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          RecoType recoType = RECO_TYPE_ENUM_ADAPTER.readFromParcel(source);
          String parentCatgories = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String childCategories = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // Only an exact 1 reads as true, and any other int reads as false. For example,
          // fromLastSeen true and lowStockItem false are written as 1 then 0 and come back as
          // true, false.
          boolean fromLastSeen = source.readInt() == 1;
          boolean lowStockItem = source.readInt() == 1;
          return new AddToCartTrackingParams(
              screenView,
              productName,
              campaignName,
              originalPriceInCents,
              salePriceInCents,
              discountInCents,
              brand,
              brandCode,
              category,
              categoryId,
              gender,
              recoType,
              parentCatgories,
              childCategories,
              fromLastSeen,
              lowStockItem);
        }

        @Override
        public AddToCartTrackingParams[] newArray(int size) {
          return new AddToCartTrackingParams[size];
        }
      };

  static void writeToParcel(AddToCartTrackingParams value, Parcel dest, int flags) {
    TRACKING_DEFINITIONS__SCREEN_VIEW_ENUM_ADAPTER.writeToParcel(value.getScreenView(), dest,
        flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getProductName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCampaignName(), dest, flags);
    dest.writeInt(value.getOriginalPriceInCents());
    dest.writeInt(value.getSalePriceInCents());
    dest.writeInt(value.getDiscountInCents());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBrand(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBrandCode(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCategory(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCategoryId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGender(), dest, flags);
    RECO_TYPE_ENUM_ADAPTER.writeToParcel(value.getRecoType(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getParentCatgories(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getChildCategories(), dest, flags);
    // The booleans go last, as ints, mirroring the two readInt comparisons at the end of
    // createFromParcel.
    dest.writeInt(value.isFromLastSeen() ? 1 : 0);
    dest.writeInt(value.isLowStockItem() ? 1 : 0);
  }
}
