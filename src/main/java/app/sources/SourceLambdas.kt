package app.sources

/** A step that maps a value to the Single of its source. */
interface SourceLambdas {
    fun invoke(value: Any?): Any?
}
