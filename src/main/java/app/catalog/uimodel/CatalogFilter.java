package app.catalog.uimodel;

import android.os.Parcelable;

import app.parcel.ParcelableEntity;
import de.fenrorel.lounge.catalog.model.SortType;
import de.fenrorel.lounge.customer.data.UserGender;
import filter.ui.model.FilterSelectionUiModel;

/**
 * These are abstract catalog filters.
 */
public abstract class CatalogFilter implements Parcelable {

    abstract public UserGender getGender();

    public abstract FilterSelectionUiModel getPrice();

    abstract public SortType getSortType();

    /**
     * Subclasses need not override this; the null default means no badge, so callers must handle
     * null.
     */
    public ParcelableEntity getBadge() {
        return null;
    }

    public abstract CatalogFilter withPrice(FilterSelectionUiModel price);

    public abstract CatalogFilter withSortType(SortType sortType);
}
