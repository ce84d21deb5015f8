/*
 * One campaign's data: name, identifier, discount, options, images keyed by string, and start, end
 * and delivery dates held as strings; every field may be null.
 */
package de.fenrorel.lounge.solnomex.data.model

class Event {
    val bannerSpecialText: String? = null
    val campaignIdentifier: String? = null
    val dateEnd: String? = null
    val dateStart: String? = null
    val deliveryDateFrom: String? = null
    val deliveryDateTo: String? = null
    val discount: Discount? = null
    val images: Map<String, CampaignImages>? = null
    val name: String? = null
    val options: Options? = null
}
