package app.singles

/** A step that maps a value to the next Single. */
interface SingleLambdas {
    fun invoke(value: Any?): Any?
}
