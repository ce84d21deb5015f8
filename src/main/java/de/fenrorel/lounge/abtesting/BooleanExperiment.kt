package de.fenrorel.lounge.abtesting

import androidx.annotation.Keep

@Keep abstract class BooleanExperiment(
    override val name: String,
    override val id: String,
    override val defaultVariant: String,
    private val enabledVariant: String,
    override val isEnabled: Boolean = true,
    override val timeoutMillis: Long? = null
) : LegacyExperiment<Boolean> {
    final override var assignmentType: AssignmentType = AssignmentType.CUSTOMER_HASH
        private set

    /** The Java subclasses' form: the Kotlin defaults mask first; the per-user expiry flag is not kept. */
    constructor(
        @Suppress("UNUSED_PARAMETER") defaults: Int, name: String, id: String, defaultVariant: String, enabledVariant: String,
        @Suppress("UNUSED_PARAMETER") expiresAfterPerUser: Boolean,
    ) : this(name, id, defaultVariant, enabledVariant)

    /** As above with the mask last; a given assignment type replaces the customer hash. */
    constructor(
        name: String, id: String, defaultVariant: String, enabledVariant: String,
        @Suppress("UNUSED_PARAMETER") expiresAfterPerUser: Boolean, assignmentType: AssignmentType?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(name, id, defaultVariant, enabledVariant) {
        if (assignmentType != null) this.assignmentType = assignmentType
    }

    override val variants = listOf(false, true)

    /**
     * Any string other than enabledVariant, including defaultVariant or an unknown value, resolves
     * to false.
     */
    override fun findVariant(variant: String) = variant == enabledVariant
}
