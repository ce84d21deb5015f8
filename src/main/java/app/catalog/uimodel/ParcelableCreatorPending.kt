package app.catalog.uimodel

import android.app.PendingIntent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.catalog.uimodel.auth.ParcelableAuthState
import app.catalog.uimodel.icon.ParcelableIconModel
import app.catalog.uimodel.slider.ParcelableRangeModel
import app.catalog.uimodel.slider.ParcelableSliderModel
import app.catalog.uimodel.status.ParcelableFlaggedStatusModel
import app.catalog.uimodel.status.ParcelableStatusModel
import app.catalog.uimodel.text.ParcelableTextModel
import app.catalog.uimodel.viewstate.ParcelableFlagHolder
import app.catalog.uimodel.viewstate.ParcelableIntHolder
import app.transition.checkAtEnd
import app.transition.readBoolean
import app.transition.readBundle
import app.transition.readInt
import app.transition.readLong
import app.transition.readParcelable
import app.transition.readString
import app.transition.skipField
import app.transition.validateObjectHeader
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.common.ConnectionResult
import com.google.android.material.internal.h_2
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.preliminarycart.data.PreliminaryCartDataModel
import filter.ui.model.BrandFilterUiModel
import filter.ui.model.BrandUiModelData
import filter.ui.model.CategoriesUiModelData
import filter.ui.model.CategoryFilterUiModel
import filter.ui.model.ColorFilterUiModel
import filter.ui.model.ColorUiModel
import filter.ui.model.ExposedCategoryUiModel
import filter.ui.model.ExposedFiltersUiModel
import filter.ui.model.FilterSelectionUiModel
import form.field.IntField
import form.field.ListField
import form.field.Option
import form.field.ParcelableStringListModel
import form.field.ParcelableStringModel
import form.field.TextField
import tortemex.com.google.protobuf.N2_2
import myfilter2.MyFilterGarmentUiModel
import myfilter2.MyFilterValueUiModel
import selrovan.SelroVanValues

// Kinds 2, 3, 7 to 17 and 19 to 28 of ParcelableCreator, which nothing in the sources constructs
// (only kinds 0, 1, 4, 5, 6 and 18 are built: SortUiModel, TopPicksCatalogPresenterArgs, IntField,
// ListField, TextField, PersistedSheetState; the other models bring their own CREATOR). Their
// branches name classes that exist nowhere; they return to ParcelableCreator once a caller builds
// their kind.
class ParcelableCreatorPending(@JvmField val type: Int) {

