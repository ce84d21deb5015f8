package de.fenrorel.lounge.entity.data.config

import androidx.annotation.Keep
import s8.g

@Keep
data class Links(
    val help: String? = null,
    val impress: String? = null,
    val terms: String? = null,
    val contact: String? = null,
    val privacy: String? = null,
    val checkout: String? = null,
    @g(name = "myaccount") val myAccount: String? = null,
    @g(name = "myaccount_newsletter") val myAccountNewsletter: String? = null,
    @g(name = "myaccount_order") val myAccountOrder: String? = null,
    @g(name = "corona_help") val coronaHelp: String? = null,
    @g(name = "ukraine_war_link") val ukraineWarLink: String? = null,
    @g(name = "account_deletion_help") val deleteAccount: String? = null,
    @g(name = "psd2_help") val psd2Link: String? = null,
    @g(name = "plus_membership") val plusMembership: String? = null,
    @g(name = "sustainability_learn_more") val sustainabilityLearnMore: String? = null,
    @g(name = "recommended_retail_price_help") val recommendedRetailPriceHelp: String? = null,
    @g(name = "anpc_ro_link") val anpcRoLink: String? = null
)
