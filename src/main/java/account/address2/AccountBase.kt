package account.address2

import android.os.Parcelable
import de.fenrorel.lounge.ui.account.model.AddressType

/**
 * The part of a shown address that depends on its kind: a street (HomeAddress) or a packstation
 * (PackstationAddress).
 */
sealed class AccountBase(val type: AddressType) : Parcelable
