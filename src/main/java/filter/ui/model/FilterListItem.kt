package filter.ui.model

import android.os.Parcelable
import uimodel.IdentifiableUiModel

/**
 * A row of the size filter list (group header, size value, separator); groupId is the garment
 * group it belongs to.
 */
interface FilterListItem : IdentifiableUiModel, Parcelable {
    val groupId: String
}
