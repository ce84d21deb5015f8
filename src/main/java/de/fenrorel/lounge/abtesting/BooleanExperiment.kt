package de.fenrorel.lounge.abtesting

import Jh.a_2

@a_2 abstract class BooleanExperiment(
    override val name: String,
    override val id: String,
    override val defaultVariant: String,
    private val enabledVariant: String,
    override val isEnabled: Boolean = true,
    override val timeoutMillis: Long? = null
) : LegacyExperiment<Boolean> {
    override val assignmentType: AssignmentType = AssignmentType.CUSTOMER_HASH

    override val variants = listOf(false, true)

    /**
     * Any string other than enabledVariant, including defaultVariant or an unknown value, resolves
     * to false.
     */
    override fun findVariant(variant: String) = variant == enabledVariant
}
