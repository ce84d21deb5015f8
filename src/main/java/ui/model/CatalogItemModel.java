/*
 * Marker interface that adds nothing to UiModel.
 */
package ui.model;

import m9.UiModel;

public interface CatalogItemModel extends UiModel {
}
