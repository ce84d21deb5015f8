/*
 * Legacy experiment over a given list of variant objects, mapping a stored variant string back to
 * one of them, with a fixed default name and id, enabled and without timeout.
 */
package de.fenrorel.lounge.abtesting

import androidx.annotation.Keep

import experiment.ExperimentVariant

@Keep abstract class EnumExperiment<T : ExperimentVariant>(
    override val variants: List<T>,
    override val defaultVariant: String,
    override val assignmentType: AssignmentType
) : LegacyExperiment<T> {
    override val name: String = "Unified Account Experience M2"
    override val id: String = "2c938ebb-3912-4b3c-8113-ec2a6d2864fb"
    override val isEnabled = true
    override val timeoutMillis: Long? = null

    /**
     * Throws NoSuchElementException when no variant's value() equals the given string.
     */
    override fun findVariant(variant: String): T = variants.first { it.value() == variant }
}
