package de.fenrorel.lounge.solnomex.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelled by name. Entries follow declaration order.
 */
@Parcelize
enum class PlusCampaignType : Parcelable {
    EarlyAccess,
    Exclusive,
    NonPlusCampaign
}
