/*
 * Moves BasePrice through a Parcel by writing unit, amount and price as strings and reading them
 * back into a new BasePrice.
 */
package de.fenrorel.lounge.entity.data.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelBasePrice {
  static final Parcelable.Creator<BasePrice> CREATOR = new Parcelable.Creator<BasePrice>() {
    @Override
    public BasePrice createFromParcel(Parcel in) {
      // The read order must match writeToParcel exactly (unit, amount, price); changing the order
      // on only one side would put each value into the wrong field.
      String unit = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String amount = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String price = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      BasePrice _instance = new BasePrice();
      _instance.unit = unit;
      _instance.amount = amount;
      _instance.price = price;
      return _instance;
    }

    @Override
    public BasePrice[] newArray(int size) {
      return new BasePrice[size];
    }
  };

  /**
   * Only the static members are used; the class is never instantiated.
   */
  private PaperParcelBasePrice() {
  }

  static void writeToParcel(BasePrice value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.unit, dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.amount, dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.price, dest, flags);
  }
}
