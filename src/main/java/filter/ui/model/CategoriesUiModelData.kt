/*
 * Describes one category row, including header and parent rows, with its nesting level and
 * optional count. It parcels every field and derives a list id from its id and name, so changes to
 * the count or selection keep the same id.
 */
package filter.ui.model

import android.os.Parcel
import android.os.Parcelable
import app.catalog.uimodel.ParcelableCreator
import uimodel.IdentifiableUiModel

data class CategoriesUiModelData(
  val categoryId: String,
  val parentId: String,
  val categoryName: String,
  val count: Int?,
  val isHeader: Boolean,
  val isParent: Boolean,
  val level: Int,
  val iconUrl: String?,
  override val type: Int,
  val isSelected: Boolean
) : Parcelable, IdentifiableUiModel {

  // 64-bit FNV-1a hash of id and name, used as a stable list id
  private val stableId: Long = run {
    var hash = -3750763034362895579L
    for (byte in (categoryId + categoryName).toByteArray(Charsets.UTF_8)) {
      hash = (hash xor byte.toLong()) * 1099511628211L
    }
    hash
  }

  override val id: Long
    get() = stableId

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(categoryId)
    dest.writeString(parentId)
    dest.writeString(categoryName)
    // A presence flag comes before the count: null writes only 0, while a count of 5 writes 1 then
    // 5, and CREATOR reads the second int only after seeing 1.
    if (count == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(count)
    }
    dest.writeInt(if (isHeader) 1 else 0)
    dest.writeInt(if (isParent) 1 else 0)
    dest.writeInt(level)
    dest.writeString(iconUrl)
    dest.writeInt(type)
    dest.writeInt(if (isSelected) 1 else 0)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR = ParcelableCreator {
      // Reads follow writeToParcel in the same order; a null id, parent or name comes back as an
      // empty string, while iconUrl may stay null.
      CategoriesUiModelData(
        categoryId = it.readString().orEmpty(),
        parentId = it.readString().orEmpty(),
        categoryName = it.readString().orEmpty(),
        count = if (it.readInt() == 1) it.readInt() else null,
        isHeader = it.readInt() == 1,
        isParent = it.readInt() == 1,
        level = it.readInt(),
        iconUrl = it.readString(),
        type = it.readInt(),
        isSelected = it.readInt() == 1
      )
    }
  }
}
