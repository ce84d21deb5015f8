/*
 * Turns a CartViewModel into a Parcel as a campaign list, two strings and an int, and reads it
 * back in the same order through CREATOR. The list goes through a ListAdapter that hands each
 * element to a Parcelable adapter, so every CartCampaignModel is itself written and read as a
 * Parcelable.
 */
package de.fenrorel.lounge.cart.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelCartViewModel {

  static final TypeAdapter<CartCampaignModel> CART_CAMPAIGN_MODEL_PARCELABLE_ADAPTER = new ParcelableAdapter<CartCampaignModel>(null);

  /**
   * A single shared adapter serves both writeToParcel and CREATOR, so both directions encode the
   * list elements the same way.
   */
  static final TypeAdapter<List<CartCampaignModel>> CART_CAMPAIGN_MODEL_LIST_ADAPTER = new ListAdapter<CartCampaignModel>(CART_CAMPAIGN_MODEL_PARCELABLE_ADAPTER);

  static final Parcelable.Creator<CartViewModel> CREATOR = new Parcelable.Creator<CartViewModel>() {
    @Override public CartViewModel createFromParcel(Parcel source) {
      List<CartCampaignModel> f1;
      String f2;
      String f3;
      int f4;
      f1 = CART_CAMPAIGN_MODEL_LIST_ADAPTER.readFromParcel(source);
      f2 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      f3 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      f4 = source.readInt();
      // The argument order matches the read order: campaigns, sum, discount, remaining seconds.
      return new CartViewModel(f1, f2, f3, f4);
    }

    @Override public CartViewModel[] newArray(int size) {
      return new CartViewModel[size];
    }
  };

  static void writeToParcel(CartViewModel value, Parcel dest, int flags) {
    CART_CAMPAIGN_MODEL_LIST_ADAPTER.writeToParcel(value.getCampaigns(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSum(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDiscount(), dest, flags);
    dest.writeInt(value.getRemainingSeconds());
  }
}
