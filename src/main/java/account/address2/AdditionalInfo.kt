package account.address2

import android.os.Parcelable

/**
 * The part of an address to save that depends on its kind: a street (HomeAddress2) or a
 * packstation (PackstationAddress2).
 */
sealed class AdditionalInfo : Parcelable
