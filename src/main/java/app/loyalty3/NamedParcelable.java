/*
 * A Parcelable that also exposes a String label through getLabel.
 */
package app.loyalty3;

import android.os.Parcelable;

public interface NamedParcelable extends Parcelable {

    String getLabel();
}
