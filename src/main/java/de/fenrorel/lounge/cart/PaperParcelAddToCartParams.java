/*
 * Parcels AddToCartParams by writing its nine properties in a fixed order, then rebuilding the
 * object in CREATOR by reading them back in that same order. Eight are strings handled by the
 * shared STRING_ADAPTER, and the quantity is a raw int. Parcel data carries no field names, so the
 * read sequence in createFromParcel must match writeToParcel exactly.
 */
package de.fenrorel.lounge.cart;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

/**
 * Parcelable implementation of {@link AddToCartParams}.
 */
final class PaperParcelAddToCartParams {

  static final Parcelable.Creator<AddToCartParams> CREATOR =
      new Parcelable.Creator<AddToCartParams>() {
        @Override
        public AddToCartParams createFromParcel(Parcel source) {
          String simpleSku = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String configSku = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String campaignId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String selectedSize = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String selectedColor = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // Quantity sits sixth, between selectedColor and recoTrackingParam, matching the
          // writeInt in writeToParcel. Moving it on one side only would shift every later read.
          int quantity = source.readInt();
          String recoTrackingParam = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String productLabel = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String imageUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          return new AddToCartParams(
              simpleSku,
              configSku,
              campaignId,
              selectedSize,
              selectedColor,
              quantity,
              recoTrackingParam,
              productLabel,
              imageUrl);
        }

        @Override
        public AddToCartParams[] newArray(int size) {
          // Returns an array of the requested size with every slot null, as Parcelable.Creator
          // requires.
          return new AddToCartParams[size];
        }
      };

  /**
   * Flags are passed unchanged to each string adapter, while the int quantity ignores them.
   */
  static void writeToParcel(AddToCartParams value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSimpleSku(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getConfigSku(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCampaignId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSelectedSize(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSelectedColor(), dest, flags);
    dest.writeInt(value.getQuantity());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRecoTrackingParam(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getProductLabel(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getImageUrl(), dest, flags);
  }
}
