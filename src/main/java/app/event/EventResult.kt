/*
 * Parcelable pair of a form model and a campaign id. writeToParcel delegates the form model to its
 * own parceling and then writes the id; CREATOR must read both back in that same sequence, so a
 * change to one side needs the other.
 */
package app.event

import android.os.Parcel
import android.os.Parcelable
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel

data class EventResult(
    val formModel: FormModel,
    val campaignId: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        formModel.writeToParcel(out, flags)
        out.writeString(campaignId)
    }

    companion object {
        // Reads the fields back in the order writeToParcel writes them
        @JvmField
        val CREATOR: Parcelable.Creator<EventResult> = object : Parcelable.Creator<EventResult> {
            override fun createFromParcel(parcel: Parcel): EventResult =
                EventResult(
                    formModel = FormModel.CREATOR.createFromParcel(parcel),
                    campaignId = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<EventResult?> = arrayOfNulls(size)
        }
    }
}
