/*
 * A MinoNiaResult case that carries no data and is parcelable as one shared object.
 */
package minonia

import kotlinx.parcelize.Parcelize

@Parcelize
data object EmptyCartSuccess : MinoNiaResult()
