/*
 * Wraps an experiment parameter set and one assignment, reading settings from the assignment and
 * falling back to the parameters where it yields null; identity rests on both inputs.
 */
package de.fenrorel.lounge.abtesting.configo

import abtesting.assignment.ExperimentParameter
import abtesting.assignment.Assignment

import de.fenrorel.lounge.abtesting.AssignmentType

class ConfigoExperiment<T, P : Assignment>(
    val specs: ExperimentParameter,
    val profile: P
) {
    val name = profile.name
    /**
     * A non-null isActive on the assignment wins; only a null falls back to specs.isEnabled.
     */
    val enabled = profile.isActive ?: specs.isEnabled
    val group = profile.experimentId
    val assignmentType: AssignmentType = profile.type
    val defaultVariant = profile.variant ?: profile.description
    val ttl = profile.timestamp ?: specs.version

    fun resolveVariant(variant: String) = specs.resolve(profile, variant)

    /**
     * Only specs and profile are compared, and every derived property comes from them, so equal
     * inputs give equal objects whatever T is.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigoExperiment<*, *>) return false

        if (specs != other.specs) return false
        if (profile != other.profile) return false

        return true
    }

    override fun hashCode(): Int {
        var result = specs.hashCode()
        result = 31 * result + profile.hashCode()
        return result
    }


    override fun toString(): String =
        "ConfigoExperiment(specs=$specs, profile=$profile)"

}
