/*
 * Parcelable order message paired with drawable resources for its icon and background.
 */
package app.order.overview

import android.os.Parcelable
import androidx.annotation.DrawableRes
import de.fenrorel.lounge.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderMessageUiModel(
    val message: String?,
    @DrawableRes val iconResId: Int,
    @DrawableRes val backgroundResId: Int
) : Parcelable {

    /**
     * The message-only constructor defaults to the info icon and the info background drawables.
     */
    constructor(message: String?) : this(
        message,
        iconResId = R.drawable.ic_info_outline_24dp,
        backgroundResId = R.drawable.info_background
    )
}
