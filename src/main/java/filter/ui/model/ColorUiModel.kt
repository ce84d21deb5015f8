/*
 * Represents one selectable color swatch with its drawable, code, name and selected flag. It gets
 * a derived id for lists and is parcelled field by field. The private Parcel constructor reads
 * code, name, drawable and selection in the order writeToParcel writes them, which is not the
 * constructor's parameter order, so both sides must change together.
 */
package filter.ui.model

import uimodel.IdentifiableUiModel
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class ColorUiModel(
    @DrawableRes val drawableId: Int,
    val colorCode: String,
    val colorName: String,
    val isSelected: Boolean
) : IdentifiableUiModel, Parcelable {

    /**
     * The two string hashes are summed as a Long, so the sum cannot wrap; drawable and selection
     * leave the id unchanged when toggled. Example: code "a" (hash 97) and name "b" (hash 98) give
     * id 195.
     */
    override val id: Long = colorCode.hashCode().toLong() + colorName.hashCode()
    override val type = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorUiModel> =
            object : Parcelable.Creator<ColorUiModel> {
                override fun createFromParcel(parcel: Parcel) = ColorUiModel(parcel)
                override fun newArray(size: Int): Array<ColorUiModel?> = arrayOfNulls(size)
            }
    }

    private constructor(parcel: Parcel) : this(
        colorCode = parcel.readString().orEmpty(),
        colorName = parcel.readString().orEmpty(),
        drawableId = parcel.readInt(),
        isSelected = parcel.readInt() == 1
    )

    // Hash and text follow the parcel order: code, name, drawable, selection.
    override fun hashCode(): Int {
        var result = colorCode.hashCode()
        result = 31 * result + colorName.hashCode()
        result = 31 * result + drawableId.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String =
        "ColorUiModel(colorCode=$colorCode, colorName=$colorName, drawableId=$drawableId, isSelected=$isSelected)"

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(colorCode)
        parcel.writeString(colorName)
        parcel.writeInt(drawableId)
        parcel.writeInt(if (isSelected) 1 else 0)
    }
}
