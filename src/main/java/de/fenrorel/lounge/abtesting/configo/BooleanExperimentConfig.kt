/*
 * Holds one two-way experiment definition and serves it through the assignment interface, mapping
 * control to the description, variantB to the campaign, forcedVariant to the variant,
 * serverTimeoutMillis to the timestamp and forcedLive to the active flag. It is a plain class with
 * handwritten equality, hash and text over all nine properties, so a new property has to be added
 * to all three.
 */
package de.fenrorel.lounge.abtesting.configo

import abtesting.assignment.Assignment as Experiments
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.abtesting.AssignmentType

@JsonClass(generateAdapter = true)
class BooleanExperimentConfig(
    @JvmField
    val name: String,
    @JvmField
    val projectId: String,
    @JvmField
    val assignmentType: AssignmentType,
    @JvmField
    val control: String,
    @JvmField
    val variantB: String,
    @JvmField
    val forcedVariant: String? = null,
    @JvmField
    val owningTeam: String? = null,
    @JvmField
    val forcedLive: Boolean? = null,
    @JvmField
    val serverTimeoutMillis: Long? = null,
) : Experiments {

    override fun getName(): String = name

    override fun getExperimentId(): String = projectId

    override fun getType(): AssignmentType = assignmentType

    override fun getDescription(): String = control

    override fun getCampaign(): String = variantB

    override fun getVariant(): String? = forcedVariant

    override fun getTimestamp(): Long? = serverTimeoutMillis

    override fun isActive(): Boolean? = forcedLive

    /**
     * Folds each property into the running value with the factor 31 and counts a null optional as
     * 0, so two instances that equals accepts always get the same hash.
     */
    override fun hashCode(): Int = name.hashCode()
        .let { 31 * it + projectId.hashCode() }
        .let { 31 * it + assignmentType.hashCode() }
        .let { 31 * it + control.hashCode() }
        .let { 31 * it + variantB.hashCode() }
        .let { 31 * it + (forcedVariant?.hashCode() ?: 0) }
        .let { 31 * it + (owningTeam?.hashCode() ?: 0) }
        .let { 31 * it + (forcedLive?.hashCode() ?: 0) }
        .let { 31 * it + (serverTimeoutMillis?.hashCode() ?: 0) }

    /**
     * Checks the same nine properties as hashCode; the reference test only saves the field
     * comparisons.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BooleanExperimentConfig) return false
        return this.name == other.name
            && this.projectId == other.projectId
            && this.assignmentType == other.assignmentType
            && this.control == other.control
            && this.variantB == other.variantB
            && this.forcedVariant == other.forcedVariant
            && this.owningTeam == other.owningTeam
            && this.forcedLive == other.forcedLive
            && this.serverTimeoutMillis == other.serverTimeoutMillis
    }

    /**
     * Null optionals appear as the text null, and no quoting is added around strings.
     */
    override fun toString(): String {
        return "BooleanExperimentConfig(" +
                "name=" + name + ", " +
                "projectId=" + projectId + ", " +
                "assignmentType=" + assignmentType + ", " +
                "control=" + control + ", " +
                "variantB=" + variantB + ", " +
                "forcedVariant=" + forcedVariant + ", " +
                "owningTeam=" + owningTeam + ", " +
                "forcedLive=" + forcedLive + ", " +
                "serverTimeoutMillis=" + serverTimeoutMillis +
                ")"
    }
}
