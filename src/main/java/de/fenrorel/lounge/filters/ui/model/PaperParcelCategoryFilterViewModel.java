/*
 * Parcels CategoryFilterViewModel: a list of category entries, three string-to-string selection
 * maps, the current selection text, the filter type, a name resource id and an enabled flag. The
 * static block builds the type adapters once, when the class loads, and both CREATOR and
 * writeToParcel use them. The list adapter handles each entry through the per-entry adapter.
 * Reading must follow the write order field by field.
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

final class PaperParcelCategoryFilterViewModel {

  static final TypeAdapter<CategoriesViewModelData> CATEGORIES_VIEW_MODEL_DATA_PARCELABLE_ADAPTER;

  static final TypeAdapter<List<CategoriesViewModelData>> CATEGORIES_VIEW_MODEL_DATA_LIST_ADAPTER;

  static final TypeAdapter<Map<String, String>> STRING_STRING_MAP_ADAPTER;

  static final TypeAdapter<FilterType> FILTER_TYPE_ENUM_ADAPTER;

  static {
    CATEGORIES_VIEW_MODEL_DATA_PARCELABLE_ADAPTER = new ParcelableAdapter(null);
    // The list adapter wraps the per-entry adapter, so it has to be built after that adapter.
    CATEGORIES_VIEW_MODEL_DATA_LIST_ADAPTER = new ListAdapter(CATEGORIES_VIEW_MODEL_DATA_PARCELABLE_ADAPTER);
    // A single map adapter serves all three selection maps, since they share the String-to-String
    // shape.
    STRING_STRING_MAP_ADAPTER = new MapAdapter(StaticAdapters.STRING_ADAPTER, StaticAdapters.STRING_ADAPTER);
    FILTER_TYPE_ENUM_ADAPTER = new EnumAdapter(FilterType.class);
  }

  static final Parcelable.Creator<CategoryFilterViewModel> CREATOR = new Parcelable.Creator<CategoryFilterViewModel>() {
    @Override
    public CategoryFilterViewModel createFromParcel(Parcel source) {
      List<CategoriesViewModelData> categoriesModelDataList;
      // Each of the four collections may be null. readNullable here pairs with writeNullable on
      // the write side.
      categoriesModelDataList = Utils.readNullable(source, CATEGORIES_VIEW_MODEL_DATA_LIST_ADAPTER);
      Map<String, String> categoriesSelection;
      categoriesSelection = Utils.readNullable(source, STRING_STRING_MAP_ADAPTER);
      Map<String, String> categoriesHeadSelection;
      categoriesHeadSelection = Utils.readNullable(source, STRING_STRING_MAP_ADAPTER);
      Map<String, String> categoriesChildSelection;
      categoriesChildSelection = Utils.readNullable(source, STRING_STRING_MAP_ADAPTER);
      String currentSelection;
      currentSelection = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      FilterType filterType;
      filterType = FILTER_TYPE_ENUM_ADAPTER.readFromParcel(source);
      int filterNameRes;
      filterNameRes = source.readInt();
      boolean enabled;
      enabled = source.readInt() == 1;
      // Only the collections and the current selection go into the constructor. Filter type, name
      // resource and enabled flag are applied afterwards through setters.
      CategoryFilterViewModel result = new CategoryFilterViewModel(categoriesModelDataList, categoriesSelection, categoriesHeadSelection, categoriesChildSelection, currentSelection);
      result.setFilterType(filterType);
      result.setFilterNameRes(filterNameRes);
      result.setEnabled(enabled);
      return result;
    }

    @Override
    public CategoryFilterViewModel[] newArray(int size) {
      return new CategoryFilterViewModel[size];
    }
  };

  static void writeToParcel(CategoryFilterViewModel target, Parcel dest, int flags) {
    // The write order here defines the layout the creator expects: list, the three maps, current
    // selection, type, name resource, then enabled.
    Utils.writeNullable(target.getCategoriesModelDataList(), dest, flags, CATEGORIES_VIEW_MODEL_DATA_LIST_ADAPTER);
    Utils.writeNullable(target.getCategoriesSelection(), dest, flags, STRING_STRING_MAP_ADAPTER);
    Utils.writeNullable(target.getCategoriesHeadSelection(), dest, flags, STRING_STRING_MAP_ADAPTER);
    Utils.writeNullable(target.getCategoriesChildSelection(), dest, flags, STRING_STRING_MAP_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCurrentSelection(), dest, flags);
    FILTER_TYPE_ENUM_ADAPTER.writeToParcel(target.getFilterType(), dest, flags);
    dest.writeInt(target.getFilterNameRes());
    // The enabled flag is stored as 1 or 0, and the creator treats only 1 as true.
    dest.writeInt(target.getEnabled() ? 1 : 0);
  }
}
