/*
 * Parcels a CampaignThbLink as its campaign id alone, written by writeToParcel and read back by
 * CREATOR as the only constructor argument.
 */
package de.fenrorel.lounge.solnomex.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import static paperparcel.internal.StaticAdapters.STRING_ADAPTER;

final class PaperParcelCampaignThbLink {
  static final Parcelable.Creator<CampaignThbLink> CREATOR = new Parcelable.Creator<CampaignThbLink>() {
    @Override
    public CampaignThbLink createFromParcel(Parcel source) {
      String campaignId = STRING_ADAPTER.readFromParcel(source);
      return new CampaignThbLink(campaignId);
    }

    @Override
    public CampaignThbLink[] newArray(int size) {
      return new CampaignThbLink[size];
    }
  };

  static void writeToParcel(CampaignThbLink target, Parcel parcel, int flags) {
    // One string is the whole payload, so the reader and writer must change together.
    STRING_ADAPTER.writeToParcel(target.campaignId, parcel, flags);
  }
}
