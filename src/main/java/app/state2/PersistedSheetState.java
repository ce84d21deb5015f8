/*
 * Carries a label, an enabled flag and two integer settings across a Parcel, written through
 * GroupFactory as numbered fields 1 to 4 inside one header block.
 */
package app.state2;

import android.os.Parcel;
import android.os.Parcelable;

import parceling.GroupFactory;
import app.catalog.uimodel.ParcelableCreator;
import app.ui.support.LoungeUiUtils;

public final class PersistedSheetState implements Parcelable {
  public static final Parcelable.Creator<PersistedSheetState> CREATOR = (Parcelable.Creator) new ParcelableCreator(18);
  public final boolean enabled;
  public final String label;
  public final int mode;
  public final int level;

  public PersistedSheetState(String label, boolean enabled, int mode, int level) {
    this.enabled = enabled;
    this.label = label;
    // Stores one less than the value LoungeUiUtils.mapOrdinalToValue returns for the given
    // ordinal.
    this.mode = LoungeUiUtils.mapOrdinalToValue(mode) - 1;
    // The same ordinal-to-value lookup as mode (UiHelpers declares no findIndexValue).
    this.level = LoungeUiUtils.mapOrdinalToValue(level) - 1;
  }

  @Override // android.os.Parcelable
  public final int describeContents() {
    return 0;
  }

  @Override // android.os.Parcelable
  public final void writeToParcel(Parcel parcel, int flags) {
    // The returned position must be passed to finishHeader after all fields have been written.
    int headerStart = GroupFactory.beginHeader(parcel, 20293);
    // Each int-sized field is preceded by a header holding its field number and size 4; the label
    // instead goes through writeString as field 2.
    GroupFactory.writeHeader(parcel, 1, 4);
    parcel.writeInt(this.enabled ? 1 : 0);
    GroupFactory.writeString(parcel, 2, this.label);
    GroupFactory.writeHeader(parcel, 3, 4);
    parcel.writeInt(this.mode);
    GroupFactory.writeHeader(parcel, 4, 4);
    parcel.writeInt(this.level);
    GroupFactory.finishHeader(parcel, headerStart);
  }
}
