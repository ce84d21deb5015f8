/*
 * Parcelable singleton that implements ParcelableEntity directly. Equality is by type, the hash
 * code is constant, and it prints its own name.
 */
package app.parcel

import kotlinx.parcelize.Parcelize

@Parcelize
internal object SemanticArticlesSource : ParcelableEntity {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SemanticArticlesSource
    }

    override fun hashCode() = -1866104179

    override fun toString() = "SemanticArticlesSource"
}
