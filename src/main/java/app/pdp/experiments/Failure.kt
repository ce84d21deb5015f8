/*
 * Outcome variant of ExperimentsBase that carries only a throwable.
 */
package app.pdp.experiments

data class Failure(
    val throwable: Throwable
) : ExperimentsBase()
