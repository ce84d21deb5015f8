/*
 * Writes a CartCampaignModel to an Android Parcel and reads it back with PaperParcel adapters.
 * writeToParcel writes the name first and then the item list, and CREATOR reads them back in that
 * same order to build the model.
 */
package de.fenrorel.lounge.cart.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelCartCampaignModel {
  static final TypeAdapter<CartItemViewModel> CART_ITEM_VIEW_MODEL_PARCELABLE_ADAPTER
      = new ParcelableAdapter<CartItemViewModel>(null);

  /**
   * Wraps the per-item ParcelableAdapter so that a whole list of CartItemViewModel can be written
   * and read with one adapter.
   */
  static final TypeAdapter<List<CartItemViewModel>> CART_ITEM_VIEW_MODEL_LIST_ADAPTER
      = new ListAdapter<CartItemViewModel>(CART_ITEM_VIEW_MODEL_PARCELABLE_ADAPTER);

  static final Parcelable.Creator<CartCampaignModel> CREATOR = new Parcelable.Creator<CartCampaignModel>() {
    @Override
    public CartCampaignModel createFromParcel(Parcel parcel) {
      // The read order must match writeToParcel: name first, then items. Reordering either side
      // would misread the parcel.
      String name = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      List<CartItemViewModel> items = CART_ITEM_VIEW_MODEL_LIST_ADAPTER.readFromParcel(parcel);
      return new CartCampaignModel(name, items);
    }

    @Override
    public CartCampaignModel[] newArray(int size) {
      return new CartCampaignModel[size];
    }
  };

  /**
   * The flags are passed unchanged to both adapters.
   */
  static void writeToParcel(CartCampaignModel value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
    CART_ITEM_VIEW_MODEL_LIST_ADAPTER.writeToParcel(value.getItems(), dest, flags);
  }
}
