/*
 * View callbacks for the chosen SortType and an untyped item list.
 */
package app.catalog2;

import de.fenrorel.lounge.catalog.model.SortType;

import java.util.ArrayList;

public interface CatalogSortView {
    void setSortType(SortType sortType);

    void showItems(ArrayList list);
}
