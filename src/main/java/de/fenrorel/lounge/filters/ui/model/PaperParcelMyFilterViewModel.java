/*
 * Parcels MyFilterViewModel: a map from string keys to string sets, the current selection, two
 * switch flags, the filter type, a name resource id and an enabled flag. The static block builds
 * the set adapter first, then a map adapter whose value adapter wraps it, then the enum adapter.
 * The object is made with its no-argument constructor and every value is set afterwards, so the
 * creator only has to read in the same order writeToParcel writes.
 */
package de.fenrorel.lounge.filters.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.fenrorel.lounge.filters.data.FilterType;

import java.util.Map;
import java.util.Set;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.MapAdapter;
import paperparcel.internal.SetAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelMyFilterViewModel {

  static final TypeAdapter<Set<String>> STRING_SET_ADAPTER;

  static final TypeAdapter<Map<String, Set<String>>> STRING_STRING_SET_MAP_ADAPTER;

  static final TypeAdapter<FilterType> FILTER_TYPE_ENUM_ADAPTER;

  static {
    STRING_SET_ADAPTER = new SetAdapter(StaticAdapters.STRING_ADAPTER);
    // The set adapter is passed through nullSafeClone before it serves as the map's value adapter,
    // so the map adapter needs the set adapter to exist first.
    STRING_STRING_SET_MAP_ADAPTER = new MapAdapter(StaticAdapters.STRING_ADAPTER, Utils.nullSafeClone(STRING_SET_ADAPTER));
    FILTER_TYPE_ENUM_ADAPTER = new EnumAdapter(FilterType.class);
  }

  static final Parcelable.Creator<MyFilterViewModel> CREATOR = new Parcelable.Creator<MyFilterViewModel>() {
    @Override
    public MyFilterViewModel createFromParcel(Parcel source) {
      Map<String, Set<String>> sizeSelection;
      sizeSelection = Utils.readNullable(source, STRING_STRING_SET_MAP_ADAPTER);
      String currentSelection;
      currentSelection = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      boolean isSwitchedOn;
      // isSwitchedOn and hasAllCategories are two separate ints in this order. Swapping the reads
      // on one side would silently exchange their values.
      isSwitchedOn = source.readInt() == 1;
      boolean hasAllCategories;
      hasAllCategories = source.readInt() == 1;
      FilterType filterType;
      filterType = FILTER_TYPE_ENUM_ADAPTER.readFromParcel(source);
      int filterNameRes;
      filterNameRes = source.readInt();
      boolean enabled;
      enabled = source.readInt() == 1;
      MyFilterViewModel result = new MyFilterViewModel();
      result.sizeSelection = sizeSelection;
      result.setCurrentSelection(currentSelection);
      result.setSwitchedOn(isSwitchedOn);
      result.setHasAllCategories(hasAllCategories);
      result.setFilterType(filterType);
      result.setFilterNameRes(filterNameRes);
      result.setEnabled(enabled);
      return result;
    }

    @Override
    public MyFilterViewModel[] newArray(int size) {
      return new MyFilterViewModel[size];
    }
  };

  static void writeToParcel(MyFilterViewModel target, Parcel dest, int flags) {
    // sizeSelection is read straight from the field and written with a null marker, so a missing
    // map comes back as null.
    Utils.writeNullable(target.sizeSelection, dest, flags, STRING_STRING_SET_MAP_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCurrentSelection(), dest, flags);
    dest.writeInt(target.getSwitchedOn() ? 1 : 0);
    dest.writeInt(target.getHasAllCategories() ? 1 : 0);
    FILTER_TYPE_ENUM_ADAPTER.writeToParcel(target.getFilterType(), dest, flags);
    dest.writeInt(target.getFilterNameRes());
    dest.writeInt(target.getEnabled() ? 1 : 0);
  }
}
