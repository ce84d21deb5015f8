package de.fenrorel.lounge.solnomex.data

/**
 * Whether campaign discounts are shown in their compliant form. SolnoMexDataSourceImpl_Factory
 * supplies an implementation to SolnoMexDataSourceImpl.
 */
interface CampaignDiscountCompliance {
    suspend fun getCampaignDiscountCompliance(): Boolean
}
