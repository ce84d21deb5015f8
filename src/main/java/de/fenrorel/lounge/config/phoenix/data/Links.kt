package de.fenrorel.lounge.config.phoenix.data

import androidx.annotation.Keep
import com.squareup.moshi.Json as p_2
import com.squareup.moshi.JsonClass as u_2

@Keep
@u_2(generateAdapter = true)
data class Links(
    val help: String? = null,
    val impress: String? = null,
    val terms: String? = null,
    val contact: String? = null,
    val privacy: String? = null,
    val checkout: String? = null,
    @p_2(name = "myaccount")
    val myAccount: String? = null,
    @p_2(name = "myaccount_newsletter")
    val myAccountNewsletter: String? = null,
    @p_2(name = "account_deletion_help")
    val deleteAccount: String? = null,
    @p_2(name = "psd2_help")
    val psd2Link: String? = null,
    @p_2(name = "sustainability_learn_more")
    val sustainabilityLearnMore: String? = null,
    @p_2(name = "recommended_retail_price_help")
    val recommendedRetailPriceHelp: String? = null,
    @p_2(name = "anpc_ro_link")
    val anpcRoLink: String? = null,
    @p_2(name = "cancel_plus_membership")
    val cancelPlusMembership: String? = null,
)
