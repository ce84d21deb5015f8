/*
 * Saves a countdown view's state so it can be restored: whether the timer was running and its end
 * time in milliseconds. Both values are written after the parent state and read back through
 * CREATOR.
 */
package de.fenrorel.lounge.view

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class CountDownViewState : View.BaseSavedState {
    var timerRunning: Boolean = false
    var endTimeMillis: Long = 0

    constructor(superState: Parcelable) : super(superState)

    /**
     * Reads the fields in the order writeToParcel wrote them, end time first and then the flag;
     * changing the order on one side only would corrupt the restored values.
     */
    constructor(source: Parcel) : super(source) {
        endTimeMillis = source.readLong()
        timerRunning = source.readInt() == 1
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeLong(endTimeMillis)
        out.writeInt(if (timerRunning) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CountDownViewState> = object : Parcelable.Creator<CountDownViewState> {
            override fun createFromParcel(parcel: Parcel): CountDownViewState {
                return CountDownViewState(parcel)
            }

            override fun newArray(size: Int): Array<CountDownViewState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
