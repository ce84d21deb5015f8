package app.catalog.uimodel;

import android.os.Parcelable;

import app.rx.IdentifiableUiModel;

/**
 * Catalog entries must be both identifiable UI models and Parcelable.
 */
public interface CatalogItem extends IdentifiableUiModel, Parcelable {
}
