/*
 * Marker interface that adds no members beyond Parcelable's contract.
 */
package app.marketing;

import android.os.Parcelable;

public interface Transferable extends Parcelable {
}
