package app.loyalty3

import android.os.Parcelable

/**
 * The button of a loyalty banner, with the text it shows.
 */
interface ButtonModel : Parcelable {
    val label: String
}
