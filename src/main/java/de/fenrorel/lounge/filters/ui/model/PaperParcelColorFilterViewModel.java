/*
 * Parcels ColorFilterViewModel: a color selection map, the current selection string, a list of
 * color entries, the filter type, a name resource id and an enabled flag. The adapters are built
 * once in the static block. CREATOR and writeToParcel then walk the same six fields in the same
 * order, and that shared order is all that keeps the two in step.
 */
package de.fenrorel.lounge.filters.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.fenrorel.lounge.filters.data.FilterType;

import java.util.List;
import java.util.Map;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.MapAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelColorFilterViewModel {

  static final TypeAdapter<Map<String, String>> STRING_STRING_MAP_ADAPTER;

  static final TypeAdapter<ColorViewModelData> COLOR_VIEW_MODEL_DATA_PARCELABLE_ADAPTER;

  static final TypeAdapter<List<ColorViewModelData>> COLOR_VIEW_MODEL_DATA_LIST_ADAPTER;

  static final TypeAdapter<FilterType> FILTER_TYPE_ENUM_ADAPTER;

  static {
    STRING_STRING_MAP_ADAPTER = new MapAdapter(StaticAdapters.STRING_ADAPTER, StaticAdapters.STRING_ADAPTER);
    COLOR_VIEW_MODEL_DATA_PARCELABLE_ADAPTER = new ParcelableAdapter(null);
    // The list adapter reuses the single-entry adapter for every element of the color list.
    COLOR_VIEW_MODEL_DATA_LIST_ADAPTER = new ListAdapter(COLOR_VIEW_MODEL_DATA_PARCELABLE_ADAPTER);
    FILTER_TYPE_ENUM_ADAPTER = new EnumAdapter(FilterType.class);
  }

  static final Parcelable.Creator<ColorFilterViewModel> CREATOR = new Parcelable.Creator<ColorFilterViewModel>() {
    @Override
    public ColorFilterViewModel createFromParcel(Parcel source) {
      Map<String, String> colorSelection;
      // The color map is read first because writeToParcel emits it first. The map is then assigned
      // straight to its field rather than through a setter.
      colorSelection = Utils.readNullable(source, STRING_STRING_MAP_ADAPTER);
      String currentSelection;
      currentSelection = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      List<ColorViewModelData> colorModelDataList;
      colorModelDataList = Utils.readNullable(source, COLOR_VIEW_MODEL_DATA_LIST_ADAPTER);
      FilterType filterType;
      filterType = FILTER_TYPE_ENUM_ADAPTER.readFromParcel(source);
      int filterNameRes;
      filterNameRes = source.readInt();
      boolean enabled;
      enabled = source.readInt() == 1;
      // Only the color list is a constructor argument, so every other restored value is applied to
      // the built object afterwards.
      ColorFilterViewModel result = new ColorFilterViewModel(colorModelDataList);
      result.colorSelection = colorSelection;
      result.setCurrentSelection(currentSelection);
      result.setFilterType(filterType);
      result.setFilterNameRes(filterNameRes);
      result.setEnabled(enabled);
      return result;
    }

    @Override
    public ColorFilterViewModel[] newArray(int size) {
      return new ColorFilterViewModel[size];
    }
  };

  static void writeToParcel(ColorFilterViewModel target, Parcel dest, int flags) {
    // colorSelection is read as a field, not through a getter, and the nullable wrapper lets it be
    // null.
    Utils.writeNullable(target.colorSelection, dest, flags, STRING_STRING_MAP_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCurrentSelection(), dest, flags);
    Utils.writeNullable(target.getColorModelDataList(), dest, flags, COLOR_VIEW_MODEL_DATA_LIST_ADAPTER);
    FILTER_TYPE_ENUM_ADAPTER.writeToParcel(target.getFilterType(), dest, flags);
    dest.writeInt(target.getFilterNameRes());
    dest.writeInt(target.getEnabled() ? 1 : 0);
  }
}
