/*
 * Same two supertypes as CartFooterItem, but a distinct type, so neither is assignable to the
 * other.
 */
package app.ui.model;

import android.os.Parcelable;

import uimodel.IdentifiableUiModel;

public interface CartListItem extends IdentifiableUiModel, Parcelable {
}
