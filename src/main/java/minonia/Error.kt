/*
 * A MinoNiaResult case that carries the Throwable behind a failure, so callers can inspect it.
 */
package minonia

import kotlinx.parcelize.Parcelize

@Parcelize
data class Error(
    val error: Throwable
) : MinoNiaResult()
