/*
 * Parcels SizeFilterViewModel: a map from string keys to string sets, the current selection, a
 * list of size entries, the filter type, a name resource id and an enabled flag. The static block
 * builds the adapters in dependency order: the set adapter, the map adapter that wraps it, the
 * entry adapter, the list adapter that wraps that, and the enum adapter. CREATOR and writeToParcel
 * must keep the same field order.
 */
package de.fenrorel.lounge.filters.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.fenrorel.lounge.filters.data.FilterType;

import java.util.List;
import java.util.Map;
import java.util.Set;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.MapAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SetAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelSizeFilterViewModel {

  static final TypeAdapter<Set<String>> STRING_SET_ADAPTER;

  static final TypeAdapter<Map<String, Set<String>>> STRING_STRING_SET_MAP_ADAPTER;

  static final TypeAdapter<SizeViewModelData> SIZE_VIEW_MODEL_DATA_PARCELABLE_ADAPTER;

  static final TypeAdapter<List<SizeViewModelData>> SIZE_VIEW_MODEL_DATA_LIST_ADAPTER;

  static final TypeAdapter<FilterType> FILTER_TYPE_ENUM_ADAPTER;

  static {
    STRING_SET_ADAPTER = new SetAdapter(StaticAdapters.STRING_ADAPTER);
    STRING_STRING_SET_MAP_ADAPTER = new MapAdapter(StaticAdapters.STRING_ADAPTER, Utils.nullSafeClone(STRING_SET_ADAPTER));
    SIZE_VIEW_MODEL_DATA_PARCELABLE_ADAPTER = new ParcelableAdapter(null);
    SIZE_VIEW_MODEL_DATA_LIST_ADAPTER = new ListAdapter(SIZE_VIEW_MODEL_DATA_PARCELABLE_ADAPTER);
    FILTER_TYPE_ENUM_ADAPTER = new EnumAdapter(FilterType.class);
  }

  static final Parcelable.Creator<SizeFilterViewModel> CREATOR = new Parcelable.Creator<SizeFilterViewModel>() {
    @Override
    public SizeFilterViewModel createFromParcel(Parcel source) {
      Map<String, Set<String>> sizeSelection;
      // Unlike the list, the map is read with its adapter directly and has no null marker. This
      // matches writeToParcel, which also writes the map without writeNullable. Changing only one
      // side would misalign every later field.
      sizeSelection = STRING_STRING_SET_MAP_ADAPTER.readFromParcel(source);
      String currentSelection;
      currentSelection = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      List<SizeViewModelData> sizeModelDataList;
      sizeModelDataList = Utils.readNullable(source, SIZE_VIEW_MODEL_DATA_LIST_ADAPTER);
      FilterType filterType;
      filterType = FILTER_TYPE_ENUM_ADAPTER.readFromParcel(source);
      int filterNameRes;
      filterNameRes = source.readInt();
      boolean enabled;
      enabled = source.readInt() == 1;
      // The size list is the only constructor argument. The map is assigned to its field, and the
      // remaining values are set through setters.
      SizeFilterViewModel result = new SizeFilterViewModel(sizeModelDataList);
      result.sizeSelection = sizeSelection;
      result.setCurrentSelection(currentSelection);
      result.setFilterType(filterType);
      result.setFilterNameRes(filterNameRes);
      result.setEnabled(enabled);
      return result;
    }

    @Override
    public SizeFilterViewModel[] newArray(int size) {
      return new SizeFilterViewModel[size];
    }
  };

  static void writeToParcel(SizeFilterViewModel target, Parcel dest, int flags) {
    STRING_STRING_SET_MAP_ADAPTER.writeToParcel(target.sizeSelection, dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCurrentSelection(), dest, flags);
    // The size list may be null, so it is wrapped with writeNullable, which readNullable in the
    // creator mirrors.
    Utils.writeNullable(target.getSizeModelDataList(), dest, flags, SIZE_VIEW_MODEL_DATA_LIST_ADAPTER);
    FILTER_TYPE_ENUM_ADAPTER.writeToParcel(target.getFilterType(), dest, flags);
    dest.writeInt(target.getFilterNameRes());
    dest.writeInt(target.getEnabled() ? 1 : 0);
  }
}
