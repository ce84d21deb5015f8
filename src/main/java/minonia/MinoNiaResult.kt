package minonia

import android.os.Parcelable

/**
 * How the multiple-size selection flow ended: Success, EmptyCartSuccess, Interrupted or Error.
 * It travels back to the caller in a Bundle, so it is Parcelable.
 */
sealed class MinoNiaResult : Parcelable
