/*
 * A MinoNiaResult case for a plain success, held as one parcelable object.
 */
package minonia

import kotlinx.parcelize.Parcelize

@Parcelize
data object Success : MinoNiaResult()
