/*
 * Converts CatalogArticleViewModel to and from an Android Parcel: writeToParcel writes thirteen
 * values in a fixed order, and CREATOR reads them back in that same order to call the
 * thirteen-argument constructor. A Parcel carries no field names, so the write sequence and the
 * read sequence together are the format. Inserting, removing or reordering a value on one side
 * without the other shifts every later read.
 */
package de.fenrorel.lounge.catalog.ui;

import android.os.Parcel;
import android.os.Parcelable;

import de.fenrorel.lounge.catalog.data.model.ArticleSimple;
import de.fenrorel.lounge.catalog.data.model.StockStatus;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelCatalogArticleViewModel {

  /**
   * Element adapter for ArticleSimple, reading each element through ArticleSimple.CREATOR.
   */
  @SuppressWarnings("unused")
  static final TypeAdapter<ArticleSimple> ARTICLE_SIMPLE_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(ArticleSimple.CREATOR);

  /**
   * Static fields initialize in textual order, so this list adapter must stay below
   * ARTICLE_SIMPLE_PARCELABLE_ADAPTER; placed above it, it would capture a null element adapter.
   */
  @SuppressWarnings("unused")
  static final TypeAdapter<List<ArticleSimple>> ARTICLE_SIMPLE_LIST_ADAPTER =
      new ListAdapter<>(ARTICLE_SIMPLE_PARCELABLE_ADAPTER);

  @SuppressWarnings("unused")
  static final TypeAdapter<StockStatus> STOCK_STATUS_ENUM_ADAPTER =
      new EnumAdapter<>(StockStatus.class);

  @SuppressWarnings("unused")
  static void writeToParcel(CatalogArticleViewModel value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSku(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getArticleImage(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getArticleName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBrandName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOriginalPrice(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBasePrice(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSalePrice(), dest, flags);
    // Booleans go out as ints, 1 for true and 0 for false, and the reader treats only 1 as true;
    // isUnisex() true writes 1 and reads back as 1 == 1, which is true.
    dest.writeInt(value.isSalePriceDiffer() ? 1 : 0);
    dest.writeInt(value.isUnisex() ? 1 : 0);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCampaignIdentifier(), dest, flags);
    ARTICLE_SIMPLE_LIST_ADAPTER.writeToParcel(value.getSimples(), dest, flags);
    // Stock status goes through writeNullable, so the read side must use the matching readNullable
    // with the same enum adapter.
    Utils.writeNullable(value.getStockStatus(), dest, flags, STOCK_STATUS_ENUM_ADAPTER);
    // The cents value is a primitive int written last; a price held as 1999 cents writes 1999 and
    // reads back as 1999 unchanged.
    dest.writeInt(value.getSalePriceInCents());
  }

  @SuppressWarnings("unused")
  static final Parcelable.Creator<CatalogArticleViewModel> CREATOR =
      new Parcelable.Creator<CatalogArticleViewModel>() {
        @Override
        public CatalogArticleViewModel createFromParcel(Parcel source) {
          // Read constructor properties
          String sku;
          sku = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String articleImage;
          articleImage = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String articleName;
          articleName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String brandName;
          brandName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String originalPrice;
          originalPrice = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String basePrice;
          basePrice = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String salePrice;
          salePrice = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          boolean salePriceDiffer;
          salePriceDiffer = source.readInt() == 1;
          boolean unisex;
          unisex = source.readInt() == 1;
          String campaignIdentifier;
          campaignIdentifier = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          List<ArticleSimple> variations;
          // This list is what writeToParcel took from getSimples; it becomes the eleventh
          // constructor argument.
          variations = ARTICLE_SIMPLE_LIST_ADAPTER.readFromParcel(source);
          StockStatus stockStatus;
          stockStatus = Utils.readNullable(source, STOCK_STATUS_ENUM_ADAPTER);
          int salePriceInCents;
          salePriceInCents = source.readInt();

          // Arguments must follow the constructor's parameter order; several neighbours are
          // Strings, so swapping two of them still compiles but exchanges their values.
          return new CatalogArticleViewModel(
              sku,
              articleImage,
              articleName,
              brandName,
              originalPrice,
              basePrice,
              salePrice,
              salePriceDiffer,
              unisex,
              campaignIdentifier,
              variations,
              stockStatus,
              salePriceInCents
          );
        }

        @Override
        public CatalogArticleViewModel[] newArray(int size) {
          // Returns an array of the requested size with every slot null, as the Parcelable.Creator
          // contract expects.
          return new CatalogArticleViewModel[size];
        }
      };
}
