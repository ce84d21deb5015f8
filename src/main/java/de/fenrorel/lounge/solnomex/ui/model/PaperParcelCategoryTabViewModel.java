/*
 * Writes a CategoryTabViewModel as a thb block, the open campaign list, a recommendation block,
 * the upcoming campaign list and the upcoming-tab experiment flag, in that order. The two lists go
 * through the Utils nullable helpers, so either list may be absent, and campaign entries inside
 * both lists use one shared list adapter built on the campaign block adapter. CREATOR reads the
 * same five values back and passes them all to the constructor.
 */
package de.fenrorel.lounge.solnomex.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.Utils;

final class PaperParcelCategoryTabViewModel {
  static final TypeAdapter<ThbBlockViewModel> THB_BLOCK_VIEW_MODEL_PARCELABLE_ADAPTER = new ParcelableAdapter<ThbBlockViewModel>(null);

  static final TypeAdapter<CampaignBlockViewModel> CAMPAIGN_BLOCK_VIEW_MODEL_PARCELABLE_ADAPTER = new ParcelableAdapter<CampaignBlockViewModel>(null);

  /**
   * One list adapter serves both openCampaignList and upcomingCampaignList, and each element
   * passes through the campaign block adapter declared just above.
   */
  static final TypeAdapter<List<CampaignBlockViewModel>> CAMPAIGN_BLOCK_VIEW_MODEL_LIST_ADAPTER = new ListAdapter<CampaignBlockViewModel>(CAMPAIGN_BLOCK_VIEW_MODEL_PARCELABLE_ADAPTER);

  static final TypeAdapter<RecoBlockViewModel> RECO_BLOCK_VIEW_MODEL_PARCELABLE_ADAPTER = new ParcelableAdapter<RecoBlockViewModel>(null);

  static final Parcelable.Creator<CategoryTabViewModel> CREATOR = new Parcelable.Creator<CategoryTabViewModel>() {
    @Override
    public CategoryTabViewModel createFromParcel(Parcel source) {
      ThbBlockViewModel thb = THB_BLOCK_VIEW_MODEL_PARCELABLE_ADAPTER.readFromParcel(source);
      // Both lists have the same type, so order matters here: reading the upcoming list before the
      // open one would compile and run but swap the two lists.
      List<CampaignBlockViewModel> openCampaignList = Utils.readNullable(source, CAMPAIGN_BLOCK_VIEW_MODEL_LIST_ADAPTER);
      RecoBlockViewModel recommendation = RECO_BLOCK_VIEW_MODEL_PARCELABLE_ADAPTER.readFromParcel(source);
      List<CampaignBlockViewModel> upcomingCampaignList = Utils.readNullable(source, CAMPAIGN_BLOCK_VIEW_MODEL_LIST_ADAPTER);
      // The flag is stored as an int, 1 for true; any other stored value reads back as false.
      boolean isUpcomingTabExperimentVisible = (source.readInt() == 1);
      // All five values go through the constructor in the order they were read.
      CategoryTabViewModel _categoryTabViewModel = new CategoryTabViewModel(thb, openCampaignList, recommendation, upcomingCampaignList, isUpcomingTabExperimentVisible);
      return _categoryTabViewModel;
    }

    @Override
    public CategoryTabViewModel[] newArray(int size) {
      return new CategoryTabViewModel[size];
    }
  };

  static void writeToParcel(CategoryTabViewModel target, Parcel parcel, int flags) {
    THB_BLOCK_VIEW_MODEL_PARCELABLE_ADAPTER.writeToParcel(target.thb, parcel, flags);
    Utils.writeNullable(target.openCampaignList, parcel, flags, CAMPAIGN_BLOCK_VIEW_MODEL_LIST_ADAPTER);
    RECO_BLOCK_VIEW_MODEL_PARCELABLE_ADAPTER.writeToParcel(target.recommendation, parcel, flags);
    Utils.writeNullable(target.upcomingCampaignList, parcel, flags, CAMPAIGN_BLOCK_VIEW_MODEL_LIST_ADAPTER);
    parcel.writeInt((target.isUpcomingTabExperimentVisible ? 1 : 0));
  }
}
