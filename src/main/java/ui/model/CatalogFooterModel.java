/*
 * Marker interface extending UiModel without adding members.
 */
package ui.model;

import m9.UiModel;

public interface CatalogFooterModel extends UiModel {
}
