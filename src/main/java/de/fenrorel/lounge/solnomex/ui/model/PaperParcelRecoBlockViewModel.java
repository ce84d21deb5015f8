/*
 * Converts a RecoBlockViewModel to Parcel data and back. writeToParcel writes six fields in a
 * fixed sequence. CREATOR.createFromParcel reads them in that same sequence into a new instance.
 * The static adapters are shared by both directions. A Parcel holds no field names, so both
 * sequences must stay identical.
 */
package de.fenrorel.lounge.solnomex.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.fenrorel.lounge.catalog.ui.CatalogArticleViewModel;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelRecoBlockViewModel {

  /**
   * Each list element is rebuilt through the article's own CREATOR, so the list adapter below
   * encodes elements however CatalogArticleViewModel defines.
   */
  static final TypeAdapter<CatalogArticleViewModel> CATALOG_ARTICLE_VIEW_MODEL_PARCELABLE_ADAPTER =
      new ParcelableAdapter<CatalogArticleViewModel>(CatalogArticleViewModel.CREATOR);

  static final TypeAdapter<List<CatalogArticleViewModel>> CATALOG_ARTICLE_VIEW_MODEL_LIST_ADAPTER =
      new ListAdapter<CatalogArticleViewModel>(CATALOG_ARTICLE_VIEW_MODEL_PARCELABLE_ADAPTER);

  static final TypeAdapter<SolnoMexBlockType> MY_LOUNGE_BLOCK_TYPE_ENUM_ADAPTER =
      new EnumAdapter<SolnoMexBlockType>(SolnoMexBlockType.class);

  @SuppressWarnings("unused")
  static final Parcelable.Creator<RecoBlockViewModel> CREATOR = new Parcelable.Creator<RecoBlockViewModel>() {
    @Override
    public RecoBlockViewModel createFromParcel(Parcel source) {
      // The list goes through the nullable helpers, so this readNullable must pair with the
      // writeNullable call in writeToParcel, not with a plain list read.
      List<CatalogArticleViewModel> recommendationList = Utils.readNullable(source,
          CATALOG_ARTICLE_VIEW_MODEL_LIST_ADAPTER);
      // Both URLs are strings, so swapping these two reads, or the two writes, raises no error;
      // imageUrl and headerImageUrl would silently trade values.
      String imageUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String headerImageUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      int rowSpan = source.readInt();
      int columnSpan = source.readInt();
      SolnoMexBlockType blockType = MY_LOUNGE_BLOCK_TYPE_ENUM_ADAPTER.readFromParcel(source);
      // The object is created empty and its fields are assigned directly once every read has
      // finished.
      RecoBlockViewModel solnoMexBlockAdapter = new RecoBlockViewModel();
      solnoMexBlockAdapter.recommendationList = recommendationList;
      solnoMexBlockAdapter.imageUrl = imageUrl;
      solnoMexBlockAdapter.headerImageUrl = headerImageUrl;
      solnoMexBlockAdapter.rowSpan = rowSpan;
      solnoMexBlockAdapter.columnSpan = columnSpan;
      solnoMexBlockAdapter.blockType = blockType;
      return solnoMexBlockAdapter;
    }

    @Override
    public RecoBlockViewModel[] newArray(int size) {
      return new RecoBlockViewModel[size];
    }
  };

  static void writeToParcel(RecoBlockViewModel value, Parcel dest, int flags) {
    Utils.writeNullable(value.recommendationList, dest, flags, CATALOG_ARTICLE_VIEW_MODEL_LIST_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.imageUrl, dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.headerImageUrl, dest, flags);
    dest.writeInt(value.rowSpan);
    dest.writeInt(value.columnSpan);
    MY_LOUNGE_BLOCK_TYPE_ENUM_ADAPTER.writeToParcel(value.blockType, dest, flags);
  }
}
