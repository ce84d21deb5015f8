package app.network

/** A step that maps a value to an HTTP response. */
interface ResponseLambdas {
    fun invoke(value: Any?): Any?
}
