/*
 * Parcels a CatalogViewModel as three values: its article list, its metadata and its total count.
 * Writing uses the getters; reading restores the values through setters on an object built with
 * the no-argument constructor. Every element of the article list is read back through
 * CatalogArticleViewModel.CREATOR, so each article's format comes from that class.
 */
package de.fenrorel.lounge.catalog.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelCatalogViewModel {

  @SuppressWarnings("unused")
  static final TypeAdapter<CatalogArticleViewModel> CATALOG_ARTICLE_VIEW_MODEL_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(CatalogArticleViewModel.CREATOR);

  /**
   * Declared after its element adapter because static fields initialize top to bottom.
   */
  @SuppressWarnings("unused")
  static final TypeAdapter<List<CatalogArticleViewModel>> CATALOG_ARTICLE_VIEW_MODEL_LIST_ADAPTER =
      new ListAdapter<>(CATALOG_ARTICLE_VIEW_MODEL_PARCELABLE_ADAPTER);

  @SuppressWarnings("unused")
  static final TypeAdapter<CatalogMetaData> CATALOG_META_DATA_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  @SuppressWarnings("unused")
  static void writeToParcel(CatalogViewModel value, Parcel dest, int flags) {
    // The list and the total count go through writeNullable, so either may be null; the metadata
    // is written directly with its adapter, and the read side mirrors this split exactly.
    Utils.writeNullable(value.getArticles$catalog_loungeExternalRelease(), dest, flags, CATALOG_ARTICLE_VIEW_MODEL_LIST_ADAPTER);
    CATALOG_META_DATA_PARCELABLE_ADAPTER.writeToParcel(value.getMetaData$catalog_loungeExternalRelease(), dest, flags);
    Utils.writeNullable(value.getTotalCount$catalog_loungeExternalRelease(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
  }

  @SuppressWarnings("unused")
  static final Parcelable.Creator<CatalogViewModel> CREATOR =
      new Parcelable.Creator<CatalogViewModel>() {
        @Override
        public CatalogViewModel createFromParcel(Parcel source) {
          // Read fields
          List<CatalogArticleViewModel> articles;
          articles = Utils.readNullable(source, CATALOG_ARTICLE_VIEW_MODEL_LIST_ADAPTER);
          CatalogMetaData metaData;
          metaData = CATALOG_META_DATA_PARCELABLE_ADAPTER.readFromParcel(source);
          Integer totalCount;
          totalCount = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);

          // Assign fields
          CatalogViewModel object = new CatalogViewModel();
          // The parceled values are applied through setters after the no-argument constructor has
          // run, so they take the place of whatever that constructor set.
          object.setArticles$catalog_loungeExternalRelease(articles);
          object.setMetaData$catalog_loungeExternalRelease(metaData);
          object.setTotalCount$catalog_loungeExternalRelease(totalCount);

          return object;
        }

        @Override
        public CatalogViewModel[] newArray(int size) {
          return new CatalogViewModel[size];
        }
      };
}
