/*
 * Turns a PdpViewState into a Parcel and back through three fields in a fixed order: the main view
 * model, the color-variant list and the recommendation list. The two lists are wrapped in nullable
 * markers, so either can be missing. The adapters are shared static fields used by both CREATOR
 * and writeToParcel.
 */
package de.fenrorel.lounge.pdp.ui;

import android.os.Parcel;
import android.os.Parcelable;

import de.fenrorel.lounge.pdp.ui.model.PdpRecoItemViewModel;
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.Utils;

final class PaperParcelPdpViewState {
  /**
   * Adapter for the single main view model. It is written first and read first.
   */
  static final TypeAdapter<PdpViewModel> PDP_VIEW_MODEL_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  /**
   * List adapter built on the view-model adapter, so each element is handled the same way as the
   * main view model.
   */
  static final TypeAdapter<List<PdpViewModel>> PDP_VIEW_MODEL_LIST_ADAPTER =
      new ListAdapter<>(PDP_VIEW_MODEL_PARCELABLE_ADAPTER);

  static final TypeAdapter<PdpRecoItemViewModel> PDP_RECO_ITEM_VIEW_MODEL_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  /**
   * List adapter for the recommendation items. Each element goes through the item adapter.
   */
  static final TypeAdapter<List<PdpRecoItemViewModel>> PDP_RECO_ITEM_VIEW_MODEL_LIST_ADAPTER =
      new ListAdapter<>(PDP_RECO_ITEM_VIEW_MODEL_PARCELABLE_ADAPTER);

  /**
   * Reads the three fields in the same order writeToParcel writes them. The order matters because
   * Parcel reads are positional.
   */
  static final Parcelable.Creator<PdpViewState> CREATOR = new Parcelable.Creator<PdpViewState>() {
    @Override
    public PdpViewState createFromParcel(Parcel parcel) {
      PdpViewModel viewModel = PDP_VIEW_MODEL_PARCELABLE_ADAPTER.readFromParcel(parcel);
      // Pairs with Utils.writeNullable for the color variants. The list is null when it was
      // written as absent.
      List<PdpViewModel> colorVariants = Utils.readNullable(parcel, PDP_VIEW_MODEL_LIST_ADAPTER);
      List<PdpRecoItemViewModel> recoArticles =
          Utils.readNullable(parcel, PDP_RECO_ITEM_VIEW_MODEL_LIST_ADAPTER);
      //noinspection all
      return new PdpViewState(
          viewModel,
          colorVariants,
          recoArticles
      );
    }

    @Override
    public PdpViewState[] newArray(int size) {
      return new PdpViewState[size];
    }
  };

  /**
   * Writes the view model, then the color variants, then the recommendations. CREATOR must read
   * them in the same sequence.
   */
  static void writeToParcel(PdpViewState value, Parcel dest, int flags) {
    PDP_VIEW_MODEL_PARCELABLE_ADAPTER.writeToParcel(value.getViewModel(), dest, flags);
    Utils.writeNullable(value.getColorVariants(), dest, flags, PDP_VIEW_MODEL_LIST_ADAPTER);
    Utils.writeNullable(value.getRecoArticles(), dest, flags, PDP_RECO_ITEM_VIEW_MODEL_LIST_ADAPTER);
  }
}
