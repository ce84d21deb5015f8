/*
 * Parcelable singleton with no data; as a data object, it compares by type.
 */
package app.campaign

import kotlinx.parcelize.Parcelize

@Parcelize
data object Now : ParcelableModel
