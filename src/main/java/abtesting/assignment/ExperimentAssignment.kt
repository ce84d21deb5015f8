/*
 * Pairs an experiment with the variant chosen for it as a value object: equals, hashCode and
 * toString all derive from both fields, so two assignments match only when experiment and variant
 * both match.
 */
package abtesting.assignment

import de.fenrorel.lounge.abtesting.configo.ConfigoExperiment

class ExperimentAssignment(
    val experiment: ConfigoExperiment<*, *>,
    val variant: String,
) {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ExperimentAssignment -> false
        experiment != other.experiment -> false
        variant != other.variant -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = experiment.hashCode()
        result = 31 * result + variant.hashCode()
        return result
    }

    override fun toString(): String {
        return "Assignment(experiment=$experiment, variant=$variant)"
    }
}
