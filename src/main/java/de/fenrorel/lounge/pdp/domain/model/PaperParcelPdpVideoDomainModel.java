/*
 * Writes a PdpVideoDomainModel into an Android Parcel and reads it back, storing the video URL and
 * then the thumbnail URL as two strings.
 */
package de.fenrorel.lounge.pdp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelPdpVideoDomainModel {
  static final Parcelable.Creator<PdpVideoDomainModel> CREATOR = new Parcelable.Creator<PdpVideoDomainModel>() {
    @Override
    public PdpVideoDomainModel createFromParcel(Parcel source) {
      // Reads must follow the write order in writeToParcel. Both fields are strings, so a swapped
      // order would exchange the two URLs without raising any error.
      String videoUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String thumbnailUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new PdpVideoDomainModel(
        videoUrl,
        thumbnailUrl
      );
    }

    @Override
    public PdpVideoDomainModel[] newArray(int size) {
      return new PdpVideoDomainModel[size];
    }
  };

  static void writeToParcel(PdpVideoDomainModel value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVideoUrl(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getThumbnailUrl(), dest, flags);
  }
}
