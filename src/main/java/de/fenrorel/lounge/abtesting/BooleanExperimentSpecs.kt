package de.fenrorel.lounge.abtesting

import abtesting.assignment.Assignment as Experiments
import de.fenrorel.lounge.abtesting.configo.BooleanExperimentConfig
import kotlin.reflect.KClass

abstract class BooleanExperimentSpecs(
    private val key: String,
    private val isLive: Boolean = true,
    private val serverTimeoutMillis: Long? = null,
) : Experiment.TypedSpecs<Boolean, Experiments> {

    private val defaultValue = false
    private val profileType = Experiments::class

    override fun getVersion(): Long? = serverTimeoutMillis

    override fun getKey(): String = key
    fun getProfileType(): KClass<Experiments> = profileType
    override fun getDefaultValue(): Boolean = defaultValue

    /**
     * Throws ClassCastException unless assignment is a BooleanExperimentConfig; any variant other
     * than its variantB, control included, resolves to false.
     */
    override fun resolve(assignment: Experiments, variant: String): Boolean {
        return variant == (assignment as BooleanExperimentConfig).variantB
    }

    override fun isEnabled(): Boolean = isLive
}
