/*
 * Parcels PriceFilterViewModel: the chosen minimum and maximum prices, which may be null, the
 * current selection string, the original price bounds as plain ints, the filter type, a name
 * resource id and an enabled flag. The enum adapter is built once when the class loads. The
 * constructor needs the original bounds, which sit after the chosen prices in the stream, so the
 * creator reads everything into locals before building the object.
 */
package de.fenrorel.lounge.filters.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.fenrorel.lounge.filters.data.FilterType;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelPriceFilterViewModel {

  static final TypeAdapter<FilterType> FILTER_TYPE_ENUM_ADAPTER;

  static {
    FILTER_TYPE_ENUM_ADAPTER = new EnumAdapter(FilterType.class);
  }

  static final Parcelable.Creator<PriceFilterViewModel> CREATOR = new Parcelable.Creator<PriceFilterViewModel>() {
    @Override
    public PriceFilterViewModel createFromParcel(Parcel source) {
      Integer minPrice;
      // The chosen prices are Integer and may be null. The nullable wrapper keeps a null apart
      // from any number.
      minPrice = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer maxPrice;
      maxPrice = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      String currentSelection;
      currentSelection = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      int originalMinPrice;
      originalMinPrice = source.readInt();
      int originalMaxPrice;
      originalMaxPrice = source.readInt();
      FilterType filterType;
      filterType = FILTER_TYPE_ENUM_ADAPTER.readFromParcel(source);
      int filterNameRes;
      filterNameRes = source.readInt();
      boolean enabled;
      enabled = source.readInt() == 1;
      // The original bounds go into the constructor, and the chosen prices are applied by setters
      // afterwards. As a result, setMinPrice and setMaxPrice run on an object that already has its
      // bounds.
      PriceFilterViewModel result = new PriceFilterViewModel(originalMinPrice, originalMaxPrice);
      result.setMinPrice(minPrice);
      result.setMaxPrice(maxPrice);
      result.setCurrentSelection(currentSelection);
      result.setFilterType(filterType);
      result.setFilterNameRes(filterNameRes);
      result.setEnabled(enabled);
      return result;
    }

    @Override
    public PriceFilterViewModel[] newArray(int size) {
      return new PriceFilterViewModel[size];
    }
  };

  static void writeToParcel(PriceFilterViewModel target, Parcel dest, int flags) {
    Utils.writeNullable(target.getMinPrice(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getMaxPrice(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCurrentSelection(), dest, flags);
    // The original bounds are primitive ints, so they are written without the null markers used
    // for the chosen prices.
    dest.writeInt(target.getOriginalMinPrice());
    dest.writeInt(target.getOriginalMaxPrice());
    FILTER_TYPE_ENUM_ADAPTER.writeToParcel(target.getFilterType(), dest, flags);
    dest.writeInt(target.getFilterNameRes());
    dest.writeInt(target.getEnabled() ? 1 : 0);
  }
}
