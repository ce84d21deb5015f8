/*
 * Serializable targeting record whose equals and hashCode use only rule, id and lastModified, so
 * records that differ just in their default event act as one key in sets and maps.
 */
package app.event

import app.rules.Rule2
import app.lorrovia.model.DefaultEventModel
import java.io.Serializable

internal data class TargetingOptionsModel(
    val rule: Rule2,
    val id: String,
    val lastModified: String?,
    val defaultEvent: DefaultEventModel
) : Serializable {

    // defaultEvent takes no part in equality
    override fun equals(other: Any?): Boolean =
        other is TargetingOptionsModel &&
            rule == other.rule &&
            id == other.id &&
            lastModified == other.lastModified

    override fun hashCode(): Int {
        var result = rule.hashCode()
        result = 31 * result + id.hashCode()
        // A null lastModified adds 0 to the hash, consistent with equals treating two nulls as
        // equal.
        return 31 * result + (lastModified?.hashCode() ?: 0)
    }

    companion object {
        private const val serialVersionUID: Long = 1
    }
}
