/*
 * Turns a PdpNavigationParams into a Parcel and back. writeToParcel writes the fourteen fields one
 * after another in a fixed order, and CREATOR reads them back in that same order. The static
 * adapters are shared by both directions, so reading and writing each field uses the same
 * encoding. Two booleans go out as ints. The size-filter map is wrapped in a nullable marker, so
 * it can be absent.
 */
package de.fenrorel.lounge.pdp.ui;

import android.os.Parcel;
import android.os.Parcelable;

import de.fenrorel.lounge.tracking.RecoType;

import java.util.List;
import java.util.Map;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.MapAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelPdpNavigationParams {
  /**
   * Adapter for the recommendation type. It is used at both ends: written as the sixth field and
   * read back as the sixth field.
   */
  static final TypeAdapter<RecoType> RECO_TYPE_ENUM_ADAPTER = new EnumAdapter<>(RecoType.class);

  /**
   * Adapter for a list of strings. Each element goes through the shared string adapter.
   */
  static final TypeAdapter<List<String>> STRING_LIST_ADAPTER =
      new ListAdapter<>(StaticAdapters.STRING_ADAPTER);

  /**
   * Adapter for the size-filter map. Keys use the string adapter and values use the string-list
   * adapter, so each value is a whole list of strings.
   */
  static final TypeAdapter<Map<String, List<String>>> STRING_STRING_LIST_MAP_ADAPTER =
      new MapAdapter<>(StaticAdapters.STRING_ADAPTER, Utils.nullSafeClone(STRING_LIST_ADAPTER));

  /**
   * Rebuilds a PdpNavigationParams by reading the fields in exactly the order writeToParcel writes
   * them. Parcel reads are positional, so swapping or dropping one read shifts every field after
   * it.
   */
  static final Parcelable.Creator<PdpNavigationParams> CREATOR =
        new Parcelable.Creator<PdpNavigationParams>() {
          @Override
          public PdpNavigationParams createFromParcel(Parcel parcel) {
            String sku = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
            String name = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
            String brand = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
            String mainImageUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
            String campaignId = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
            // This read sits between campaignId and price to match the write order in
            // writeToParcel.
            RecoType recoType = RECO_TYPE_ENUM_ADAPTER.readFromParcel(parcel);
            String price = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
            String priceOriginal = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
            String parentCategories = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
            String childCategories = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
            // Pairs with Utils.writeNullable in writeToParcel. The result is null when the map was
            // written as absent.
            Map<String, List<String>> sizeFilters =
                Utils.readNullable(parcel, STRING_STRING_LIST_MAP_ADAPTER);
            String recoTrackingParam = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
            // The writer only emits 1 or 0, so true is written as 1 and read back as true. Any
            // other int would read as false.
            boolean fromLastSeen = parcel.readInt() == 1;
            boolean fromCatalog = parcel.readInt() == 1;
            //noinspection all
            return new PdpNavigationParams(
                sku,
                name,
                brand,
                mainImageUrl,
                campaignId,
                recoType,
                price,
                priceOriginal,
                parentCategories,
                childCategories,
                sizeFilters,
                recoTrackingParam,
                fromLastSeen,
                fromCatalog
            );
          }

          @Override
          public PdpNavigationParams[] newArray(int size) {
            // Part of the Parcelable.Creator contract. It only allocates an array of the given
            // size, with every slot null.
            return new PdpNavigationParams[size];
          }
        };

  /**
   * Writes the fields in the order CREATOR reads them. A field added here must also be added in
   * CREATOR at the same position.
   */
  static void writeToParcel(PdpNavigationParams value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSku(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBrand(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMainImageUrl(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCampaignId(), dest, flags);
    RECO_TYPE_ENUM_ADAPTER.writeToParcel(value.getRecoType(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPrice(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPriceOriginal(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getParentCategories(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getChildCategories(), dest, flags);
    // Wraps the map so that a null value can be written and later read back as null by
    // Utils.readNullable.
    Utils.writeNullable(value.getSizeFilters(), dest, flags, STRING_STRING_LIST_MAP_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRecoTrackingParam(), dest, flags);
    // Booleans are stored as ints, 1 for true and 0 for false. CREATOR turns them back by
    // comparing with 1.
    dest.writeInt(value.isFromLastSeen() ? 1 : 0);
    dest.writeInt(value.isFromCatalog() ? 1 : 0);
  }
}
