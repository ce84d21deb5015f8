/*
 * Holds the four campaign fields of an attribution and renders them as a GTM map.
 */
package de.fenrorel.lounge.tracking

data class Attribution(
    val campaign: String?,
    val content: String?,
    val source: String?,
    val medium: String?,
) {
    fun toGtmMap() = mapOf(
        "source" to source,
        "campaign" to campaign,
        "content" to content,
        "medium" to medium,
    )

    /**
     * The match ignores case, and a null source gives false.
     */
    fun isOrganic() = source.equals("organic", true)
}
