package de.fenrorel.lounge.abtesting

import abtesting.assignment.Assignment as Experiments
import de.fenrorel.lounge.abtesting.configo.BooleanExperimentConfig
import kotlin.reflect.KClass

abstract class BooleanExperimentSpecs(
    private val key: String,
    private val isLive: Boolean = true,
    private val serverTimeoutMillis: Long? = null,
) : Experiment.TypedSpecs<Boolean, BooleanExperimentConfig> {

    /** The Java specs' form: the key, then the Kotlin defaults mask (the other parameters keep their defaults). */
    constructor(key: String, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(key)

    /** As above, after the older generation's experiment of the same key, which these specs don't read. */
    constructor(key: String, @Suppress("UNUSED_PARAMETER") legacy: Any?, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(key)

    private val defaultValue = false
    private val profileType = BooleanExperimentConfig::class

    override fun getVersion(): Long? = serverTimeoutMillis

    override fun getKey(): String = key
    override fun getProfileType(): KClass<BooleanExperimentConfig> = profileType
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
