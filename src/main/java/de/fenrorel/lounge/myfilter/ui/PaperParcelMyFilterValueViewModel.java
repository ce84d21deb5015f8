/*
 * Parcel serialization for MyFilterValueViewModel: writeToParcel writes its five size strings (eu,
 * us, special, bra, waesche) and then the selection flag, and CREATOR reads them back in the same
 * fixed order.
 */
package de.fenrorel.lounge.myfilter.ui;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelMyFilterValueViewModel {
  static final Parcelable.Creator<MyFilterValueViewModel> CREATOR = new Parcelable.Creator<MyFilterValueViewModel>() {
    @Override
    public MyFilterValueViewModel createFromParcel(Parcel source) {
      // The five strings must be read in the same order they are written; swapping two would
      // silently exchange size systems without any error.
      String eu = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String us = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String special = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String bra = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String waesche = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The boolean travels as an int: true is written as 1 and false as 0, and when reading only
      // 1 maps back to true, so any other value becomes false.
      boolean selected = (source.readInt() == 1);
      return new MyFilterValueViewModel(eu, us, special, bra, waesche, selected);
    }

    @Override
    public MyFilterValueViewModel[] newArray(int size) {
      return new MyFilterValueViewModel[size];
    }
  };

  /**
   * Field order here must match createFromParcel exactly.
   */
  static void writeToParcel(MyFilterValueViewModel value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEu(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUs(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSpecial(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBra(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWaesche(), dest, flags);
    dest.writeInt(value.getSelected() ? 1 : 0);
  }
}
