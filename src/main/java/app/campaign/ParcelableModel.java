/*
 * Marker interface for campaign models that can be written to a Parcel.
 */
package app.campaign;

import android.os.Parcelable;

public interface ParcelableModel extends Parcelable {}
