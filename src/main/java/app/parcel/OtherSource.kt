/*
 * Parcelable singleton whose equality is by type, with a fixed hash code and the label Other.
 */
package app.parcel

import kotlinx.parcelize.Parcelize

@Parcelize
internal object OtherSource : AbstractParcelableEntity() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is OtherSource
    }

    override fun hashCode() = -816117121

    override fun toString() = "Other"
}
