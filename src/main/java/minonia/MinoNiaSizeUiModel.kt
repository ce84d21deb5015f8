package minonia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be carried inside MinoNiaFitInfoParams. The selected, enabled
 * and recommended flags are set separately from each other.
 */
@Parcelize
data class MinoNiaSizeUiModel(
    val sku: String,
    val name: String,
    val formattedName: String,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val isRecommended: Boolean
) : Parcelable
