package experiment

/** A variant of an enum experiment, found by the value that the assignment names (EnumExperiment.findVariant). */
interface ExperimentVariant {
    fun value(): String
}
