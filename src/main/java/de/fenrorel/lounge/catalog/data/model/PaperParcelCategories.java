/*
 * Parcels a Categories node together with its nested sub-categories, which forms a tree. The
 * children list is written through a ListAdapter whose element adapter uses Categories.CREATOR, so
 * each child is rebuilt by that same CREATOR. Both directions keep the order id, name, then
 * children.
 */
package de.fenrorel.lounge.catalog.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

@SuppressWarnings({
    "all",
    "StringSplitter",
    "TypeParameterExplicitlyExtendsObject",
    "DanglingJavadoc"
})
final class PaperParcelCategories {
  static final TypeAdapter<Categories> CATEGORIES_PARCELABLE_ADAPTER =
      new ParcelableAdapter<Categories>(Categories.CREATOR);

  // The list adapter wraps the element adapter above, so it must be declared after it for the
  // static initialisation to see a non-null element adapter.
  static final TypeAdapter<List<Categories>> CATEGORIES_LIST_ADAPTER =
      new ListAdapter<Categories>(CATEGORIES_PARCELABLE_ADAPTER);

  static final Parcelable.Creator<Categories> CREATOR = new Parcelable.Creator<Categories>() {
    public Categories createFromParcel(Parcel source) {
      Categories value = new Categories();
      String id;
      id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      value.id = id;
      String name;
      name = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      value.name = name;
      List<Categories> categories;
      // readNullable pairs with writeNullable below, so a node without a children list comes back
      // as null rather than failing.
      categories = Utils.readNullable(source, CATEGORIES_LIST_ADAPTER);
      value.categories = categories;
      return value;
    }

    public Categories[] newArray(int size) {
      return new Categories[size];
    }
  };

  private PaperParcelCategories() {
  }

  static void writeToParcel(Categories value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.id, dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.name, dest, flags);
    Utils.writeNullable(value.categories, dest, flags, CATEGORIES_LIST_ADAPTER);
  }
}
