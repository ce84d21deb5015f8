/*
 * Holds an event's id, modules and campaign fields; lastModifiedTime defaults to the createdAt
 * given at construction and is not tied to it afterwards.
 */
package app.lorrovia.model

data class DefaultEventModel(
    val id: String,
    val modules: ArrayList<Any>,
    var campaignId: String? = null,
    var campaignFormId: String? = null,
    var targetingId: String? = null,
    var bannerPosition: String? = null,
    var createdAt: String? = null,
    var resetDuration: Long = 0,
    var lastModifiedTime: String? = createdAt
)
