/*
 * Holds a parcelable snapshot of the my-sizes choice: the sizes for each key, the switch state and
 * the all-categories flag.
 */
package filter.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyFilterSelectionUiModel(
    val myFilterSizes: Map<String, Set<String>>?,
    val myFilterSwitchedOn: Boolean,
    val hasAllCategories: Boolean,
) : Parcelable
