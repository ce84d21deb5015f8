/*
 * Holds one color option of the color filter, with its code, display name, drawable resource id
 * and optional item count. Parceling is handed to PaperParcelColorViewModelData in both
 * directions.
 */
package de.fenrorel.lounge.filters.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ColorViewModelData implements Parcelable {

    public static final Creator<ColorViewModelData> CREATOR = PaperParcelColorViewModelData.CREATOR;

    public final String colorCode;
    public final String colorName;
    public final int drawableId;
    public final Integer count;
    /**
     * This field is not a constructor argument, so the parcel creator restores it after building
     * the object.
     */
    public boolean isSelected;

    public ColorViewModelData(String colorCode, String colorName, int drawableId, Integer count) {
        this.colorCode = colorCode;
        this.colorName = colorName;
        this.drawableId = drawableId;
        this.count = count;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        PaperParcelColorViewModelData.writeToParcel(this, parcel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
