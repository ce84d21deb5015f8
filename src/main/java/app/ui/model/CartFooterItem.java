/*
 * Type for UI models that are both identifiable and Android Parcelable. It adds no members.
 */
package app.ui.model;

import android.os.Parcelable;

import uimodel.IdentifiableUiModel;

public interface CartFooterItem extends IdentifiableUiModel, Parcelable {
}
