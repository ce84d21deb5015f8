/*
 * Rebuilds several parcelable models from a Parcel, with one creator instance per type code picked
 * when the model's CREATOR field is built. createFromParcel switches on that code and reads fields
 * in the order the matching writeToParcel wrote them: 0 gives SortUiModel, 1 gives
 * TopPicksCatalogPresenterArgs, 4 to 6 hand the parcel to form field constructors, 18 reads a
 * tagged field layout, and every other code gives ExposedCategoryUiModel. newArray uses the same
 * codes, so a code and the model it names must be changed in both methods and in the model's
 * writer together.
 */
package app.catalog.uimodel

import android.os.Parcel
import android.os.Parcelable
import app.state2.PersistedSheetState as ParcelableFlaggedStatusModel
import app.transition.checkAtEnd
import app.transition.readBoolean
import app.transition.readInt
import app.transition.readParcelable
import app.transition.readString
import app.transition.skipField
import app.transition.validateObjectHeader
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import filter.ui.model.ExposedCategoryUiModel
import filter.ui.model.FilterSelectionUiModel
import form.field.IntField
import form.field.ListField
import form.field.TextField

/**
 * Shared [Parcelable.Creator] for several parcelable models; [type] selects the model.
 */
class ParcelableCreator(@JvmField val type: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        when (type) {
            0 -> {
                // SortType's own creator reads first because SortUiModel.writeToParcel writes the
                // sortType inline, before the title and flag.
                val sortType = SortType.CREATOR.createFromParcel(parcel)
                val title = parcel.readString()!!
                // Any non-zero int reads as true, matching the 1 or 0 the writer stores.
                val isSelected = parcel.readInt() != 0

                return SortUiModel(sortType, title, isSelected)
            }
            1 -> {
                // The gender arrives as its enum name; valueOf throws on an unknown name, and the
                // non-null assertion throws if a null string was written.
                val gender = UserGender.valueOf(parcel.readString()!!)
                // The reads come in write order (gender, filter selection, sort type), while the
                // constructor below takes sortType first.
                val filterSelection = parcel.readParcelable<FilterSelectionUiModel>(
                    TopPicksCatalogPresenterArgs::class.java.classLoader
                )
                val sortType = parcel.readParcelable<SortType>(TopPicksCatalogPresenterArgs::class.java.classLoader)

                return TopPicksCatalogPresenterArgs(sortType, gender, filterSelection)
            }
            4 -> {
                return IntField(parcel)
            }
            5 -> {
                return ListField(parcel)
            }
            6 -> {
                return TextField(parcel)
            }
            18 -> {
                // The returned end position bounds the field loop below.
                val end = validateObjectHeader(parcel)
                var flag = false
                var fourth = 0
                var name: String? = null
                var third = 0
                while (parcel.dataPosition() < end) {
                    // The header's low 16 bits, taken by toChar, pick the field; unknown tags are
                    // skipped, and any field that never appears keeps its default of false, null
                    // or 0.
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> flag = readBoolean(parcel, header)
                        '\u0002' -> name = readString(parcel, header)
                        '\u0003' -> third = readInt(parcel, header)
                        '\u0004' -> fourth = readInt(parcel, header)
                        else -> skipField(parcel, header)
                    }
                }
                checkAtEnd(parcel, end)

                // The constructor expects the name first, followed by the flag and the two ints.
                return ParcelableFlaggedStatusModel(name, flag, third, fourth)
            }
            else -> {
                // Fallback for every unlisted code; the fields are read as gender, name, category
                // id, alternate name, an optional scope id and the showCategories flag.
                val gender = parcel.readString()
                val name = parcel.readString()
                val categoryId = parcel.readInt()
                val alternateName = parcel.readString()
                // A leading int of 0 means null and no value follows; for ints 1 then 42 the scope
                // id is 42.
                val scopeId = if (parcel.readInt() == 0) null else parcel.readInt()
                val showCategories = parcel.readInt() != 0

                return ExposedCategoryUiModel(gender, name, categoryId, alternateName, scopeId, showCategories)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (type) {
        0 -> arrayOfNulls<SortUiModel>(size)
        1 -> arrayOfNulls<TopPicksCatalogPresenterArgs>(size)
        4 -> arrayOfNulls<IntField>(size)
        5 -> arrayOfNulls<ListField>(size)
        6 -> arrayOfNulls<TextField>(size)
        18 -> arrayOfNulls<ParcelableFlaggedStatusModel>(size)
        else -> arrayOfNulls<ExposedCategoryUiModel>(size)
    } as Array<Any?>

}
