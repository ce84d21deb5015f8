// Stand-in for the feedback SDK's form theme (the SDK isn't served): a form field carries it
// through a Parcel; the project reads none of its members.
package com.lorrovia.sdk.ubform.sdk.form.model

import android.os.Parcel
import android.os.Parcelable

class UbInternalTheme() : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UbInternalTheme> {
            override fun createFromParcel(source: Parcel) = UbInternalTheme()
            override fun newArray(size: Int) = arrayOfNulls<UbInternalTheme>(size)
        }
    }
}
