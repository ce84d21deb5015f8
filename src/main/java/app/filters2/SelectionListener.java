/*
 * Receives a filter model together with whether it is now selected.
 */
package app.filters2;

import filter.ui.model.FilterUiModel2;

public interface SelectionListener {
    void onSelectionChanged(FilterUiModel2 filterUiModel, boolean selected);
}
