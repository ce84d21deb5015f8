/*
 * Packs a SolnoMexViewModel into a Parcel and rebuilds it. writeToParcel writes the experiment
 * flag, the category tab list, the recommendation block, the upcoming campaign list and the
 * timestamp. CREATOR reads these back, passes four of them to the constructor and applies the flag
 * through its setter. The two lists go through the nullable helpers; the recommendation uses its
 * Parcelable adapter directly.
 */
package de.fenrorel.lounge.solnomex.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.Utils;

/**
 * Writes and reads a SolnoMexViewModel field by field. A Parcel carries no field names, so the
 * reads in CREATOR must follow the writes in writeToParcel one for one.
 */
final class PaperParcelSolnoMexViewModel {

  static final TypeAdapter<CategoryTabMetaDataViewModel> CATEGORY_TAB_META_DATA_VIEW_MODEL_PARCELABLE_ADAPTER =
      new ParcelableAdapter<CategoryTabMetaDataViewModel>(null);

  static final TypeAdapter<List<CategoryTabMetaDataViewModel>>
      CATEGORY_TAB_META_DATA_VIEW_MODEL_LIST_ADAPTER =
      new ListAdapter<CategoryTabMetaDataViewModel>(CATEGORY_TAB_META_DATA_VIEW_MODEL_PARCELABLE_ADAPTER);

  static final TypeAdapter<RecoBlockViewModel> RECO_BLOCK_VIEW_MODEL_PARCELABLE_ADAPTER =
      new ParcelableAdapter<RecoBlockViewModel>(null);

  static final TypeAdapter<CampaignBlockViewModel> CAMPAIGN_BLOCK_VIEW_MODEL_PARCELABLE_ADAPTER =
      new ParcelableAdapter<CampaignBlockViewModel>(null);

  static final TypeAdapter<List<CampaignBlockViewModel>> CAMPAIGN_BLOCK_VIEW_MODEL_LIST_ADAPTER =
      new ListAdapter<CampaignBlockViewModel>(CAMPAIGN_BLOCK_VIEW_MODEL_PARCELABLE_ADAPTER);

  @SuppressWarnings("unused")
  static final Parcelable.Creator<SolnoMexViewModel> CREATOR = new Parcelable.Creator<SolnoMexViewModel>() {
    @Override
    public SolnoMexViewModel createFromParcel(Parcel source) {
      // The flag travels as an int: true is written as 1 and read back as 1 == 1. Any other value,
      // such as 0, reads as false.
      boolean isUpcomingTabExperimentVisible = source.readInt() == 1;

      List<CategoryTabMetaDataViewModel> categoryTabList = Utils.readNullable(source,
          CATEGORY_TAB_META_DATA_VIEW_MODEL_LIST_ADAPTER);
      RecoBlockViewModel recommendation = RECO_BLOCK_VIEW_MODEL_PARCELABLE_ADAPTER.readFromParcel(source);
      List<CampaignBlockViewModel> upcomingCampaignList = Utils.readNullable(source,
          CAMPAIGN_BLOCK_VIEW_MODEL_LIST_ADAPTER);
      // This is read as a long to match writeLong; reading it as an int would consume only four of
      // its eight bytes.
      long lastUpdated = source.readLong();
      SolnoMexViewModel solnoMexViewModel = new SolnoMexViewModel(categoryTabList, recommendation, upcomingCampaignList,
          lastUpdated);
      // The flag is not a constructor argument, so it is applied after construction; without this
      // call the decoded flag would be dropped.
      solnoMexViewModel.setUpcomingTabExperimentVisible(isUpcomingTabExperimentVisible);
      return solnoMexViewModel;
    }

    @Override
    public SolnoMexViewModel[] newArray(int size) {
      return new SolnoMexViewModel[size];
    }
  };

  static void writeToParcel(SolnoMexViewModel value, Parcel dest, int flags) {
    dest.writeInt(value.isUpcomingTabExperimentVisible() ? 1 : 0);
    Utils.writeNullable(value.getCategoryTabList(), dest, flags, CATEGORY_TAB_META_DATA_VIEW_MODEL_LIST_ADAPTER);
    RECO_BLOCK_VIEW_MODEL_PARCELABLE_ADAPTER.writeToParcel(value.getRecommendation(), dest, flags);
    Utils.writeNullable(value.getUpcomingCampaignList(), dest, flags, CAMPAIGN_BLOCK_VIEW_MODEL_LIST_ADAPTER);
    dest.writeLong(value.getLastUpdated());
  }
}
