/*
 * Wraps the sort options as a FilterUiModel. The selected label is taken once, at construction,
 * from the first selected option, and parceling writes the option count followed by each option's
 * own data.
 */
package filter.ui.model

import android.os.Parcel
import app.catalog.uimodel.SortUiModel
import de.fenrorel.lounge.filters.data.FilterType

data class SortingUiModel(val sortOptions: List<SortUiModel>) : FilterUiModel {
  private val selectedOptionLabel = sortOptions.firstOrNull { it.isSelected }?.title

  override val enabled = true
  override val titleRes = R.string.shared_sort_by
  override val filterType = FilterType.SORTING
  override val iconRes = R.drawable.shared_ic_filter_sort
  override val currentSelection: String?
    get() = selectedOptionLabel

  override fun hasSelection() = sortOptions.any { it.isSelected }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(sortOptions.size)
    sortOptions.forEach { option -> option.writeToParcel(dest, flags) }
  }

  override fun describeContents() = 0

  companion object {
    @JvmField val CREATOR = FilterParcelCreator { parcel ->
      val size = parcel.readInt()
      // Reads size options in order, each one consuming the data its own writeToParcel produced.
      SortingUiModel(List(size) { SortUiModel.CREATOR.createFromParcel(parcel) })
    }
  }
}
