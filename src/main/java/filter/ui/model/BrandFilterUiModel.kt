/*
 * Holds the brand filter's state as a FilterUiModel and moves it across a Parcel. Only the
 * selection map, the enabled flag and currentSelection are written, so brandModelDataList comes
 * back as its default null after a round trip.
 */
package filter.ui.model

import android.os.Parcel
import app.catalog.uimodel.ParcelableCreator
import de.fenrorel.lounge.filters.data.FilterType

data class BrandFilterUiModel(
  val brandModelDataList: List<BrandUiModelData>? = null,
  val brandSelection: Map<String, String> = mapOf(),
  override val enabled: Boolean = true,
  override val currentSelection: String? = null
) : FilterUiModel {

  override val titleRes = R.string.shared_brands
  override val filterType = FilterType.BRAND
  override val iconRes = R.drawable.shared_ic_filter_brand

  override fun hasSelection(): Boolean = brandSelection.isNotEmpty()

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The size is written first, then each key and value pair, then the flag; CREATOR must read
    // them in exactly this order.
    dest.writeInt(brandSelection.size)
    brandSelection.forEach { (k, v) ->
      dest.writeString(k)
      dest.writeString(v)
    }
    dest.writeInt(if (enabled) 1 else 0)
    dest.writeString(currentSelection)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR = ParcelableCreator {
      val brandsSize = it.readInt()
      // Null strings read back as empty, so a null value becomes an empty string in the map.
      val brandMap = (0 until brandsSize).associate { _ -> it.readString().orEmpty() to it.readString().orEmpty() }
      BrandFilterUiModel(
        brandSelection = brandMap,
        enabled = it.readInt() == 1,
        currentSelection = it.readString()
      )
    }
  }
}
