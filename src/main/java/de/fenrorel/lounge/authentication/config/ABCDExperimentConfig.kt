/*
 * An A/B/C/D experiment configuration, read from JSON by its generated Moshi adapter and offered
 * to callers through the Assignment interface. The seven core fields are required; the other four
 * are optional and default to null.
 */
package de.fenrorel.lounge.authentication.config

import abtesting.assignment.Assignment
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.abtesting.AssignmentType

@JsonClass(generateAdapter = true)
data class ABCDExperimentConfig(
    @JvmField val name: String,
    @JvmField val projectId: String,
    @JvmField val assignmentType: AssignmentType,
    @JvmField val control: String,
    @JvmField val variantB: String,
    @JvmField val variantC: String,
    @JvmField val variantD: String,
    @JvmField val forcedVariant: String? = null,
    @JvmField val owningTeam: String? = null,
    @JvmField val forcedLive: Boolean? = null,
    @JvmField val serverTimeoutMillis: Long? = null
) : Assignment {
    /**
     * The assignment's view of these values (Assignment is a Java interface, so its members are
     * functions); they always follow the constructor values.
     */
    override fun getName(): String = name
    /**
     * The Assignment getters map onto different fields: timestamp is serverTimeoutMillis, variant
     * is forcedVariant, campaign is variantB, description is control and isActive is forcedLive;
     * variantC, variantD and owningTeam have no getter.
     */
    override fun getTimestamp(): Long? = serverTimeoutMillis
    override fun getExperimentId(): String = projectId
    override fun getVariant(): String? = forcedVariant
    override fun getType(): AssignmentType = assignmentType
    override fun getCampaign(): String = variantB
    override fun getDescription(): String = control
    override fun isActive(): Boolean? = forcedLive
}
