/*
 * Copies ArticleSimple to and from an Android Parcel one field at a time, and ArticleSimple's own
 * CREATOR and writeToParcel only forward here. Writing and reading follow one fixed order: sku,
 * originalPrice, basePrice, salePrice, filterName, filterValue. A Parcel stores no field names, so
 * the two sequences must change together. If only one changed, values would land in the wrong
 * fields, for example salePrice in originalPrice.
 */
package de.fenrorel.lounge.catalog.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.fenrorel.lounge.entity.data.catalog.BasePrice;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

@SuppressWarnings({
    "all",
    "StringSplitter",
    "TypeParameterExplicitlyExtendsObject",
    "DanglingJavadoc"
})
final class PaperParcelArticleSimple {
  // Strings go through the shared STRING_ADAPTER, while BasePrice, a Parcelable, goes through this
  // single adapter instance for both reading and writing.
  static final TypeAdapter<BasePrice> BASE_PRICE_PARCELABLE_ADAPTER =
      new ParcelableAdapter<BasePrice>(null);

  static final Parcelable.Creator<ArticleSimple> CREATOR = new Parcelable.Creator<ArticleSimple>() {
    public ArticleSimple createFromParcel(Parcel source) {
      ArticleSimple value = new ArticleSimple();
      String sku;
      sku = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      value.sku = sku;
      int originalPrice;
      // The ints are read raw with no presence marker. Only their position between the other
      // fields tells them apart.
      originalPrice = source.readInt();
      value.originalPrice = originalPrice;
      BasePrice basePrice;
      basePrice = BASE_PRICE_PARCELABLE_ADAPTER.readFromParcel(source);
      value.basePrice = basePrice;
      int salePrice;
      salePrice = source.readInt();
      value.salePrice = salePrice;
      String filterName;
      filterName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      value.filterName = filterName;
      String filterValue;
      filterValue = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      value.filterValue = filterValue;
      return value;
    }

    public ArticleSimple[] newArray(int size) {
      return new ArticleSimple[size];
    }
  };

  private PaperParcelArticleSimple() {
  }

  // This is the mirror of createFromParcel, with the same field order. The flags are handed on
  // unchanged to each adapter.
  static void writeToParcel(ArticleSimple value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.sku, dest, flags);
    dest.writeInt(value.originalPrice);
    BASE_PRICE_PARCELABLE_ADAPTER.writeToParcel(value.basePrice, dest, flags);
    dest.writeInt(value.salePrice);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.filterName, dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.filterValue, dest, flags);
  }
}
