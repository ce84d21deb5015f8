package abtesting.assignment

/**
 * Resolves an experiment parameter to the value this device is assigned, or the parameter's default.
 * The caller names the value's type (Boolean for the flag experiments).
 */
interface AbTestController {
    suspend fun <T> resolveValue(experimentParameter: ExperimentParameter): T
}
