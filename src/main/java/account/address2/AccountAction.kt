package account.address2

import android.os.Parcelable

/**
 * An action of the account overview. Parcelable, so that a pending one survives in the saved
 * state until the user has logged in.
 */
interface AccountAction : Parcelable
