/*
 * Marker interface extending UiModel with no members of its own.
 */
package ui.model;

import m9.UiModel;

public interface CatalogHeaderModel extends UiModel {
}
