/*
 * Holds a sku, an optional category id and an optional gender. Equality compares all three fields,
 * and the hash is built from the same fields.
 */
package pdp.listeners

import de.fenrorel.lounge.customer.data.UserGender
import app.util3.HashUtils

data class PdpRequestParams(val sku: String, val categoryId: String?, val gender: UserGender?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PdpRequestParams) {
            return false
        }
        val params: PdpRequestParams = other
        if (sku != params.sku) {
            return false
        }
        if (categoryId != params.categoryId) {
            return false
        }
        return gender == params.gender
    }
    
    override fun hashCode(): Int {
        var genderHash: Int = 0
        val hash: Int = HashUtils.combine(categoryId, sku.hashCode() * 31, 31)
        // A null gender adds 0 to the combined sku and categoryId hash, so equal params always
        // hash the same.
        if (gender != null) {
            genderHash = gender.hashCode()
        }
        return hash + genderHash
    }
    
    override fun toString(): String {
        return "Params(sku=" + this.sku + ", categoryId=" + this.categoryId + ", gender=" + this.gender + ")"
    }
}
