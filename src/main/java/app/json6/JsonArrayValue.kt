/*
 * A text form field whose value is given as a JSON array. A non-empty string becomes a one-element
 * array, and a null or empty value gives an empty array.
 */
package app.json6

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreatorDispatcher
import form.field.TextField
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class JsonArrayValue : TextField {

    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) : super(jsonObject)

    constructor(`in`: Parcel) : super(`in`)

    override fun getValue(): Any {
        return if (value != null && (value as String?)!!.isNotEmpty()) JSONArray(
            mutableListOf(value as String)) else JSONArray()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<JsonArrayValue> = ParcelCreatorDispatcher(9)
    }
}
