/*
 * Carries the config SKU, simple SKUs and campaign identifier of a stock request, serialized
 * through the Moshi adapter generated for it. The properties are var, so changing one alters
 * equals and hashCode for an instance already stored in a hash-based collection.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleStockRequestParams(
    var configSku: String?,
    var simpleSkus: Array<String>?,
    var campaignIdentifier: String?
) {
    // The SKU array is compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ArticleStockRequestParams
        if (configSku != other.configSku) return false
        if (campaignIdentifier != other.campaignIdentifier) return false
        val ownSkus = simpleSkus
        val otherSkus = other.simpleSkus
        // Two null arrays count as equal, while a null array never equals a non-null one.
        if (ownSkus != null) {
            if (otherSkus == null) return false
            if (!ownSkus.contentEquals(otherSkus)) return false
        } else if (otherSkus != null) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = configSku?.hashCode() ?: 0
        // contentHashCode keeps the hash consistent with the content-based equals, and a null
        // property adds 0.
        result = 31 * result + (simpleSkus?.contentHashCode() ?: 0)
        result = 31 * result + (campaignIdentifier?.hashCode() ?: 0)
        return result
    }
}