    fun createFromParcel(parcel: Parcel): Any {
        when (type) {
            2 -> {
                val holder = ParcelableIntHolder()
                holder.value = parcel.readInt()

                return holder
            }
            3 -> {
                // The constructor gets the parcel before the flag byte is read, so whatever it
                // consumes sits ahead of the flag on the wire.
                val holder = ParcelableFlagHolder(parcel)
                holder.flag = parcel.readByte().toInt() != 0

                return holder
            }
            7 -> {
                val value = parcel.readString()

                return ParcelableStringModel(value)
            }
            8 -> {
                // The second value travels as an Int and is narrowed to a Char, which keeps only
                // its low 16 bits.
                return ParcelableStringListModel(parcel.createStringArrayList(), parcel.readInt().toChar())
            }
            9 -> {
                val option = Option()
                option.value = parcel.readString()
                option.label = parcel.readString()

                return option
            }
            10 -> {
                val model = ParcelableIconModel()
                model.itemId = parcel.readInt()
                model.savedStates = parcel.readParcelable<h_2>(ParcelableIconModel::class.java.classLoader)

                return model
            }
            11 -> {
                // As with type 3, anything this constructor reads comes before title on the wire.
                val model = ParcelableTextModel(parcel)
                model.title = parcel.readString()
                model.fraction = parcel.readFloat()
                // Only exactly 1 counts as enabled; any other non-zero value reads as false.
                model.enabled = parcel.readInt() == 1
                model.subtitle = parcel.readString()
                model.mode = parcel.readInt()
                model.count = parcel.readInt()

                return model
            }
            12 -> {
                // Types 12, 13, 16, 17 and 18 share a tagged layout. The loop reads up to the end
                // position, and each field is led by an int header, so fields can come in any
                // order. Ids not listed are skipped, and a field that never appears keeps its
                // initial value, for example 0 for both ints and null for the bundle.
                val end = validateObjectHeader(parcel)
                var bundle: Bundle? = null
                var first = 0
                var second = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // the low 16 bits of the header hold the field id
                    when (header.toChar()) {
                        '\u0001' -> first = readInt(parcel, header)
                        '\u0002' -> second = readInt(parcel, header)
                        '\u0003' -> bundle = readBundle(parcel, header)
                        else -> skipField(parcel, header)
                    }
                }
                checkAtEnd(parcel, end)

                return ParcelableAuthState(first, second, bundle)
            }
            13 -> {
                val end = validateObjectHeader(parcel)
                var name: String? = null
                var options: GoogleSignInOptions? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // The dispatch on the low 16 bits is the same as in type 12. Here ids 1, 3 and
                    // 4 fall through to skipField.
                    when (header.toChar()) {
                        '\u0002' -> name = readString(parcel, header)
                        '\u0005' -> options = readParcelable(
                            parcel,
                            header,
                            GoogleSignInOptions.CREATOR,
                        ) as GoogleSignInOptions?
                        else -> skipField(parcel, header)
                    }
                }
                checkAtEnd(parcel, end)

                return SignInConfiguration(name, options)
            }
            14 -> {
                val first = parcel.readString()
                val second = parcel.readString()
                val id = parcel.readInt()
                val count = parcel.readInt()
                // The values follow the two strings and id. A negative count makes the ArrayList
                // constructor throw IllegalArgumentException.
                val values = ArrayList<MyFilterValueUiModel>(count)
                var i = 0
                while (i != count) {
                    i = N2_2.e(MyFilterValueUiModel.CREATOR, parcel, values, i, 1)
                }

                return MyFilterGarmentUiModel(id, first, second, values)
            }
            15 -> {
                val first = parcel.readString()
                val second = parcel.readString()
                val third = parcel.readString()
                val fourth = parcel.readString()
                val fifth = parcel.readString()
                val selected = parcel.readInt() != 0

                return MyFilterValueUiModel(first, second, third, fourth, fifth, selected)
            }
            16 -> {
                val end = validateObjectHeader(parcel)
                var intent: PendingIntent? = null
                var version = 0
                var statusCode = 0
                var message: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> version = readInt(parcel, header)
                        '\u0002' -> statusCode = readInt(parcel, header)
                        '\u0003' -> intent = readParcelable(
                            parcel,
                            header,
                            PendingIntent.CREATOR,
                        ) as PendingIntent?
                        '\u0004' -> message = readString(parcel, header)
                        else -> skipField(parcel, header)
                    }
                }
                checkAtEnd(parcel, end)

                return ConnectionResult(version, statusCode, intent, message)
            }
            17 -> {
                val end = validateObjectHeader(parcel)
                // longValue stays -1 when field 3 is absent.
                var longValue = -1L
                var intValue = 0
                var name: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> name = readString(parcel, header)
                        '\u0002' -> intValue = readInt(parcel, header)
                        '\u0003' -> longValue = readLong(parcel, header)
                        else -> skipField(parcel, header)
                    }
                }
                checkAtEnd(parcel, end)

                return ParcelableStatusModel(name, intValue, longValue)
            }
            19 -> {
                val first = parcel.readInt() != 0
                val second = parcel.readInt() != 0

                return SelroVanValues(first, second)
            }
            20 -> {
                val model = ParcelableRangeModel(parcel)
                model.from = parcel.readFloat()
                model.to = parcel.readFloat()
                val values = ArrayList<Any?>()
                model.values = values
                // The list is attached to the model before it is filled, so the model holds the
                // same instance that receives the values.
                parcel.readList(values, Float::class.javaObjectType.classLoader)
                model.step = parcel.readFloat()
                // The boolean array must be non-null with at least one element, and only its first
                // entry is kept.
                model.focused = parcel.createBooleanArray()!![0]

                return model
            }
            21 -> {
                return ParcelableSliderModel(parcel)
            }
            22 -> {
                val first = parcel.readString()
                val second = parcel.readString()

                return PreliminaryCartDataModel(first, second)
            }
            23 -> {
                // The map is stored as count key/value string pairs. A repeated key keeps the last
                // value at its first position. A negative count makes LinkedHashMap throw
                // IllegalArgumentException.
                val count = parcel.readInt()
                val translations = LinkedHashMap<String?, String?>(count)
                for (i in 0 until count) {
                    translations.put(parcel.readString(), parcel.readString())
                }
                val multiSelection = parcel.readInt() != 0
                val heading = parcel.readString()

                return BrandFilterUiModel(translations = translations, multiSelection = multiSelection, heading = heading)
            }
            24 -> {
                val id = parcel.readString()
                val name = parcel.readString()
                val selected = parcel.readInt() != 0

                return BrandUiModelData(id, name, selected)
            }
            25 -> {
                val gender = parcel.readString()
                val name = parcel.readString()
                val id = parcel.readString()
                // A leading int marks presence: 0 means null and no value follows; otherwise the
                // next int is the value.
                val slots = if (parcel.readInt() == 0) null else parcel.readInt()
                val selected = parcel.readInt() != 0
                val includeCurrentCategory = parcel.readInt() != 0
                val position = parcel.readInt()
                val alternativeTitle = parcel.readString()
                val defaultPosition = parcel.readInt()
                val defaultIncludeCurrent = parcel.readInt() != 0

                return CategoriesUiModelData(
                    gender,
                    name,
                    id,
                    slots,
                    selected,
                    includeCurrentCategory,
                    position,
                    alternativeTitle,
                    defaultPosition,
                    defaultIncludeCurrent,
                )
            }
            26 -> {
                val count = parcel.readInt()
                // Repeated ids collapse, so the set can end up smaller than count.
                val selectedIds = LinkedHashSet<String?>(count)
                for (i in 0 until count) {
                    selectedIds.add(parcel.readString())
                }
                // The same 0/non-zero presence flag guards the nested model.
                val exposedFilters = if (parcel.readInt() == 0) {
                    null
                } else {
                    ExposedFiltersUiModel.CREATOR.createFromParcel(parcel)
                }
                val multiSelection = parcel.readInt() != 0
                val heading = parcel.readString()

                return CategoryFilterUiModel(
                    selectedIds = selectedIds,
                    exposedFilters = exposedFilters,
                    multiSelection = multiSelection,
                    heading = heading,
                )
            }
            27 -> {
                // The color list and the translation map are both optional, each behind its own
                // presence flag. The map uses the same pair layout as type 23.
                val values = if (parcel.readInt() == 0) {
                    null
                } else {
                    val count = parcel.readInt()
                    val list = ArrayList<ColorUiModel>(count)
                    var i = 0
                    while (i != count) {
                        i = N2_2.e(ColorUiModel.CREATOR, parcel, list, i, 1)
                    }
                    list
                }
                var translations: LinkedHashMap<String?, String?>? = null
                if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    translations = LinkedHashMap(count)
                    for (i in 0 until count) {
                        translations.put(parcel.readString(), parcel.readString())
                    }
                }
                val multiSelection = parcel.readInt() != 0
                val heading = parcel.readString()

                return ColorFilterUiModel(values, translations, multiSelection, heading)
            }
            28 -> {
                val id = parcel.readString()
                val name = parcel.readString()
                val position = parcel.readInt()
                val selected = parcel.readInt() != 0

                // The wire order puts id and name before position, while the constructor takes
                // position first.
                return ColorUiModel(position, id, name, selected)
            }
        }
        throw IllegalArgumentException()
    }

    fun newArray(size: Int): Array<Any?> = when (type) {
        2 -> arrayOfNulls<ParcelableIntHolder>(size)
        3 -> arrayOfNulls<ParcelableFlagHolder>(size)
        7 -> arrayOfNulls<ParcelableStringModel>(size)
        8 -> arrayOfNulls<ParcelableStringListModel>(size)
        9 -> arrayOfNulls<Option>(size)
        10 -> arrayOfNulls<ParcelableIconModel>(size)
        11 -> arrayOfNulls<ParcelableTextModel>(size)
        12 -> arrayOfNulls<ParcelableAuthState>(size)
        13 -> arrayOfNulls<SignInConfiguration>(size)
        14 -> arrayOfNulls<MyFilterGarmentUiModel>(size)
        15 -> arrayOfNulls<MyFilterValueUiModel>(size)
        16 -> arrayOfNulls<ConnectionResult>(size)
        17 -> arrayOfNulls<ParcelableStatusModel>(size)
        19 -> arrayOfNulls<SelroVanValues>(size)
        20 -> arrayOfNulls<ParcelableRangeModel>(size)
        21 -> arrayOfNulls<ParcelableSliderModel>(size)
        22 -> arrayOfNulls<PreliminaryCartDataModel>(size)
        23 -> arrayOfNulls<BrandFilterUiModel>(size)
        24 -> arrayOfNulls<BrandUiModelData>(size)
        25 -> arrayOfNulls<CategoriesUiModelData>(size)
        26 -> arrayOfNulls<CategoryFilterUiModel>(size)
        27 -> arrayOfNulls<ColorFilterUiModel>(size)
        28 -> arrayOfNulls<ColorUiModel>(size)
        else -> throw IllegalArgumentException()
    } as Array<Any?>
}
