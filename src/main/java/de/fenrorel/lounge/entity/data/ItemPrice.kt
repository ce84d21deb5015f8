/*
 * Price of an item held as Ints, with JSON keys that differ from the property names; equality and
 * hashing compare all three values.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ItemPrice
    /**
     * The defaults of 0, 0 and null are what the JSON adapter falls back to when keys are missing.
     */
    constructor(
        @JvmField
        @field:Json(name = "grossRetailPrice")
        val salePrice: Int = 0,
        @JvmField
        @field:Json(name = "suggestedRetailPrice")
        val originalPrice: Int = 0,
        @JvmField
        @field:Json(name = "discountPercent")
        val discountPercentage: Int? = null,
    ) {
        override fun toString(): String =
            "ItemPrice(salePrice=$salePrice, originalPrice=$originalPrice, discountPercentage=$discountPercentage)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ItemPrice) return false

            if (salePrice != other.salePrice) return false
            if (originalPrice != other.originalPrice) return false
            if (discountPercentage != other.discountPercentage) return false
            return true
        }

        // A null discountPercentage hashes like 0, so ItemPrice(1, 2, null) and ItemPrice(1, 2, 0)
        // share a hash but are not equal.
        override fun hashCode(): Int {
            var result = salePrice
            result = 31 * result + originalPrice
            result = 31 * result + (discountPercentage ?: 0)
            return result
        }
    }
