/*
 * Parcels a FilterViewModel as its five filter sub-models (category, size, colour, price and
 * my-filter) followed by an optional item count. It rebuilds the object by reading the same six
 * values in order and passing them to the six-argument constructor. Each sub-model has its own
 * adapter field, and the item count uses the shared Integer adapter wrapped by writeNullable and
 * readNullable.
 */
package de.fenrorel.lounge.catalog.ui;

import android.os.Parcel;
import android.os.Parcelable;

import de.fenrorel.lounge.filters.ui.model.CategoryFilterViewModel;
import de.fenrorel.lounge.filters.ui.model.ColorFilterViewModel;
import de.fenrorel.lounge.filters.ui.model.MyFilterViewModel;
import de.fenrorel.lounge.filters.ui.model.PriceFilterViewModel;
import de.fenrorel.lounge.filters.ui.model.SizeFilterViewModel;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelFilterViewModel {

  /**
   * There is one adapter per sub-model type, each used once in writeToParcel and once in
   * createFromParcel at the same position, so the two uses must move together.
   */
  @SuppressWarnings("unused")
  static final TypeAdapter<CategoryFilterViewModel> CATEGORY_FILTER_VIEW_MODEL_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  @SuppressWarnings("unused")
  static final TypeAdapter<SizeFilterViewModel> SIZE_FILTER_VIEW_MODEL_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  @SuppressWarnings("unused")
  static final TypeAdapter<ColorFilterViewModel> COLOR_FILTER_VIEW_MODEL_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  @SuppressWarnings("unused")
  static final TypeAdapter<PriceFilterViewModel> PRICE_FILTER_VIEW_MODEL_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  @SuppressWarnings("unused")
  static final TypeAdapter<MyFilterViewModel> MY_FILTER_VIEW_MODEL_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  @SuppressWarnings("unused")
  static void writeToParcel(FilterViewModel value, Parcel dest, int flags) {
    // Sub-models are written directly with their adapters, without the writeNullable wrapping used
    // for the item count.
    CATEGORY_FILTER_VIEW_MODEL_PARCELABLE_ADAPTER.writeToParcel(value.getCategoryFilter(), dest, flags);
    SIZE_FILTER_VIEW_MODEL_PARCELABLE_ADAPTER.writeToParcel(value.getSizeFilter(), dest, flags);
    COLOR_FILTER_VIEW_MODEL_PARCELABLE_ADAPTER.writeToParcel(value.getColorFilter(), dest, flags);
    PRICE_FILTER_VIEW_MODEL_PARCELABLE_ADAPTER.writeToParcel(value.getPriceFilter(), dest, flags);
    MY_FILTER_VIEW_MODEL_PARCELABLE_ADAPTER.writeToParcel(value.getMyFilter(), dest, flags);
    // The item count is an Integer that may be null; it is the last value in the format, so
    // appending a new value after it on both sides leaves every earlier position unchanged.
    Utils.writeNullable(value.getItemCount(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
  }

  @SuppressWarnings("unused")
  static final Parcelable.Creator<FilterViewModel> CREATOR =
      new Parcelable.Creator<FilterViewModel>() {
        @Override
        public FilterViewModel createFromParcel(Parcel source) {
          // Read constructor properties
          CategoryFilterViewModel categoryFilter;
          categoryFilter = CATEGORY_FILTER_VIEW_MODEL_PARCELABLE_ADAPTER.readFromParcel(source);
          SizeFilterViewModel sizeFilter;
          sizeFilter = SIZE_FILTER_VIEW_MODEL_PARCELABLE_ADAPTER.readFromParcel(source);
          ColorFilterViewModel colorFilter;
          colorFilter = COLOR_FILTER_VIEW_MODEL_PARCELABLE_ADAPTER.readFromParcel(source);
          PriceFilterViewModel priceFilter;
          priceFilter = PRICE_FILTER_VIEW_MODEL_PARCELABLE_ADAPTER.readFromParcel(source);
          MyFilterViewModel myFilter;
          myFilter = MY_FILTER_VIEW_MODEL_PARCELABLE_ADAPTER.readFromParcel(source);
          Integer itemCount;
          itemCount = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);

          // The five sub-models have distinct types, so misordering them here fails to compile;
          // the order of reads from the Parcel above has no such check.
          return new FilterViewModel(
              categoryFilter,
              sizeFilter,
              colorFilter,
              priceFilter,
              myFilter,
              itemCount
          );
        }

        @Override
        public FilterViewModel[] newArray(int size) {
          // Array factory required by the Parcelable.Creator contract; every slot starts out null.
          return new FilterViewModel[size];
        }
      };
}
