/*
 * Flattens a SuggestedFilterDomainModel into a Parcel and rebuilds it. The title goes first, then
 * the query map, then the RecoType, each through its own adapter, and the creator reads them back
 * in that same order.
 */
package de.fenrorel.lounge.pdp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.fenrorel.lounge.tracking.RecoType;

import java.util.Map;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.MapAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelSuggestedFilterDomainModel {
  /**
   * Map adapter built from the string adapter for both keys and values, so every entry of the
   * query map is written as two strings.
   */
  static final TypeAdapter<Map<String, String>> STRING_STRING_MAP_ADAPTER = new MapAdapter<String, String>(StaticAdapters.STRING_ADAPTER, StaticAdapters.STRING_ADAPTER);

  /**
   * Enum adapter bound to RecoType.class so that the read side can turn the stored value back into
   * a RecoType constant.
   */
  static final TypeAdapter<RecoType> RECO_TYPE_ENUM_ADAPTER = new EnumAdapter<RecoType>(RecoType.class);

  static final Parcelable.Creator<SuggestedFilterDomainModel> CREATOR = new Parcelable.Creator<SuggestedFilterDomainModel>() {
    @Override
    public SuggestedFilterDomainModel createFromParcel(Parcel source) {
      String title = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Map<String, String> queryMap = STRING_STRING_MAP_ADAPTER.readFromParcel(source);
      RecoType type = RECO_TYPE_ENUM_ADAPTER.readFromParcel(source);
      return new SuggestedFilterDomainModel(
        title,
        queryMap,
        type
      );
    }

    @Override
    public SuggestedFilterDomainModel[] newArray(int size) {
      return new SuggestedFilterDomainModel[size];
    }
  };

  static void writeToParcel(SuggestedFilterDomainModel value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTitle(), dest, flags);
    STRING_STRING_MAP_ADAPTER.writeToParcel(value.getQueryMap(), dest, flags);
    RECO_TYPE_ENUM_ADAPTER.writeToParcel(value.getType(), dest, flags);
  }
}
