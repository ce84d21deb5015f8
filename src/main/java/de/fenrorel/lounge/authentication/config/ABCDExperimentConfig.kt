package de.fenrorel.lounge.authentication.config

import abtesting.Assignment
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.abtesting.AssignmentType

@JsonClass(generateAdapter = true)
data class ABCDExperimentConfig(
    override val name: String,
    val projectId: String,
    val assignmentType: AssignmentType,
    val control: String,
    val variantB: String,
    val variantC: String,
    val variantD: String,
    val forcedVariant: String? = null,
    val owningTeam: String? = null,
    val forcedLive: Boolean? = null,
    val serverTimeoutMillis: Long? = null
) : Assignment {
    /**
     * Declared in the body, so these are left out of equals, hashCode, toString and copy
     * parameters; they always follow the constructor values.
     */
    override val timestamp: Long? = serverTimeoutMillis
    override val experimentId: String = projectId
    override val variant: String? = forcedVariant
    override val type: AssignmentType = assignmentType
    override val campaign: String = variantB
    override val description: String = control
    override val isActive: Boolean? = forcedLive
}
