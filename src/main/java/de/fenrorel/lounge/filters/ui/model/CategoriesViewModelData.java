/*
 * Holds one entry of the category filter list, with its parent id, display name, optional item
 * count and header flag. Parcel reading and writing are both handed to
 * PaperParcelCategoriesViewModelData, which fixes the field order.
 */
package de.fenrorel.lounge.filters.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoriesViewModelData implements Parcelable {

    /**
     * Building from a Parcel goes through the companion class, so isSelected is restored there
     * rather than in this class.
     */
    public static final Creator<CategoriesViewModelData> CREATOR = PaperParcelCategoriesViewModelData.CREATOR;

    public final String id;
    public final String parentId;
    public final Integer count;
    public final String categoryName;
    public final boolean isHeader;
    /**
     * This field is not a constructor argument and stays mutable so the selection can toggle. The
     * parcel creator sets it after construction.
     */
    public boolean isSelected;

    public CategoriesViewModelData(String id, String parentId, String categoryName, Integer count, boolean isHeader) {
        this.id = id;
        this.parentId = parentId;
        this.categoryName = categoryName;
        this.count = count;
        this.isHeader = isHeader;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        PaperParcelCategoriesViewModelData.writeToParcel(this, parcel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
