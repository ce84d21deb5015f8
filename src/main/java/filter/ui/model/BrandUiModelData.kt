/*
 * Describes one selectable brand row, parcels its code, name and selected flag, and gives the row
 * a list id hashed from its code and name.
 */
package filter.ui.model

import android.os.Parcel
import android.os.Parcelable
import app.catalog.uimodel.ParcelableCreator
import uimodel.IdentifiableUiModel

data class BrandUiModelData(
  val brandCode: String,
  val brandName: String,
  val isSelected: Boolean,
  override val type: Int = 0
) : IdentifiableUiModel, Parcelable {

  // 64-bit FNV-1a hash of code and name, used as a stable list id
  private val stableId: Long = run {
    var hash = -3750763034362895579L
    for (byte in (brandCode + brandName).toByteArray(Charsets.UTF_8)) {
      // Long multiplication wraps on overflow, which the hash depends on; isSelected is not
      // hashed, so toggling the selection keeps the same id.
      hash = (hash xor byte.toLong()) * 1099511628211L
    }
    hash
  }

  override val id: Long
    get() = stableId

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(brandCode)
    dest.writeString(brandName)
    // The type is not written, so a restored instance has type 0.
    dest.writeInt(if (isSelected) 1 else 0)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR = ParcelableCreator {
      BrandUiModelData(
        brandCode = it.readString().orEmpty(),
        brandName = it.readString().orEmpty(),
        isSelected = it.readInt() == 1
      )
    }
  }
}
