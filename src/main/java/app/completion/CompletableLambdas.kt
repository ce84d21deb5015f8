package app.completion

/** A step that maps a value to a Completable or a Single. */
interface CompletableLambdas {
    fun invoke(value: Any?): Any?
}
