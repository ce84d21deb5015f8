/*
 * A MinoNiaResult case with no payload, held as a single parcelable object.
 */
package minonia

import kotlinx.parcelize.Parcelize

@Parcelize
data object Interrupted : MinoNiaResult()
