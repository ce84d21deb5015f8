/*
 * A garment entry: name, ID, icon and the sizes it offers.
 */
package myfilter2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyFilterGarmentUiModel(
    val garmentName: String,
    val garmentId: String,
    val garmentIconId: Int,
    val sizes: List<MyFilterValueUiModel>
): Parcelable
