/*
 * Holds one consent service's name, status, category and legal details, and lets it be stored with
 * kotlinx.serialization or passed between Android components as a Parcelable. writeToParcel writes
 * every field in a fixed order, and CREATOR.createFromParcel reads them back in that same order,
 * so the two must always change together.
 */
package de.fenrorel.mobile.userconsent.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Service(
    val name: String,
    val status: Boolean,
    val categorySlug: String,
    val isEssential: Boolean,
    val description: String? = "",
    val dataPurposes: List<String> = emptyList(),
    val technologiesUsed: List<String> = emptyList(),
    val dataCollected: List<String> = emptyList(),
    val legalBasis: List<String> = emptyList(),
    val processingLocation: String = "",
    val retentionPeriodDescription: String = "",
    val privacyPolicy: String = "",
    val optOut: String = "",
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(name)
        // Booleans travel as ints, and the reader treats only 1 as true, so any other value reads
        // back as false.
        dest.writeInt(if (status) 1 else 0)
        dest.writeString(categorySlug)
        dest.writeInt(if (isEssential) 1 else 0)
        // Description is the one nullable field, so a null is written as is and read back as null
        // rather than "".
        dest.writeString(description)
        dest.writeStringList(dataPurposes)
        dest.writeStringList(technologiesUsed)
        dest.writeStringList(dataCollected)
        dest.writeStringList(legalBasis)
        dest.writeString(processingLocation)
        dest.writeString(retentionPeriodDescription)
        dest.writeString(privacyPolicy)
        dest.writeString(optOut)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<Service> {
                override fun createFromParcel(parcel: Parcel): Service {
                    // Each read consumes the next value in write order, so reordering any argument
                    // shifts every later field; a null string becomes "" and a null list becomes
                    // empty.
                    return Service(
                        name = parcel.readString() ?: "",
                        status = parcel.readInt() == 1,
                        categorySlug = parcel.readString() ?: "",
                        isEssential = parcel.readInt() == 1,
                        description = parcel.readString(),
                        dataPurposes = parcel.createStringArrayList() ?: emptyList(),
                        technologiesUsed = parcel.createStringArrayList() ?: emptyList(),
                        dataCollected = parcel.createStringArrayList() ?: emptyList(),
                        legalBasis = parcel.createStringArrayList() ?: emptyList(),
                        processingLocation = parcel.readString() ?: "",
                        retentionPeriodDescription = parcel.readString() ?: "",
                        privacyPolicy = parcel.readString() ?: "",
                        optOut = parcel.readString() ?: "",
                    )
                }

                // The array starts filled with nulls for the framework to populate.
                override fun newArray(size: Int): Array<Service?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
