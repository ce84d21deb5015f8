package app.lambdas

/** A step that maps a value with what it captured. */
interface CapturingLambdas {
    fun invoke(value: Any?): Any?
}
