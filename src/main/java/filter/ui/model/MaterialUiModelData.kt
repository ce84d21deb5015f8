/*
 * Describes one selectable material row, marked by its code and its name.
 */
package filter.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import uimodel.IdentifiableUiModel

@Parcelize
data class MaterialUiModelData(
    val materialCode: String,
    val materialName: String,
    override val type: Int,
    val isSelected: Boolean,
) : Parcelable, IdentifiableUiModel {
    /**
     * Adds the two hash codes as Long values, so hashes 5 and 7 give the id 12.
     */
    override val id: Long
        get() = materialCode.hashCode().toLong() + materialName.hashCode()
}
