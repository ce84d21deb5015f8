/*
 * Turns a CartItemViewModel into an Android Parcel and builds it back from one. writeToParcel
 * writes the maximum-stock flag first, then eighteen fields in a fixed order, and CREATOR reads
 * them back in exactly that order. The write side and the read side must therefore change
 * together: adding, removing or reordering a field on one side shifts every later read. Strings go
 * through PaperParcel's shared string adapter, while the flag, the two cent prices and the
 * quantity are written as plain Parcel ints.
 */
package de.fenrorel.lounge.cart.ui;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelCartItemViewModel {

  static final Parcelable.Creator<CartItemViewModel> CREATOR = new Parcelable.Creator<CartItemViewModel>() {
    @Override public CartItemViewModel createFromParcel(Parcel source) {
      String f2;
      String f3;
      String f4;
      String f5;
      String f6;
      String f7;
      int f8;
      int f9;
      String f10;
      String f11;
      String f12;
      int f13;
      String f14;
      String f15;
      String f16;
      String f17;
      String f18;
      String f19;
      // The flag was written as 1 or 0, so only the value 1 gives true. It is read first because
      // writeToParcel writes it first.
      final boolean f1 = source.readInt() == 1;
      f2 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      f3 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      f4 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      f5 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      f6 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      f7 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      f8 = source.readInt();
      f9 = source.readInt();
      f10 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      f11 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      f12 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      f13 = source.readInt();
      f14 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      f15 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      f16 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      f17 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      f18 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      f19 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The argument order must match the read order above. The stock flag is not a constructor
      // argument, so it is set through its setter once the object exists.
      CartItemViewModel data = new CartItemViewModel(f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13, f14, f15, f16, f17, f18, f19);
      data.setMaximumStockReached(f1);
      return data;
    }

    @Override public CartItemViewModel[] newArray(int size) {
      return new CartItemViewModel[size];
    }
  };

  static void writeToParcel(CartItemViewModel value, Parcel dest, int flags) {
    // The boolean is stored as an int: true becomes 1 and false becomes 0, which matches the == 1
    // test on the read side.
    dest.writeInt(value.isMaximumStockReached() ? 1 : 0);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSimpleSku(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getConfigSku(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTitle(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTrackingTitle(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPrice(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPriceOriginal(), dest, flags);
    // The prices in cents, and the quantity further down, sit as raw ints between string fields.
    // Their positions are part of the layout just like the strings.
    dest.writeInt(value.getPriceInCents());
    dest.writeInt(value.getPriceInCentsOriginal());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getImageUrl(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getColor(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSize(), dest, flags);
    dest.writeInt(value.getQuantity());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCampaignId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCampaignName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBrand(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCategory(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGender(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBrandCode(), dest, flags);
  }
}
