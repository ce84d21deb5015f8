/*
 * Holds one three-way experiment definition and serves it through the assignment interface, with
 * some fields under other names: control is the description, variantB the campaign, forcedVariant
 * the variant, serverTimeoutMillis the timestamp and forcedLive the active flag.
 */
package de.fenrorel.lounge.abtesting.configo

import abtesting.assignment.Assignment as ExperimentConfig
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.abtesting.AssignmentType

/**
 * Moshi reads it through the generated adapter, and the four trailing properties default to null
 * when their keys are absent.
 */
@JsonClass(generateAdapter = true)
data class ABCExperimentConfig(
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
    val variantC: String,
    @JvmField
    val forcedVariant: String? = null,
    @JvmField
    val owningTeam: String? = null,
    @JvmField
    val forcedLive: Boolean? = null,
    @JvmField
    val serverTimeoutMillis: Long? = null
) : ExperimentConfig {

    override fun getName(): String = name

    override fun getExperimentId(): String = projectId

    override fun getType(): AssignmentType = assignmentType

    override fun getDescription(): String = control

    override fun getCampaign(): String = variantB

    override fun getVariant(): String? = forcedVariant

    override fun getTimestamp(): Long? = serverTimeoutMillis

    override fun isActive(): Boolean? = forcedLive
}
