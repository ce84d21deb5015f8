package app.parcel;

import android.os.Parcelable;

/**
 * Marker interface, identifying {@code Parcelable} implementing classes.
 */
public interface ParcelableEntity extends Parcelable {
}
