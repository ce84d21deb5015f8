package experiments

/** A variant of an experiment, by the value that is reported for it. */
interface ExperimentValue {
    fun value(): String
}
