/*
 * Parcelable entity holding one brand id; data-class equality compares that id.
 */
package app.parcel

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class SuggestedBrand(val id: String) : AbstractParcelableEntity()
