package experimentation

import de.fenrorel.lounge.abtesting.AssignmentType

/**
 * An A/B test of the older generation: its name and id, its variants with the default one, and
 * what its variant is assigned by.
 */
interface Experiment {
    val name: String
    val id: String
    val defaultVariant: String
    val isEnabled: Boolean
    val timeoutMillis: Long?
    val assignmentType: AssignmentType
    val variants: List<*>

    /** The variant that an assigned variant string stands for. */
    fun findVariant(variant: String): Any?
}
