/*
 * Catalog entries that are both identifiable UI models and writable to a Parcel.
 */
package app.catalog.uimodel;

import android.os.Parcelable;

import uimodel.IdentifiableUiModel;

public interface CatalogItem extends IdentifiableUiModel, Parcelable {
}
