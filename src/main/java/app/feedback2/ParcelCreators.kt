/*
 * Rebuilds one of three UI models from a Parcel, chosen by the constructor's kind: 27 reads a
 * title and then a counted list of parcelables into a description group, 28 reads two strings into
 * a key-value attribute, and any other value reads one string. Fields are read in sequence, so
 * they must come in the order they were written. newArray uses the same kind mapping.
 */
package app.feedback2

import android.os.Parcel
import android.os.Parcelable
import app.ui.model2.DescriptionGroupUiModel
import app.ui.model2.KeyValueAttributeUiModel
import app.ui.model2.SingleValueAttributeUiModel

/**
 * Shared parcel creator; [kind] selects which type is read and which array type is created.
 */
class ParcelCreators(
    val kind: Int,
) : Parcelable.Creator<Any> {
    override fun createFromParcel(source: Parcel): Any {
        return when (kind) {
            27 -> {
                // The title is written before the attribute list.
                val title = source.readString()
                DescriptionGroupUiModel(
                    ArrayList<Parcelable?>().let { list ->
                        val size = source.readInt()
                        // A zero or negative size runs no iterations and leaves the list empty.
                        repeat(size) {
                            val item =
                                source.readParcelable<Parcelable>(DescriptionGroupUiModel::class.java.classLoader)
                            list.add(item)
                        }
                        // The cast is unchecked, so any null items read above stay in the list.
                        @Suppress("UNCHECKED_CAST")
                        list as ArrayList<Parcelable>
                    },
                    title,
                )
            }

            // A null string in the parcel makes !! throw a NullPointerException.
            28 -> KeyValueAttributeUiModel(
                source.readString()!!,
                source.readString()!!,
            )

            else -> SingleValueAttributeUiModel(
                source.readString()!!,
            )
        }
    }

    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            27 -> arrayOfNulls<DescriptionGroupUiModel>(size)
            28 -> arrayOfNulls<KeyValueAttributeUiModel>(size)
            else -> arrayOfNulls<SingleValueAttributeUiModel>(size)
        }
    }
}
